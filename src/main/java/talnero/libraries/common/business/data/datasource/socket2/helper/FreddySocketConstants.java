/*
 * Holds fixed strings and a number for the socket setup as public static constants; the private
 * constructor leaves INSTANCE as the only instance.
 */
package talnero.libraries.common.business.data.datasource.socket2.helper;

public final class FreddySocketConstants {

    public static final FreddySocketConstants INSTANCE = new FreddySocketConstants();

    public static final String SOCKET_URL = "wss://realtime.example/ws";

    public static final String SOCKET_TOKEN = "token";
    public static final String SOCKET_USER_ID = "userId";
    public static final String SOCKET_ACCOUNT_ID = "accId";
    public static final String SOCKET_SERVICE_ID = "serviceId";

    public static final String SOCKET_SERVICE_ID_VALUE = "talnero";

    /**
     * The shift runs on int, giving 64, which then widens to long.
     */
    public static final long OPT_VALUE = 1 << 6;

    private FreddySocketConstants() {

    }
}
