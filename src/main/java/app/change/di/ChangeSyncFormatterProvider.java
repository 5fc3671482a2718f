/*
 * Dagger factory for ChangeMapper. get() takes a coroutine dispatcher, a FormatDateUseCase and a
 * user interactor from three raw providers, casts them in that order, and passes them to the
 * static provide(), which only calls the constructor. create() builds the factory itself. Because
 * the providers carry no type, the constructor's argument order alone ties each provider to its
 * field. A swap compiles but fails with a ClassCastException on get(), and each get() makes a new
 * mapper.
 */
package app.change.di;

import com.talnero.helpdesk.domain.user.interactor.UserInteractor;

import talnero.libraries.common.business.domain.date.usecase.FormatDateUseCase;

import kotlinx.coroutines.CoroutineDispatcher;

import dagger.internal.Factory;

public final class ChangeSyncFormatterProvider implements Factory {
    private final javax.inject.Provider scopeProvider;
    private final javax.inject.Provider formatDateUseCaseProvider;
    private final javax.inject.Provider interactorProvider;

    public ChangeSyncFormatterProvider(javax.inject.Provider dependencyProvider, javax.inject.Provider dependencyProvider2, javax.inject.Provider dependencyProvider3) {
        this.scopeProvider = dependencyProvider;
        this.formatDateUseCaseProvider = dependencyProvider2;
        this.interactorProvider = dependencyProvider3;
    }

    public static ChangeSyncFormatterProvider create(javax.inject.Provider dependencyProvider, javax.inject.Provider dependencyProvider2, javax.inject.Provider dependencyProvider3) {
        return new ChangeSyncFormatterProvider(dependencyProvider, dependencyProvider2, dependencyProvider3);
    }

    public static ChangeMapper provide(CoroutineDispatcher scope, FormatDateUseCase formatDateUseCase, UserInteractor userInteractor) {
        return new ChangeMapper(scope, formatDateUseCase, userInteractor);
    }

    @Override
    public ChangeMapper get() {
        return provide((CoroutineDispatcher) this.scopeProvider.get(), (FormatDateUseCase) this.formatDateUseCaseProvider.get(), (UserInteractor) this.interactorProvider.get());
    }
}
