/*
 * Shares two static values through getters: an AttributeKey named "Websocket extensions" and a
 * logger named after the Ktor WebSockets plugin class.
 */
package app.websocket2;

public abstract class WebSocketPluginConfig {
    private static final io.ktor.util.AttributeKey attributeKey = new io.ktor.util.AttributeKey("Websocket extensions");
    /**
     * Despite its field name, this holds a Logger, not a class name.
     */
    private static final org.slf4j.Logger pluginClassName = io.ktor.util.logging.KtorSimpleLoggerJvmKt.KtorSimpleLogger("io.ktor.client.plugins.websocket.WebSockets");

    public static final io.ktor.util.AttributeKey getAttributeKey() {
        return attributeKey;
    }

    public static final org.slf4j.Logger getPluginClassName() {
        return pluginClassName;
    }
}
