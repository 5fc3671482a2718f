/*
 * Creates ChangeTemplateDetailsWithFormFieldsMapper objects from providers of a
 * CoroutineDispatcher, an AuthenticatedUserInteractor and a ChangeFromFieldDomainUtil. get asks
 * each provider once per call, casts the three values and passes them to newInstance, which
 * invokes the mapper constructor. Its dependencies match ChangeEditFormFieldsMapper_Factory in
 * type and order, so the same three providers can feed both factories.
 */
package talnero.features.change.domain.helper.mapper;

import javax.inject.Provider;

import talnero.features.change.domain.helper.util.ChangeFromFieldDomainUtil;
import talnero.libraries.user.domain.interactor.AuthenticatedUserInteractor;

import kotlinx.coroutines.CoroutineDispatcher;

import dagger.internal.Factory;

public final class ChangeTemplateDetailsWithFormFieldsMapper_Factory implements Factory {
    private final Provider dispatcherProvider;
    private final Provider userInteractorProvider;
    private final Provider changeFromFieldDomainUtilProvider;

    /**
     * The three providers are untyped Provider values, so argument position is the only
     * guard. A swapped pair compiles and shows up as ClassCastException in get.
     */
    public ChangeTemplateDetailsWithFormFieldsMapper_Factory(Provider dispatcherProvider, Provider userInteractorProvider, Provider changeFromFieldDomainUtilProvider) {
        this.dispatcherProvider = dispatcherProvider;
        this.userInteractorProvider = userInteractorProvider;
        this.changeFromFieldDomainUtilProvider = changeFromFieldDomainUtilProvider;
    }

    /**
     * Static twin of the constructor with the same argument order. It stores the providers without
     * calling them.
     */
    public static ChangeTemplateDetailsWithFormFieldsMapper_Factory create(Provider dispatcherProvider, Provider userInteractorProvider, Provider changeFromFieldDomainUtilProvider) {
        return new ChangeTemplateDetailsWithFormFieldsMapper_Factory(dispatcherProvider, userInteractorProvider, changeFromFieldDomainUtilProvider);
    }

    public static ChangeTemplateDetailsWithFormFieldsMapper newInstance(CoroutineDispatcher dispatcher, AuthenticatedUserInteractor authenticatedUserInteractor, ChangeFromFieldDomainUtil changeFromFieldDomainUtil) {
        return new ChangeTemplateDetailsWithFormFieldsMapper(dispatcher, authenticatedUserInteractor, changeFromFieldDomainUtil);
    }

    @Override
    public ChangeTemplateDetailsWithFormFieldsMapper get() {
        // Java evaluates these arguments left to right, so if the dispatcher provider throws, the
        // other two are never asked.
        return newInstance((CoroutineDispatcher) this.dispatcherProvider.get(), (AuthenticatedUserInteractor) this.userInteractorProvider.get(), (ChangeFromFieldDomainUtil) this.changeFromFieldDomainUtilProvider.get());
    }
}
