package talnero.libraries.common.business.domain.util;

import al.DependencyProvider;

import android.content.Context;

import kotlinx.coroutines.CoroutineDispatcher;

import pd.Factory;

import Ql.SessionStore;

/**
 * Builds a LanguageUtil from three providers. Every get() call constructs a new instance, even if
 * the same factory is reused.
 */
public final class LanguageUtil_Factory implements Factory {
    private final DependencyProvider contextProvider;
    private final DependencyProvider dispatcherProvider;
    private final DependencyProvider jsonProvider;

    /**
     * Argument order is context, json, dispatcher, and create() and newInstance() keep it. Passing
     * providers in a different order makes a cast in get() fail.
     */
    public LanguageUtil_Factory(DependencyProvider contextProvider, DependencyProvider jsonProvider, DependencyProvider dispatcherProvider) {
        this.contextProvider = contextProvider;
        this.jsonProvider = jsonProvider;
        this.dispatcherProvider = dispatcherProvider;
    }

    @Override
    public LanguageUtil get() {
        // If a provider yields the wrong type, this line throws ClassCastException.
        return newInstance((Context) this.contextProvider.get(), (SessionStore) this.jsonProvider.get(), (CoroutineDispatcher) this.dispatcherProvider.get());
    }

    public static LanguageUtil_Factory create(DependencyProvider contextProvider, DependencyProvider jsonProvider, DependencyProvider dispatcherProvider) {
        return new LanguageUtil_Factory(contextProvider, jsonProvider, dispatcherProvider);
    }

    public static LanguageUtil newInstance(Context context, SessionStore json, CoroutineDispatcher dispatcher) {
        return new LanguageUtil(context, json, dispatcher);
    }
}
