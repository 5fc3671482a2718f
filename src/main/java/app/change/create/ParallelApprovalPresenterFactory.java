/*
 * Builds a new ParallelApprovalPresenter through a Dagger Factory from an
 * IsParallelApprovalEnabledUseCase provider and a UserInteractor provider; get() resolves both on
 * every call and passes them in that order.
 */
package app.change.create;

import javax.inject.Provider;

import com.talnero.helpdesk.domain.user.interactor.UserInteractor;

import talnero.libraries.approval.lib.domain.IsParallelApprovalEnabledUseCase;

import dagger.internal.Factory;

public final class ParallelApprovalPresenterFactory implements Factory {
    private final Provider userInteractorProvider;
    private final Provider isParallelApprovalProvider;

    /**
     * The use-case provider comes first and the user-interactor provider second, here and in
     * create. Both are Provider, so swapping them compiles and only fails at the casts in get().
     */
    public ParallelApprovalPresenterFactory(
            Provider isParallelApprovalProvider,
            Provider userInteractorProvider
    ) {
        this.isParallelApprovalProvider = isParallelApprovalProvider;
        this.userInteractorProvider = userInteractorProvider;
    }

    /**
     * Forwards both providers unchanged; nothing is resolved until get().
     */
    public static ParallelApprovalPresenterFactory create(
            Provider isParallelApprovalProvider,
            Provider userInteractorProvider) {
        return new ParallelApprovalPresenterFactory(isParallelApprovalProvider, userInteractorProvider);
    }

    /**
     * Builds the presenter from already resolved values, use case first and user interactor
     * second.
     */
    public static ParallelApprovalPresenter createPresenter(
            IsParallelApprovalEnabledUseCase isParallelApprovalEnabledUseCase,
            UserInteractor userInteractor) {
        return new ParallelApprovalPresenter(isParallelApprovalEnabledUseCase, userInteractor);
    }

    @Override
    public ParallelApprovalPresenter get() {
        return createPresenter(
                (IsParallelApprovalEnabledUseCase) isParallelApprovalProvider.get(),
                (UserInteractor) userInteractorProvider.get()
        );
    }
}
