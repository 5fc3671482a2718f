package com.talnero.helpdesk.v2.data.common.datasource.remote.httpclient.interceptor;

import provider.DependencyProvider;

import android.content.Context;

import factory.Factory;

/**
 * Each call to get() reads the context provider and returns a new interceptor, since this factory
 * keeps no instance.
 */
public final class FSAppRequestInterceptor_Factory implements Factory {
    private final DependencyProvider contextProvider;

    public FSAppRequestInterceptor_Factory(DependencyProvider dependencyProvider) {
        this.contextProvider = dependencyProvider;
    }

    public static FSAppRequestInterceptor_Factory create(DependencyProvider dependencyProvider) {
        return new FSAppRequestInterceptor_Factory(dependencyProvider);
    }

    public static FSAppRequestInterceptor newInstance(Context context) {
        return new FSAppRequestInterceptor(context);
    }

    @Override
    public FSAppRequestInterceptor get() {
        return newInstance((Context) this.contextProvider.get());
    }
}
