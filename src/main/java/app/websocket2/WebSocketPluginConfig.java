package app.websocket2;

/**
 * Both values are built once at class load and shared by every caller.
 */
public abstract class WebSocketPluginConfig {
    private static final qk.a_2 attributeKey = new qk.a_2("Websocket extensions");
    private static final zn.a_2 pluginClassName = uk.a_2.a("io.ktor.client.plugins.websocket.WebSockets");

    public static final qk.a_2 getAttributeKey() {
        return attributeKey;
    }

    public static final zn.a_2 getPluginClassName() {
        return pluginClassName;
    }
}
