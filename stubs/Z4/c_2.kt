// Stands in for the R8 name of com.google.android.gms.common.internal.safeparcel.SafeParcelable.
package Z4

typealias c_2 = com.google.android.gms.common.internal.safeparcel.SafeParcelable
