// Stands in for the R8 name of play-services-basement's DynamiteModule.VersionPolicy.SelectionResult (its fields
// a/b/c = localVersion/remoteVersion/selection are in app/profile/install/ProfileInstallerMembers.kt).
package P5

typealias n_2 = com.google.android.gms.dynamite.DynamiteModule.VersionPolicy.SelectionResult
