package providers

import android.content.Context

/** The platform helper the DI start builds from the Android context (KoinDefinitions id 21). */
object ContextProviders {
    @JvmStatic
    fun provide(context: Context): Context = context.applicationContext
}
