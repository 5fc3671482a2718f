package app.websocket2;

import ak.d;

/**
 * Single shared instance with no state, and toString returns a fixed name.
 */
public final class WebSocketCapability implements d {
    public static final WebSocketCapability INSTANCE = new WebSocketCapability();

    private WebSocketCapability() {
    }

    @Override
    public String toString() {
        return "WebSocketCapability";
    }
}
