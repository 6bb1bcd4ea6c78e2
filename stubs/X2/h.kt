// Stands in for the R8 name of coil.request.ImageRequest.Builder: c = the data, b() = crossfade, a() = build.
package X2

import android.content.Context
import coil.request.ImageRequest

class h(context: Context) {
    private val builder = ImageRequest.Builder(context)
    @JvmField var c: Any? = null

    fun b() {
        builder.crossfade(true)
    }

    fun a(): ImageRequest = builder.data(c).build()
}
