package app.content

/** A lazy list's content type by index (kind 9, the places rows): the rows of [items] have none, so null. */
class ContentTypeLambda(val kind: Int, private val items: List<*>) : (Int) -> Any? {
    override fun invoke(index: Int): Any? = null
}
