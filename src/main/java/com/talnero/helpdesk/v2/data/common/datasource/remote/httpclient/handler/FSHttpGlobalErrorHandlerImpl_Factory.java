/*
 * A Dagger factory that builds an FSHttpGlobalErrorHandlerImpl from a Context, a Gson and a
 * LogoutHandler. get reads all three providers on every call and passes them to newInstance, so
 * each get returns a newly built handler.
 */
package com.talnero.helpdesk.v2.data.common.datasource.remote.httpclient.handler;

import app.di.factory.LogoutHandler;

import javax.inject.Provider;

import android.content.Context;

import com.google.gson.Gson;

import dagger.internal.Factory;

public final class FSHttpGlobalErrorHandlerImpl_Factory implements Factory {
    private final Provider contextProvider;
    private final Provider gsonProvider;
    private final Provider logoutHandlerProvider;

    /**
     * The providers are raw types and their order matters. The first must yield a Context, the
     * second a Gson and the third a LogoutHandler; a mismatch shows up only as a
     * ClassCastException inside get.
     */
    public FSHttpGlobalErrorHandlerImpl_Factory(Provider dependencyProvider, Provider dependencyProvider2, Provider dependencyProvider3) {
        this.contextProvider = dependencyProvider;
        this.gsonProvider = dependencyProvider2;
        this.logoutHandlerProvider = dependencyProvider3;
    }

    public static FSHttpGlobalErrorHandlerImpl_Factory create(Provider dependencyProvider, Provider dependencyProvider2, Provider dependencyProvider3) {
        return new FSHttpGlobalErrorHandlerImpl_Factory(dependencyProvider, dependencyProvider2, dependencyProvider3);
    }

    /**
     * Builds the handler directly from ready values, bypassing the providers; get routes through
     * here as well.
     */
    public static FSHttpGlobalErrorHandlerImpl newInstance(Context context, Gson gson, LogoutHandler logoutHandler) {
        return new FSHttpGlobalErrorHandlerImpl(context, gson, logoutHandler);
    }

    @Override
    public FSHttpGlobalErrorHandlerImpl get() {
        return newInstance((Context) this.contextProvider.get(), (Gson) this.gsonProvider.get(), (LogoutHandler) this.logoutHandlerProvider.get());
    }
}
