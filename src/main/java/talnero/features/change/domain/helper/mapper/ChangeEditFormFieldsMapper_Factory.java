/*
 * Creates ChangeEditFormFieldsMapper objects from providers of a CoroutineDispatcher, an
 * AuthenticatedUserInteractor and a ChangeFromFieldDomainUtil. get pulls one value from each
 * provider in that order, casts each one and passes them to newInstance, which calls the mapper
 * constructor. A ChangeFromFieldDomainUtil_Factory fits the third provider, since its get returns
 * a ChangeFromFieldDomainUtil.
 */
package talnero.features.change.domain.helper.mapper;

import javax.inject.Provider;

import talnero.features.change.domain.helper.util.ChangeFromFieldDomainUtil;
import talnero.libraries.user.domain.interactor.AuthenticatedUserInteractor;

import kotlinx.coroutines.CoroutineDispatcher;

import dagger.internal.Factory;

public final class ChangeEditFormFieldsMapper_Factory implements Factory {
    /**
     * These are raw Provider fields, and their element types are checked only by the casts in get.
     */
    private final Provider dispatcherProvider;
    private final Provider userInteractorProvider;
    private final Provider changeFormFieldDomainUtilProvider;

    /**
     * All three parameters have the type Provider, so callers must keep this order.
     * Swapping two still compiles and fails only when get casts.
     */
    public ChangeEditFormFieldsMapper_Factory(Provider dispatcherProvider,
                                              Provider userInteractorProvider,
                                              Provider changeFormFieldDomainUtilProvider) {
        this.dispatcherProvider = dispatcherProvider;
        this.userInteractorProvider = userInteractorProvider;
        this.changeFormFieldDomainUtilProvider = changeFormFieldDomainUtilProvider;
    }

    public static ChangeEditFormFieldsMapper_Factory create(Provider dispatcherProvider,
                                                            Provider userInteractorProvider,
                                                            Provider changeFormFieldDomainUtilProvider) {
        return new ChangeEditFormFieldsMapper_Factory(dispatcherProvider, userInteractorProvider, changeFormFieldDomainUtilProvider);
    }

    /**
     * Parameters run dispatcher, interactor, util, the same order the mapper constructor takes.
     * Each call returns a new mapper.
     */
    public static ChangeEditFormFieldsMapper newInstance(CoroutineDispatcher dispatcher,
                                                         AuthenticatedUserInteractor authenticatedUserInteractor,
                                                         ChangeFromFieldDomainUtil changeFromFieldDomainUtil) {
        return new ChangeEditFormFieldsMapper(dispatcher, authenticatedUserInteractor, changeFromFieldDomainUtil);
    }

    @Override
    public ChangeEditFormFieldsMapper get() {
        // The providers are queried left to right on every call, so a failing provider stops the
        // later ones from being asked.
        return newInstance((CoroutineDispatcher)this.dispatcherProvider.get(),
                (AuthenticatedUserInteractor)this.userInteractorProvider.get(),
                (ChangeFromFieldDomainUtil)this.changeFormFieldDomainUtilProvider.get());
    }
}
