/*
 * Implements both LocalDataSource callbacks as no-ops. Each returns Unit at once, so the suspend
 * call completes without suspending and never uses the continuation.
 */
package talnero.libraries.ticket.lib.data.datasource.local;

import talnero.libraries.core.data.local.LocalDataSource;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public final class SRLocalDataSource implements LocalDataSource {

    @Override
    public Object onUserLoggedOut(Continuation continuation) {
        return Unit.INSTANCE;
    }

    @Override
    public Object onUserSwitched(Continuation continuation) {
        return Unit.INSTANCE;
    }

}
