/*
 * Creates PropertyReader instances for Dagger from a Context provider. The static create and
 * newInstance methods build the factory and the reader directly.
 */
package com.talnero.helpdesk.data.common.util;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PropertyReader_Factory implements Factory {
    private final Provider contextProvider;

    @Override
    public PropertyReader get() {
        // The provider is queried on every get, so each call builds a new PropertyReader. The cast
        // assumes the raw provider yields a Context.
        return newInstance((Context) contextProvider.get());
    }

    public PropertyReader_Factory(Provider contextProvider) {
        this.contextProvider = contextProvider;
    }

    public static PropertyReader_Factory create(Provider contextProvider) {
        return new PropertyReader_Factory(contextProvider);
    }

    public static PropertyReader newInstance(Context context) {
        return new PropertyReader(context);
    }
}
