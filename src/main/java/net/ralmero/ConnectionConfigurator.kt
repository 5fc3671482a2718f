/*
 * Holds a TlsSocketFactory inside a lazy delegate, so the factory is only built when that value is
 * first read.
 */
package net.ralmero

import java.net.HttpURLConnection

internal object ConnectionConfigurator {
    private val tlsSocketFactoryLazy = lazy { TlsSocketFactory() }

    fun configure(connection: HttpURLConnection) {
    }
}
