// Stands in for the R8 name of com.google.android.gms.common.GooglePlayServicesNotAvailableException.
package Y4

typealias g_2 = com.google.android.gms.common.GooglePlayServicesNotAvailableException
