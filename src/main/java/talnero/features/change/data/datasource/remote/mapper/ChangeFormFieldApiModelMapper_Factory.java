package talnero.features.change.data.datasource.remote.mapper;

import provider.DependencyProvider;

import talnero.features.change.data.datasource.remote.mapper.utils.ChangeFormFieldUtils;

import kotlinx.coroutines.K_2;

import factory.Factory;

/**
 * Builds a new ChangeFormFieldApiModelMapper on every get call. It holds providers rather than
 * instances, so both dependencies are fetched again each time a mapper is built.
 */
public final class ChangeFormFieldApiModelMapper_Factory implements Factory {
    private final DependencyProvider dispatcherProvider;
    private final DependencyProvider changeFormFieldUtilsProvider;

    public ChangeFormFieldApiModelMapper_Factory(DependencyProvider dispatcherProvider,
                                                 DependencyProvider changeFormFieldUtilsProvider) {
        this.dispatcherProvider = dispatcherProvider;
        this.changeFormFieldUtilsProvider = changeFormFieldUtilsProvider;
    }

    public static ChangeFormFieldApiModelMapper_Factory create(DependencyProvider dispatcherProvider,
                                                               DependencyProvider changeFormFieldUtilsProvider) {
        return new ChangeFormFieldApiModelMapper_Factory(dispatcherProvider, changeFormFieldUtilsProvider);
    }

    public static ChangeFormFieldApiModelMapper newInstance(K_2 dispatcher, ChangeFormFieldUtils changeFormFieldUtils) {
        return new ChangeFormFieldApiModelMapper(dispatcher, changeFormFieldUtils);
    }

    @Override
    public ChangeFormFieldApiModelMapper get() {
        // The casts assume each provider yields the declared type. A wrong binding fails here with
        // ClassCastException, not when the factory is created.
        return newInstance(
                (K_2) this.dispatcherProvider.get(),
                (ChangeFormFieldUtils) this.changeFormFieldUtilsProvider.get()
        );
    }
}
