// Stands in for the parcel helper of Google Maps' internals (com.google.android.gms.internal.maps.zzc) that
// writes an interface into a parcel (zze = writeStrongInterface).
package t5

import android.os.IInterface
import android.os.Parcel

object zzc {
    @JvmStatic fun zze(parcel: Parcel, value: IInterface?) = parcel.writeStrongBinder(value?.asBinder())
}
