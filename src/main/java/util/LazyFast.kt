package util

/** A lazy value for single-threaded use (a view model's own fields): no locking. */
fun <T> lazyFast(initializer: () -> T): Lazy<T> = lazy(LazyThreadSafetyMode.NONE, initializer)
