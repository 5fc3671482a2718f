/*
 * Implements a ProxySelector that answers every non-null URI with a direct connection. Callers use
 * the single shared instance because the constructor is private.
 */
package app.network;

import kotlin.collections.CollectionsKt;

import java.io.IOException;
import java.net.Proxy;
import java.net.ProxySelector;
import java.net.SocketAddress;
import java.net.URI;
import java.util.List;

/**
 * This ProxySelector simply always uses a direct connection.
 */
public final class NoProxySelector extends ProxySelector {
    public static final NoProxySelector instance = new NoProxySelector();

    private NoProxySelector() {
    }

    @Override
    public void connectFailed(URI uri, SocketAddress socketAddress, IOException ioException) {
        // NOP
    }

    @Override
    public List select(URI uri) {
        if (uri == null) {
            throw new IllegalArgumentException("uri must not be null");
        }
        // The list holds exactly one element, Proxy.NO_PROXY, for every URI.
        return CollectionsKt.listOf(Proxy.NO_PROXY);
    }
}
