/*
 * Holds the WebSocket URL, connection parameter key names and the service id value as string
 * constants.
 */
package talnero.libraries.common.business.data.datasource.socket.helper;

public final class CommonBusinessSocketConstants {
    private CommonBusinessSocketConstants() {
    }

    public static final CommonBusinessSocketConstants INSTANCE = new CommonBusinessSocketConstants();

    public static final String SOCKET_URL = "wss://rts-in.realtime.example/ws";

    public static final String SOCKET_USER_ID = "userId";
    public static final String SOCKET_ACCOUNT_ID = "accId";
    public static final String SOCKET_TOKEN = "token";
    public static final String SOCKET_SERVICE_ID = "serviceId";
    /**
     * Equals SERVICE_ID in CommonBusinessSocketControllerKt; changing one without the other leaves
     * them inconsistent.
     */
    public static final String SOCKET_SERVICE_ID_VALUE = "talnero";
}
