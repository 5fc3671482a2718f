/*
 * Builds GetChangeFilterUseCase objects for Dagger from providers of a ChangeRepository, two
 * coroutine dispatchers and a ChangeInteractor3. get() reads the four providers on each call and
 * passes their values to newInstance in constructor order.
 */
package talnero.features.change.domain.usecase;

import javax.inject.Provider;

import interactor.ChangeInteractor3;

import talnero.features.change.data.repository.ChangeRepository;

import kotlinx.coroutines.CoroutineDispatcher;

import dagger.internal.Factory;

public final class GetChangeFilterUseCase_Factory implements Factory {
    /**
     * Holds the provider of the ChangeInteractor3 that is passed as the last constructor argument.
     */
    private final Provider changeFlutterInteractorProvider;
    private final Provider changeRepositoryProvider;
    private final Provider dispatcherProvider;
    private final Provider mainImmediateDispatcherProvider;

    /**
     * The second argument is the general dispatcher and the third is the main-immediate one. Both
     * are cast to CoroutineDispatcher, so swapping them raises no error but silently changes which
     * dispatcher the use case gets in each role.
     */
    public GetChangeFilterUseCase_Factory(Provider dependencyProvider, Provider dependencyProvider2, Provider dependencyProvider3, Provider dependencyProvider4) {
        this.changeRepositoryProvider = dependencyProvider;
        this.dispatcherProvider = dependencyProvider2;
        this.mainImmediateDispatcherProvider = dependencyProvider3;
        this.changeFlutterInteractorProvider = dependencyProvider4;
    }

    @Override
    public GetChangeFilterUseCase get() {
        return newInstance((ChangeRepository) this.changeRepositoryProvider.get(), (CoroutineDispatcher) this.dispatcherProvider.get(), (CoroutineDispatcher) this.mainImmediateDispatcherProvider.get(), (ChangeInteractor3) this.changeFlutterInteractorProvider.get());
    }

    public static GetChangeFilterUseCase_Factory create(Provider dependencyProvider, Provider dependencyProvider2, Provider dependencyProvider3, Provider dependencyProvider4) {
        return new GetChangeFilterUseCase_Factory(dependencyProvider, dependencyProvider2, dependencyProvider3, dependencyProvider4);
    }

    public static GetChangeFilterUseCase newInstance(ChangeRepository changeRepository, CoroutineDispatcher CoroutineDispatcher, CoroutineDispatcher CoroutineDispatcher2, ChangeInteractor3 changeInteractor3) {
        return new GetChangeFilterUseCase(changeRepository, CoroutineDispatcher, CoroutineDispatcher2, changeInteractor3);
    }
}
