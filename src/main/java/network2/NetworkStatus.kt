package network2

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities

/**
 * Утилиты для проверки состояния сети.
 */
object NetworkStatus {

    /**
     * Проверяет, есть ли подключение к интернету через любой транспорт (Wi-Fi, Cellular, Ethernet).
     */
    fun isConnected(context: Context): Boolean {
        val cm = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        // No active network, or no capabilities for it, counts as offline.
        val network = cm.activeNetwork ?: return false
        val caps = cm.getNetworkCapabilities(network) ?: return false
        // Only the transport type is checked, not actual reachability; other transports return
        // false.
        return caps.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) ||
                caps.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) ||
                caps.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET)
    }
}
