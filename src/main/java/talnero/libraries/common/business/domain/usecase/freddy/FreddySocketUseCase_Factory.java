/*
 * Supplies FreddySocketUseCase instances to Dagger from a coroutine dispatcher, a
 * GetRtsParamUseCase, an AuthenticatedUserInteractor and a CommonBusinessSocketController. The
 * constructor and create keep the four raw providers. get reads and casts each one, then passes
 * the values through newInstance to the use case constructor in the order dispatcher, RTS param
 * use case, user interactor, socket controller.
 */
package talnero.libraries.common.business.domain.usecase.freddy;

import javax.inject.Provider;

import talnero.libraries.common.business.data.datasource.socket.CommonBusinessSocketController;
import talnero.libraries.common.business.domain.usecase.GetRtsParamUseCase;
import talnero.libraries.user.domain.interactor.AuthenticatedUserInteractor;

import kotlinx.coroutines.CoroutineDispatcher;

import dagger.internal.Factory;

public final class FreddySocketUseCase_Factory implements Factory {
    private final Provider commonBusinessSocketControllerProvider;
    private final Provider dispatcherProvider;
    /**
     * Yields the GetRtsParamUseCase, which get passes second to newInstance.
     */
    private final Provider rtsParamUseCaseProvider;
    private final Provider userInteractorProvider;

    /**
     * The constructor, create and newInstance all take their arguments in the same order.
     * Reordering one without the others still compiles and only fails at the casts in get.
     */
    public FreddySocketUseCase_Factory(Provider dispatcherProvider, Provider rtsParamUseCaseProvider, Provider userInteractorProvider, Provider commonBusinessSocketControllerProvider) {
        this.dispatcherProvider = dispatcherProvider;
        this.rtsParamUseCaseProvider = rtsParamUseCaseProvider;
        this.userInteractorProvider = userInteractorProvider;
        this.commonBusinessSocketControllerProvider = commonBusinessSocketControllerProvider;
    }

    public static FreddySocketUseCase_Factory create(Provider dispatcherProvider, Provider rtsParamUseCaseProvider, Provider userInteractorProvider, Provider commonBusinessSocketControllerProvider) {
        return new FreddySocketUseCase_Factory(dispatcherProvider, rtsParamUseCaseProvider, userInteractorProvider, commonBusinessSocketControllerProvider);
    }

    public static FreddySocketUseCase newInstance(CoroutineDispatcher dispatcher, GetRtsParamUseCase getRtsParamUseCase, AuthenticatedUserInteractor authenticatedUserInteractor, CommonBusinessSocketController commonBusinessSocketController) {
        return new FreddySocketUseCase(dispatcher, getRtsParamUseCase, authenticatedUserInteractor, commonBusinessSocketController);
    }

    @Override
    public FreddySocketUseCase get() {
        // Each call reads all four providers and builds a new use case. A provider of the wrong
        // type fails here with ClassCastException.
        return newInstance((CoroutineDispatcher) this.dispatcherProvider.get(), (GetRtsParamUseCase) this.rtsParamUseCaseProvider.get(), (AuthenticatedUserInteractor) this.userInteractorProvider.get(), (CommonBusinessSocketController) this.commonBusinessSocketControllerProvider.get());
    }
}
