package talnero.features.change.domain.helper.mapper;

import provider.DependencyProvider;

import kotlinx.coroutines.K_2;

import factory.Factory;

/**
 * Builds a new ChangeCreateFormFieldsMapper on every get call. Unlike the edit mapper factory, it
 * needs only the dispatcher provider.
 */
public final class ChangeCreateFormFieldsMapper_Factory implements Factory {
    private final DependencyProvider dispatcherProvider;

    public ChangeCreateFormFieldsMapper_Factory(DependencyProvider dispatcherProvider) {
        this.dispatcherProvider = dispatcherProvider;
    }

    public static ChangeCreateFormFieldsMapper_Factory create(DependencyProvider dispatcherProvider) {
        return new ChangeCreateFormFieldsMapper_Factory(dispatcherProvider);
    }

    public static ChangeCreateFormFieldsMapper newInstance(K_2 dispatcher) {
        return new ChangeCreateFormFieldsMapper(dispatcher);
    }

    @Override
    public ChangeCreateFormFieldsMapper get() {
        // The cast fails at runtime if the provider yields anything other than K_2.
        return newInstance((K_2) this.dispatcherProvider.get());
    }
}
