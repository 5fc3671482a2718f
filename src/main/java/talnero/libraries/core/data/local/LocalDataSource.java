package talnero.libraries.core.data.local;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

/**
 * Each hook is a suspend function; the continuation is the caller's coroutine.
 */
public interface LocalDataSource {

    /**
     * Called when a user has logged out of the application.
     */
    Object onUserLoggedOut(Continuation<? super Unit> continuation);

    /**
     * Called when the user is switched in the application.
     */
    Object onUserSwitched(Continuation<? super Unit> continuation);

}
