package cache

import android.content.Context
import cachesize.CacheSize

/** The cache the DI start builds from the application context and its size (KoinDefinitions id 8). */
class ContextCache(val context: Context, val size: CacheSize)
