/*
 * Holds the service identifier string as one shared constant.
 */
package talnero.libraries.common.business.data.datasource.socket;

public final class CommonBusinessSocketControllerKt {
    public static final String SERVICE_ID = "talnero";
}
