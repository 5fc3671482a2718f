/*
 * Singleton marker capability for the Ktor client engine. Its toString returns a fixed name, and
 * the private constructor allows only INSTANCE.
 */
package app.websocket2;

import io.ktor.client.engine.HttpClientEngineCapability;

public final class WebSocketCapability implements HttpClientEngineCapability {
    public static final WebSocketCapability INSTANCE = new WebSocketCapability();

    private WebSocketCapability() {
    }

    @Override
    public String toString() {
        return "WebSocketCapability";
    }
}
