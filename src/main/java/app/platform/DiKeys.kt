package app.platform

// Types the DI modules register; where the tree has the class of that meaning, its name here points at it.
class AppDispatchers
class ConnectivityMonitor
typealias DeviceInfo = com.google.firebase.crashlytics.FirebaseCrashlytics
