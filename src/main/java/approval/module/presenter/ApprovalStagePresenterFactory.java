/*
 * Builds an ApprovalStagePresenter from five javax.inject.Provider instances held by a
 * dagger.internal.Factory. The providers are stored by position. Each get() call resolves all
 * five, casts them and passes them to create, which returns a new presenter. Every call therefore
 * gives a fresh presenter with whatever approval id and stage info the providers supply at that
 * moment.
 */
package approval.module.presenter;

import com.talnero.helpdesk.domain.approval.model.RequestApprovalStageInfo;
import com.talnero.helpdesk.domain.user.interactor.UserInteractor;
import approvallib.TelveVoRepository;
import approval.ui2.ApprovalUseCase;

public final class ApprovalStagePresenterFactory implements dagger.internal.Factory {
    private final javax.inject.Provider userInteractorProvider;
    /**
     * Must supply the String approval id, which the presenter passes unchanged to
     * openMemberSelection.
     */
    private final javax.inject.Provider approvalIdProvider;
    private final javax.inject.Provider stageInfoProvider;
    private final javax.inject.Provider repositoryProvider;
    private final javax.inject.Provider useCaseProvider;

    /**
     * Assigns dependencyProvider to userInteractorProvider, and so on in order through
     * dependencyProvider5 to useCaseProvider. None of the providers is called here.
     */
    public ApprovalStagePresenterFactory(javax.inject.Provider dependencyProvider, javax.inject.Provider dependencyProvider2, javax.inject.Provider dependencyProvider3, javax.inject.Provider dependencyProvider4, javax.inject.Provider dependencyProvider5) {
        this.userInteractorProvider = dependencyProvider;
        this.approvalIdProvider = dependencyProvider2;
        this.stageInfoProvider = dependencyProvider3;
        this.repositoryProvider = dependencyProvider4;
        this.useCaseProvider = dependencyProvider5;
    }

    public static ApprovalStagePresenterFactory newInstance(javax.inject.Provider dependencyProvider, javax.inject.Provider dependencyProvider2, javax.inject.Provider dependencyProvider3, javax.inject.Provider dependencyProvider4, javax.inject.Provider dependencyProvider5) {
        return new ApprovalStagePresenterFactory(dependencyProvider, dependencyProvider2, dependencyProvider3, dependencyProvider4, dependencyProvider5);
    }

    public static ApprovalStagePresenter create(UserInteractor userInteractor, String str, RequestApprovalStageInfo requestApprovalStageInfo, TelveVoRepository telveVoRepository, ApprovalUseCase approvalUseCase) {
        return new ApprovalStagePresenter(userInteractor, str, requestApprovalStageInfo, telveVoRepository, approvalUseCase);
    }

    @Override // dagger.internal.Factory
    public ApprovalStagePresenter get() {
        // A provider that returns the wrong type throws ClassCastException here, before the
        // presenter is built.
        return create((UserInteractor) this.userInteractorProvider.get(), (String) this.approvalIdProvider.get(), (RequestApprovalStageInfo) this.stageInfoProvider.get(), (TelveVoRepository) this.repositoryProvider.get(), (ApprovalUseCase) this.useCaseProvider.get());
    }
}
