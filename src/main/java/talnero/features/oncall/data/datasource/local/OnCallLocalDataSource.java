/*
 * Implements both LocalDataSource hooks, user logout and user switch, as no-ops. Each returns
 * Unit.INSTANCE at once without suspending, so this class keeps no local state to clear.
 */
package talnero.features.oncall.data.datasource.local;

import androidx.compose.runtime.internal.StabilityInferred;

import talnero.libraries.core.data.local.LocalDataSource;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

@StabilityInferred(parameters = 1)
public final class OnCallLocalDataSource implements LocalDataSource {
    public static final int $stable = 0;

    @Override
    public Object onUserLoggedOut(Continuation continuation) {
        return Unit.INSTANCE;
    }

    @Override
    public Object onUserSwitched(Continuation continuation) {
        return Unit.INSTANCE;
    }
}
