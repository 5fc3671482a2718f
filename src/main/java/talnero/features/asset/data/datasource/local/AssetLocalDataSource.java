package talnero.features.asset.data.datasource.local;

import app.core.util.I_2;

import talnero.libraries.core.data.local.LocalDataSource;

import gl.d;

/**
 * Holds no local asset data, so logout and user switch have nothing to clear and return at once.
 */
public final class AssetLocalDataSource implements LocalDataSource {
    @Override
    public Object onUserLoggedOut(d continuation) {
        return I_2.a;
    }

    @Override
    public Object onUserSwitched(d continuation) {
        return I_2.a;
    }
}
