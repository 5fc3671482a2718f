package talnero.features.oncall.data.datasource.local;

import al.a_2;

import android.content.Context;

import dagger.internal.Factory;

/**
 * Makes a new OnCallLocalDataStore on every get(). The Context is read from the held a_2 at call
 * time.
 */
public final class OnCallLocalDataStore_Factory implements Factory {
    private final a_2 contextProvider;

    public OnCallLocalDataStore_Factory(a_2 contextProvider) {
        this.contextProvider = contextProvider;
    }

    public static OnCallLocalDataStore_Factory create(a_2 contextProvider) {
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
