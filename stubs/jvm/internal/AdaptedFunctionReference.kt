// Stand-in for kotlin.jvm.internal.AdaptedFunctionReference (the base the compiler gives an adapted
// function reference): Kotlin source can't extend the real one together with a FunctionN<…, Unit>.
package jvm.internal

/** A reference to [name] of [owner] bound to [receiver]; the subclass's invoke makes the call. */
abstract class AdaptedFunctionReference(
    val arity: Int,
    @JvmField val receiver: Any?,
    val owner: Class<*>,
    val name: String,
    val signature: String,
    val flags: Int,
)
