/*
 * Makes an OnCallInteractorImpl from a single repository provider: get() fetches the repository,
 * casts it and passes it to newInstance, and create is a static wrapper for the constructor.
 */
package talnero.features.oncall.domain.interactor;

import javax.inject.Provider;

import talnero.features.oncall.data.repository.OnCallRepository;

import dagger.internal.Factory;

public final class OnCallInteractorImpl_Factory implements Factory {
    private final Provider onCallRepositoryProvider;

    @Override
    public OnCallInteractorImpl get() {
        // A raw Provider supplies the object, so a wrong binding fails only at this cast.
        return newInstance((OnCallRepository) this.onCallRepositoryProvider.get());
    }

    public OnCallInteractorImpl_Factory(Provider onCallRepositoryProvider) {
        this.onCallRepositoryProvider = onCallRepositoryProvider;
    }

    public static OnCallInteractorImpl_Factory create(Provider onCallRepositoryProvider) {
        return new OnCallInteractorImpl_Factory(onCallRepositoryProvider);
    }

    public static OnCallInteractorImpl newInstance(OnCallRepository onCallRepository) {
        return new OnCallInteractorImpl(onCallRepository);
    }
}
