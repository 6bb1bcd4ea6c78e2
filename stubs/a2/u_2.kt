// Stands in for the R8-renamed androidx.navigation.NavDestination (the tab row's current destination).
package a2

typealias u_2 = androidx.navigation.NavDestination
