package talnero.features.change.domain.helper.mapper;

import provider.DependencyProvider;

import talnero.features.change.domain.helper.util.ChangeFromFieldDomainUtil;
import talnero.libraries.user.domain.interactor.AuthenticatedUserInteractor;

import kotlinx.coroutines.K_2;

import factory.Factory;

/**
 * Same wiring as the edit mapper factory: dispatcher, authenticated user interactor and domain
 * util. They are fetched on every get call to build a new mapper.
 */
public final class ChangeTemplateDetailsWithFormFieldsMapper_Factory implements Factory {
    private final DependencyProvider dispatcherProvider;
    private final DependencyProvider userInteractorProvider;
    private final DependencyProvider changeFromFieldDomainUtilProvider;

    /**
     * The three providers are untyped DependencyProvider values, so argument position is the only
     * guard. A swapped pair compiles and shows up as ClassCastException in get.
     */
    public ChangeTemplateDetailsWithFormFieldsMapper_Factory(DependencyProvider dispatcherProvider, DependencyProvider userInteractorProvider, DependencyProvider changeFromFieldDomainUtilProvider) {
        this.dispatcherProvider = dispatcherProvider;
        this.userInteractorProvider = userInteractorProvider;
        this.changeFromFieldDomainUtilProvider = changeFromFieldDomainUtilProvider;
    }

    public static ChangeTemplateDetailsWithFormFieldsMapper_Factory create(DependencyProvider dispatcherProvider, DependencyProvider userInteractorProvider, DependencyProvider changeFromFieldDomainUtilProvider) {
        return new ChangeTemplateDetailsWithFormFieldsMapper_Factory(dispatcherProvider, userInteractorProvider, changeFromFieldDomainUtilProvider);
    }

    public static ChangeTemplateDetailsWithFormFieldsMapper newInstance(K_2 dispatcher, AuthenticatedUserInteractor authenticatedUserInteractor, ChangeFromFieldDomainUtil changeFromFieldDomainUtil) {
        return new ChangeTemplateDetailsWithFormFieldsMapper(dispatcher, authenticatedUserInteractor, changeFromFieldDomainUtil);
    }

    @Override
    public ChangeTemplateDetailsWithFormFieldsMapper get() {
        return newInstance((K_2) this.dispatcherProvider.get(), (AuthenticatedUserInteractor) this.userInteractorProvider.get(), (ChangeFromFieldDomainUtil) this.changeFromFieldDomainUtilProvider.get());
    }
}
