package cachesize

/** The size given to [cache.ContextCache]. */
class CacheSize(val value: Int)
