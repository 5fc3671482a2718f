/*
 * Wraps the platform TLS socket factory so every socket it hands out has only TLSv1.2 enabled. The
 * constructor builds the delegate once from an SSLContext using the default trust manager. Each
 * createSocket overload forwards to that delegate and then passes the result through enableTls12.
 * Construction throws HeapException if TLS is unavailable or the default trust managers are
 * unexpected.
 */
package net.ralmero

import io.heap.core.common.bail.HeapException
import java.net.InetAddress
import java.net.Socket
import java.security.KeyStore
import java.security.NoSuchAlgorithmException
import javax.net.ssl.SSLContext
import javax.net.ssl.SSLSocket
import javax.net.ssl.SSLSocketFactory
import javax.net.ssl.TrustManager
import javax.net.ssl.TrustManagerFactory
import javax.net.ssl.X509TrustManager

/**
 * Custom SSLSocketFactory that ensures TLS 1.2 is used for connections.
 */
internal class TlsSocketFactory : SSLSocketFactory() {
    private val delegate: SSLSocketFactory

    init {
        try {
            val sslContext = SSLContext.getInstance("TLS")
            // Null key managers means no client certificate is offered. A null SecureRandom lets
            // the provider use its default source.
            sslContext.init(null, defaultTrustManagers(), null)
            delegate = sslContext.getSocketFactory()
        } catch (e: NoSuchAlgorithmException) {
            throw HeapException("TLS not supported on this device.", e)
        }
    }

    override fun createSocket(socket: Socket?, host: String?, port: Int, autoClose: Boolean): Socket =
        enableTls12(delegate.createSocket(socket, host, port, autoClose))

    override fun createSocket(host: String?, port: Int): Socket =
        enableTls12(delegate.createSocket(host, port))

    override fun createSocket(
        host: String?, port: Int,
        localHost: InetAddress?, localPort: Int
    ): Socket =
        enableTls12(delegate.createSocket(host, port, localHost, localPort))

    override fun createSocket(host: InetAddress?, port: Int): Socket =
        enableTls12(delegate.createSocket(host, port))

    override fun createSocket(
        address: InetAddress?, port: Int,
        localAddress: InetAddress?, localPort: Int
    ): Socket =
        enableTls12(delegate.createSocket(address, port, localAddress, localPort))

    /**
     * Sockets created unconnected are restricted too, before any connect call.
     */
    override fun createSocket(): Socket = enableTls12(delegate.createSocket())

    /**
     * Cipher-suite queries are forwarded unchanged, so only the protocol version differs from the
     * delegate.
     */
    override fun getDefaultCipherSuites(): Array<String> =
        delegate.getDefaultCipherSuites()

    override fun getSupportedCipherSuites(): Array<String> =
        delegate.getSupportedCipherSuites()

    private fun enableTls12(socket: Socket): Socket {
        if (socket is SSLSocket) {
            // This replaces the enabled list outright, so any other version the socket supports,
            // older or newer, is switched off. Sockets that are not SSLSockets are returned
            // untouched.
            socket.enabledProtocols = arrayOf("TLSv1.2")
        }
        return socket
    }

    private fun defaultTrustManagers(): Array<TrustManager> {
        return TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm()).let {
            // A null KeyStore makes the factory use the platform's default trusted certificate
            // authorities.
            it.init(null as KeyStore?)
            it.getTrustManagers().apply {
                // Anything other than exactly one X509TrustManager is rejected, so the SSLContext
                // always receives a single X.509 manager.
                if (size != 1 || getOrNull(0) !is X509TrustManager) {
                    throw HeapException("Unexpected default trust managers: ${contentToString()}")
                }
            }
        }
    }
}
