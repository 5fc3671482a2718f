package com.talnero.helpdesk.v2.data.common.datasource.remote.httpclient.interceptor;

import provider.DependencyProvider;

import android.content.Context;

import factory.Factory;

public final class FSAppWebViewRequestInterceptor_Factory implements Factory {
    private final DependencyProvider contextProvider;

    public FSAppWebViewRequestInterceptor_Factory(DependencyProvider dependencyProvider) {
        this.contextProvider = dependencyProvider;
    }

    public static FSAppWebViewRequestInterceptor_Factory create(DependencyProvider dependencyProvider) {
        return new FSAppWebViewRequestInterceptor_Factory(dependencyProvider);
    }

    public static FSAppWebViewRequestInterceptor newInstance(Context context) {
        return new FSAppWebViewRequestInterceptor(context);
    }

    /**
     * The cast throws ClassCastException if the provider yields something other than a Context. A
     * new interceptor is built on every call.
     */
    @Override
    public FSAppWebViewRequestInterceptor get() {
        return newInstance((Context) this.contextProvider.get());
    }
}
