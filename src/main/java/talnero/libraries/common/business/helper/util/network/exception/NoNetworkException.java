/*
 * A checked exception with one shared instance, since the private constructor leaves INSTANCE as
 * the only object.
 */
package talnero.libraries.common.business.helper.util.network.exception;

public final class NoNetworkException extends Exception {
    public static final NoNetworkException INSTANCE = new NoNetworkException();

    private NoNetworkException() {
    }
}
