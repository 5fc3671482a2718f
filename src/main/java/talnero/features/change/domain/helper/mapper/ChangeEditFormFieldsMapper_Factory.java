package talnero.features.change.domain.helper.mapper;

import provider.DependencyProvider;

import talnero.features.change.domain.helper.util.ChangeFromFieldDomainUtil;
import talnero.libraries.user.domain.interactor.AuthenticatedUserInteractor;

import kotlinx.coroutines.K_2;

import factory.Factory;

/**
 * Builds a new ChangeEditFormFieldsMapper on every get call, taking the dispatcher, user
 * interactor and domain util from their providers each time.
 */
public final class ChangeEditFormFieldsMapper_Factory implements Factory {
    private final DependencyProvider dispatcherProvider;
    private final DependencyProvider userInteractorProvider;
    private final DependencyProvider changeFormFieldDomainUtilProvider;

    /**
     * All three parameters have the type DependencyProvider, so callers must keep this order.
     * Swapping two still compiles and fails only when get casts.
     */
    public ChangeEditFormFieldsMapper_Factory(DependencyProvider dispatcherProvider,
                                              DependencyProvider userInteractorProvider,
                                              DependencyProvider changeFormFieldDomainUtilProvider) {
        this.dispatcherProvider = dispatcherProvider;
        this.userInteractorProvider = userInteractorProvider;
        this.changeFormFieldDomainUtilProvider = changeFormFieldDomainUtilProvider;
    }

    public static ChangeEditFormFieldsMapper_Factory create(DependencyProvider dispatcherProvider,
                                                            DependencyProvider userInteractorProvider,
                                                            DependencyProvider changeFormFieldDomainUtilProvider) {
        return new ChangeEditFormFieldsMapper_Factory(dispatcherProvider, userInteractorProvider, changeFormFieldDomainUtilProvider);
    }

    public static ChangeEditFormFieldsMapper newInstance(K_2 dispatcher,
                                                         AuthenticatedUserInteractor authenticatedUserInteractor,
                                                         ChangeFromFieldDomainUtil changeFromFieldDomainUtil) {
        return new ChangeEditFormFieldsMapper(dispatcher, authenticatedUserInteractor, changeFromFieldDomainUtil);
    }

    @Override
    public ChangeEditFormFieldsMapper get() {
        // Provider order must match the newInstance parameters: dispatcher, user interactor,
        // domain util. A mismatch throws ClassCastException.
        return newInstance((K_2)this.dispatcherProvider.get(),
                (AuthenticatedUserInteractor)this.userInteractorProvider.get(),
                (ChangeFromFieldDomainUtil)this.changeFormFieldDomainUtilProvider.get());
    }
}
