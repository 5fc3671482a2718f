/*
 * Singleton marker capability for the Ktor client engine. It is reachable only through INSTANCE
 * and reports a fixed name from toString.
 */
package app.websocket2;

import io.ktor.client.engine.HttpClientEngineCapability;

public final class WebSocketExtensionsCapability implements HttpClientEngineCapability {
    public static final WebSocketExtensionsCapability INSTANCE = new WebSocketExtensionsCapability();

    private WebSocketExtensionsCapability() {
    }

    @Override
    public String toString() {
        return "WebSocketExtensionsCapability";
    }
}
