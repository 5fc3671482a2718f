/*
 * A LocalDataSource with no local state. Both the logout hook and the user-switch hook return
 * Unit.INSTANCE at once, without suspending or clearing anything.
 */
package talnero.features.asset.data.datasource.local;

import kotlin.Unit;

import talnero.libraries.core.data.local.LocalDataSource;

import kotlin.coroutines.Continuation;

public final class AssetLocalDataSource implements LocalDataSource {
    @Override
    public Object onUserLoggedOut(Continuation continuation) {
        return Unit.INSTANCE;
    }

    @Override
    public Object onUserSwitched(Continuation continuation) {
        return Unit.INSTANCE;
    }
}
