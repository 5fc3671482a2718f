package talnero.features.oncall.data.datasource.local;

import javax.inject.Provider;

import android.content.Context;

import dagger.internal.Factory;

/**
 * Makes a new OnCallLocalDataStore on every get(). The Context is read from the held Provider at call
 * time.
 */
public final class OnCallLocalDataStore_Factory implements Factory {
    private final Provider contextProvider;

    public OnCallLocalDataStore_Factory(Provider contextProvider) {
        this.contextProvider = contextProvider;
    }

    public static OnCallLocalDataStore_Factory create(Provider contextProvider) {
        return new OnCallLocalDataStore_Factory(contextProvider);
    }

    public static OnCallLocalDataStore newInstance(Context context) {
        return new OnCallLocalDataStore(context);
    }

    @Override
    public OnCallLocalDataStore get() {
        // A stored value that is not a Context throws ClassCastException here.
        return newInstance((Context) this.contextProvider.get());
    }
}
