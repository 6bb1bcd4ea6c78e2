package app.network

import android.net.ConnectivityManager
import android.net.Network

/** Tells [onChange] when a network becomes available (true) or is lost (false). */
class NetworkStateCallback(private val onChange: (Boolean) -> Unit) : ConnectivityManager.NetworkCallback() {
    override fun onAvailable(network: Network) = onChange(true)

    override fun onLost(network: Network) = onChange(false)
}
