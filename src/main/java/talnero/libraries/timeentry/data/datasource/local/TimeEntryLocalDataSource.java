/*
 * Local data source for time entries that keeps no state, so its logout and user-switch hooks have
 * nothing to clear and return Unit at once without suspending.
 */
package talnero.libraries.timeentry.data.datasource.local;

import kotlin.Unit;

import talnero.libraries.core.data.local.LocalDataSource;

import kotlin.coroutines.Continuation;

public final class TimeEntryLocalDataSource implements LocalDataSource {
    @Override
    public Object onUserLoggedOut(Continuation continuation) {
        return Unit.INSTANCE;
    }

    @Override
    public Object onUserSwitched(Continuation continuation) {
        return Unit.INSTANCE;
    }
}
