package app.rows

/** Lambdas over a list of rows bundled behind [kind]; 1 gives a lazy list the content type of the row at an index. */
class IndexedRowLambda(val kind: Int, val rows: List<Any?>) : (Int) -> Any? {
    override fun invoke(index: Int): Any? = when (kind) {
        1 -> rows[index]?.let { it::class.java.name }
        else -> throw IllegalArgumentException("IndexedRowLambda kind $kind")
    }
}
