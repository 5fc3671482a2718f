package app.di.factory;

/**
 * Ends the session in the UI once the user's data is gone (the server refused the session).
 */
public interface LogoutHandler {
    void logout();
}
