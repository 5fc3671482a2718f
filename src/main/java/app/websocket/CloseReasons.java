package app.websocket;

import io.ktor.websocket.CloseReason;

public abstract class CloseReasons {

    private static final CloseReason clientFailureReason = new CloseReason(CloseReason.Codes.INTERNAL_ERROR, "Client failure");

    /**
     * The close reason used when the client fails.
     */
    public static final CloseReason getClientFailureReason() {
        return clientFailureReason;
    }

    /**
     * @return `true` if the code of `reason` is unknown or marks an abnormal closure.
     */
    public static final boolean isClientFailure(CloseReason reason) {
        return isAbnormalClose(reason);
    }
    private static final boolean isAbnormalClose(CloseReason closeReason) {
        // byCode gives null for a code with no known constant. Such codes count as a client
        // failure, the same as CLOSED_ABNORMALLY.
        CloseReason.Codes code = CloseReason.Codes.Companion.byCode(closeReason.getCode());
        return code == null || code == CloseReason.Codes.CLOSED_ABNORMALLY;
    }
}
