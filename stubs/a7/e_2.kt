// Stands in for the R8 name of Firebase Crashlytics' CurrentTimeProvider.
package a7

typealias e_2 = com.google.firebase.crashlytics.internal.common.CurrentTimeProvider
