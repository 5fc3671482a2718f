/*
 * Supplies ChangeInteractor2Impl objects to Dagger. get() pulls a ChangeRepository from the stored
 * provider and passes it to newInstance, which calls the constructor.
 */
package talnero.features.change.domain.interactor.impl;

import javax.inject.Provider;

import talnero.features.change.data.repository.ChangeRepository;

import dagger.internal.Factory;

public final class ChangeInteractor2Impl_Factory implements Factory {
    private final Provider changeRepositoryProvider;

    @Override
    public ChangeInteractor2Impl get() {
        // The provider is raw, so the type is checked only by this cast; a provider yielding
        // anything other than a ChangeRepository throws ClassCastException on each get().
        return newInstance((ChangeRepository) this.changeRepositoryProvider.get());
    }

    public ChangeInteractor2Impl_Factory(Provider dependencyProvider) {
        this.changeRepositoryProvider = dependencyProvider;
    }

    public static ChangeInteractor2Impl_Factory create(Provider dependencyProvider) {
        return new ChangeInteractor2Impl_Factory(dependencyProvider);
    }

    public static ChangeInteractor2Impl newInstance(ChangeRepository changeRepository) {
        return new ChangeInteractor2Impl(changeRepository);
    }
}
