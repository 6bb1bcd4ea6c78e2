package shared

/** Base of the stateless singletons: one instance, so equal only to itself; named by its class. */
abstract class SingletonBase {
    override fun toString(): String = javaClass.simpleName
}
