package app.network

import android.content.Context
import android.net.ConnectivityManager

/** Where the app reads the network state from. */
interface ConnectivityProvider

/** The platform's network state, through its [ConnectivityManager]. */
class AndroidConnectivityProvider(context: Context) : ConnectivityProvider {
    val connectivityManager: ConnectivityManager = context.getSystemService(ConnectivityManager::class.java)!!
}
