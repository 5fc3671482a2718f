/*
 * Builds `SearchSolutionsSupportPortalMapper` instances for Dagger from a single stored dispatcher
 * provider. Each `get()` asks that provider for a dispatcher and hands it to `newInstance`, so
 * each call makes a fresh mapper.
 */
package com.talnero.helpdesk.data.solutions.mapper;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

import dagger.internal.Factory;

public final class SearchSolutionsSupportPortalMapper_Factory implements Factory {
    private final Provider dispatcherProvider;

    @Override
    public SearchSolutionsSupportPortalMapper get() {
        // The provider is untyped, so its value is cast here. A provider that yields anything
        // other than a `CoroutineDispatcher` fails with `ClassCastException` only when `get()`
        // runs.
        return newInstance((CoroutineDispatcher) this.dispatcherProvider.get());
    }

    public SearchSolutionsSupportPortalMapper_Factory(Provider dependencyProvider) {
        this.dispatcherProvider = dependencyProvider;
    }

    public static SearchSolutionsSupportPortalMapper_Factory create(Provider dependencyProvider) {
        return new SearchSolutionsSupportPortalMapper_Factory(dependencyProvider);
    }

    public static SearchSolutionsSupportPortalMapper newInstance(CoroutineDispatcher dispatcher) {
        return new SearchSolutionsSupportPortalMapper(dispatcher);
    }
}
