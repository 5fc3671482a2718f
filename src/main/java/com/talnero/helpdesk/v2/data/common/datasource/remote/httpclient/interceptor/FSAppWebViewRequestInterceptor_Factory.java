/*
 * A Dagger factory for FSAppWebViewRequestInterceptor, built the same way: each get call reads a
 * Context from the stored provider and returns a new interceptor.
 */
package com.talnero.helpdesk.v2.data.common.datasource.remote.httpclient.interceptor;

import javax.inject.Provider;

import android.content.Context;

import dagger.internal.Factory;

public final class FSAppWebViewRequestInterceptor_Factory implements Factory {
    private final Provider contextProvider;

    public FSAppWebViewRequestInterceptor_Factory(Provider dependencyProvider) {
        this.contextProvider = dependencyProvider;
    }

    public static FSAppWebViewRequestInterceptor_Factory create(Provider dependencyProvider) {
        return new FSAppWebViewRequestInterceptor_Factory(dependencyProvider);
    }

    public static FSAppWebViewRequestInterceptor newInstance(Context context) {
        return new FSAppWebViewRequestInterceptor(context);
    }

    /**
     * The provider is untyped, so its result is cast to Context here. A provider of any other type
     * fails at this cast.
     */
    @Override
    public FSAppWebViewRequestInterceptor get() {
        return newInstance((Context) this.contextProvider.get());
    }
}
