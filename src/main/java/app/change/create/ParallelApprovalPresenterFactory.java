package app.change.create;

import al.a_2;

import com.talnero.helpdesk.domain.user.interactor.UserInteractor;

import talnero.libraries.approval.lib.domain.IsParallelApprovalEnabledUseCase;

import pd.c_2;

/**
 * Creates a fresh ParallelApprovalPresenter on each get().
 */
public final class ParallelApprovalPresenterFactory implements c_2 {
    private final a_2 userInteractorProvider;
    private final a_2 isParallelApprovalProvider;

    /**
     * The use-case provider comes first and the user-interactor provider second, here and in
     * create. Both are a_2, so swapping them compiles and only fails at the casts in get().
     */
    public ParallelApprovalPresenterFactory(
            a_2 isParallelApprovalProvider,
            a_2 userInteractorProvider
    ) {
        this.isParallelApprovalProvider = isParallelApprovalProvider;
        this.userInteractorProvider = userInteractorProvider;
    }

    public static ParallelApprovalPresenterFactory create(
            a_2 isParallelApprovalProvider,
            a_2 userInteractorProvider) {
        return new ParallelApprovalPresenterFactory(isParallelApprovalProvider, userInteractorProvider);
    }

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
