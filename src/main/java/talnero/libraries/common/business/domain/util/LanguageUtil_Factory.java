/*
 * Creates LanguageUtil objects for Dagger from three providers that supply a Context, a Json and a
 * CoroutineDispatcher. Each get() call takes a value from every provider and passes it to
 * newInstance. Whether instances are shared therefore depends on the providers given to create or
 * to the constructor.
 */
package talnero.libraries.common.business.domain.util;

import javax.inject.Provider;

import android.content.Context;

import kotlinx.coroutines.CoroutineDispatcher;

import dagger.internal.Factory;

import kotlinx.serialization.json.Json;

public final class LanguageUtil_Factory implements Factory {
    private final Provider contextProvider;
    private final Provider dispatcherProvider;
    private final Provider jsonProvider;

    /**
     * The parameter order is context, json, dispatcher, which differs from the order the fields
     * are declared in. Callers must pass the providers in this order, because every provider has
     * the raw type and a swap would still compile.
     */
    public LanguageUtil_Factory(Provider contextProvider, Provider jsonProvider, Provider dispatcherProvider) {
        this.contextProvider = contextProvider;
        this.jsonProvider = jsonProvider;
        this.dispatcherProvider = dispatcherProvider;
    }

    @Override
    public LanguageUtil get() {
        // The providers are untyped, so a provider that yields the wrong type fails here with a
        // ClassCastException rather than at wiring time.
        return newInstance((Context) this.contextProvider.get(), (Json) this.jsonProvider.get(), (CoroutineDispatcher) this.dispatcherProvider.get());
    }

    public static LanguageUtil_Factory create(Provider contextProvider, Provider jsonProvider, Provider dispatcherProvider) {
        return new LanguageUtil_Factory(contextProvider, jsonProvider, dispatcherProvider);
    }

    public static LanguageUtil newInstance(Context context, Json json, CoroutineDispatcher dispatcher) {
        return new LanguageUtil(context, json, dispatcher);
    }
}
