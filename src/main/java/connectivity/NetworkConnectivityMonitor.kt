/*
 * Tracks whether any network offers internet access and reports each change to the listener. The
 * callback is registered at construction for internet-capable networks and stays registered until
 * shutdown is called.
 */
package connectivity

import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import android.net.NetworkRequest

internal class NetworkConnectivityMonitor(
    private val connectivityManager: ConnectivityManager,
    private val listener: ConnectivityObserver.Listener
) : ConnectivityObserver {

    private val networkCallback =
        object : ConnectivityManager.NetworkCallback() {
            override fun onAvailable(network: Network) {
                refreshConnectivity(network, connected = true)
            }

            override fun onLost(network: Network) {
                refreshConnectivity(network, connected = false)
            }
        }

    init {
        connectivityManager.registerNetworkCallback(
            NetworkRequest.Builder()
                .addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
                .build(),
            networkCallback
        )
    }

    private fun hasInternetCapability(network: Network): Boolean =
        connectivityManager
            .getNetworkCapabilities(network)
            ?.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET) == true

    private fun refreshConnectivity(network: Network, connected: Boolean) {
        val hasInternet =
            connectivityManager.allNetworks.any {
                // The changed network's state comes from the callback rather than a capability
                // lookup. For example, when Wi-Fi is lost while mobile data still has internet,
                // the result is still true.
                if (it == network) connected else hasInternetCapability(it)
            }
        listener.onConnectivityChanged(hasInternet)
    }

    override fun hasActiveNetwork(): Boolean =
        connectivityManager.allNetworks.any { hasInternetCapability(it) }

    override fun shutdown() {
        connectivityManager.unregisterNetworkCallback(networkCallback)
    }
}
