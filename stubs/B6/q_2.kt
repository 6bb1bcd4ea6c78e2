// Stands in for R8's merge of two RuntimeException subclasses: kotlin.NoWhenBranchMatchedException (no
// arguments) and com.google.android.gms.maps.model.RuntimeRemoteException (wrapping a RemoteException).
package B6

import android.os.RemoteException

class q_2 : RuntimeException {
    constructor() : super()
    constructor(cause: RemoteException) : super(cause)
}
