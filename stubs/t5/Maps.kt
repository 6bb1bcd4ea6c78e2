// Stand in for Google Maps internals: d the ICreator binder proxy (zza obtains a parcel with the interface token,
// zzJ transacts and reads the reply, zzc transacts one way, b the CameraUpdateFactory delegate); c_2.b the
// BitmapDescriptorFactory delegate, set once.
package t5

import android.os.Parcel

abstract class d {
    abstract fun b(): Any?
    abstract fun zza(): Parcel
    abstract fun zzJ(code: Int, data: Parcel): Parcel
    abstract fun zzc(code: Int, data: Parcel)
}

object c_2 {
    @JvmField var b: Any? = null
}
