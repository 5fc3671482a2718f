/*
 * Holds the endpoint path strings the user remote data source requests, reachable statically or
 * through the single INSTANCE.
 */
package talnero.libraries.user.data.datasource.remote.helper;

public final class UserRemoteConstants {
    public static final String BOOTSTRAP_CURRENT_USER_PRIVILEGE = "api/_/bootstrap/me";
    public static final String CONSUME_DAY_PASS_PATH = "/support/mobile/settings/consume_daypass";
    public static final String GET_DAY_PASS_CONSUMPTION_STATUS_PATH = "/support/mobile/settings/daypass";
    public static final UserRemoteConstants INSTANCE = new UserRemoteConstants();

    /**
     * Kept private so INSTANCE stays the only object.
     */
    private UserRemoteConstants() {
    }
}
