/*
 * A Dagger factory for FSAppRequestInterceptor: get reads a Context from the provider it was given
 * and builds a new interceptor with it each time.
 */
package com.talnero.helpdesk.v2.data.common.datasource.remote.httpclient.interceptor;

import javax.inject.Provider;

import android.content.Context;

import dagger.internal.Factory;

public final class FSAppRequestInterceptor_Factory implements Factory {
    private final Provider contextProvider;

    public FSAppRequestInterceptor_Factory(Provider dependencyProvider) {
        this.contextProvider = dependencyProvider;
    }

    public static FSAppRequestInterceptor_Factory create(Provider dependencyProvider) {
        return new FSAppRequestInterceptor_Factory(dependencyProvider);
    }

    /**
     * Callers that already hold a Context can build the interceptor here without a provider.
     */
    public static FSAppRequestInterceptor newInstance(Context context) {
        return new FSAppRequestInterceptor(context);
    }

    @Override
    public FSAppRequestInterceptor get() {
        return newInstance((Context) this.contextProvider.get());
    }
}
