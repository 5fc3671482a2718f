package app.change.di;

import com.talnero.helpdesk.domain.user.interactor.UserInteractor;

import talnero.libraries.common.business.domain.date.usecase.FormatDateUseCase;

import kotlinx.coroutines.K_2;

import pd.c_2;

/**
 * Builds a ChangeMapper from a scope, a date formatter and a user interactor. The scope comes
 * first and the interactor last, unlike ChangeFormatterProvider.
 */
public final class ChangeSyncFormatterProvider implements c_2 {
    private final al.a_2 scopeProvider;
    private final al.a_2 formatDateUseCaseProvider;
    private final al.a_2 interactorProvider;

    public ChangeSyncFormatterProvider(al.a_2 dependencyProvider, al.a_2 dependencyProvider2, al.a_2 dependencyProvider3) {
        this.scopeProvider = dependencyProvider;
        this.formatDateUseCaseProvider = dependencyProvider2;
        this.interactorProvider = dependencyProvider3;
    }

    public static ChangeSyncFormatterProvider create(al.a_2 dependencyProvider, al.a_2 dependencyProvider2, al.a_2 dependencyProvider3) {
        return new ChangeSyncFormatterProvider(dependencyProvider, dependencyProvider2, dependencyProvider3);
    }

    public static ChangeMapper provide(K_2 scope, FormatDateUseCase formatDateUseCase, UserInteractor userInteractor) {
        return new ChangeMapper(scope, formatDateUseCase, userInteractor);
    }

    @Override
    public ChangeMapper get() {
        // Every call builds a fresh ChangeMapper. The three providers must be passed to create in
        // scope, formatter, interactor order, or the casts fail.
        return provide((K_2) this.scopeProvider.get(), (FormatDateUseCase) this.formatDateUseCaseProvider.get(), (UserInteractor) this.interactorProvider.get());
    }
}
