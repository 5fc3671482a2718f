package network

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities

/**
 * Determines if there is Internet connectivity.
 *
 * @param context A context to get the [ConnectivityManager]
 * @return true if there is Internet connectivity, false otherwise.
 */
internal fun isNetworkAvailable(context: Context): Boolean {
    val cm = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
    // With no active network the capabilities are null, so the result is false.
    val activeNetwork = cm.getNetworkCapabilities(cm.activeNetwork)
    // VALIDATED also demands that connectivity was confirmed, so a network behind a captive portal
    // reports unavailable.
    return activeNetwork != null && activeNetwork.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET) && activeNetwork.hasCapability(
        NetworkCapabilities.NET_CAPABILITY_VALIDATED
    )
}
