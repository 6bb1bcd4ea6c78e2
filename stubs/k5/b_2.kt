// Stands in for com.google.android.gms.dynamic.ObjectWrapper's constructor (wrap).
package k5

import com.google.android.gms.dynamic.IObjectWrapper
import com.google.android.gms.dynamic.ObjectWrapper

fun <T : Any> b_2(value: T): IObjectWrapper = ObjectWrapper.wrap(value)
