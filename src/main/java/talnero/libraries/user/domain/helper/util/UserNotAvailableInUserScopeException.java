/*
 * Thrown when user data is missing inside the user scope, always with the same fixed message.
 */
package talnero.libraries.user.domain.helper.util;

public final class UserNotAvailableInUserScopeException extends Exception {
    public UserNotAvailableInUserScopeException() {
        super("User data is not available in user scope.");
    }
}
