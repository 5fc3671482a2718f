/*
 * Builds a ModuleApprovalsViewModel from fourteen javax.inject.Provider instances in a
 * dagger.internal.Factory. The constructor or newInstance stores the providers by position. Each
 * get() call resolves every provider, casts its value and hands the values to create in field
 * order, producing a new view model on every call. The types and order of its fourteen arguments
 * match the first fourteen of ApprovalDetailsFactory.create, so the same providers can feed both
 * up to that point.
 */
package approval.module.presenter;

import android.content.Context;

import com.talnero.helpdesk.domain.approval.interactor.ApprovalsInteractor;
import com.talnero.helpdesk.domain.user.interactor.UserInteractor;
import com.talnero.helpdesk.v2.domain.common.usecase.FormatDateUseCaseJava;

import talnero.libraries.approval.lib.domain.GetModuleApprovalsUseCase;
import talnero.libraries.approval.lib.domain.UpdateApprovalUseCase;

import app.analytics2.AnalyticsTracker;
import account.ModuleType2;
import app.user.bootstrap.GetBootstrapAccountUseCase;
import approvallib.TelveVoRepository;
import approval.ui2.ApprovalItemMapper;

/**
 * The Provider fields are raw, so nothing ties a provider to the type that get() casts it to until
 * get() runs.
 */
public final class ApprovalListFactory implements dagger.internal.Factory {
    private final javax.inject.Provider context;
    private final javax.inject.Provider userInteractor;
    private final javax.inject.Provider approvalsInteractor;
    private final javax.inject.Provider updateApprovalUseCase;
    /**
     * get() casts this provider's value to AnalyticsTracker, which is create's fifth argument.
     */
    private final javax.inject.Provider approvalCache;
    private final javax.inject.Provider settingsStore;
    /**
     * domainName and languageTag both feed String parameters, str and then str2. Both casts
     * succeed either way, so swapping the two providers would go unnoticed at run time.
     */
    private final javax.inject.Provider domainName;
    private final javax.inject.Provider languageTag;
    /**
     * get() unboxes this value, so a null from this provider throws NullPointerException before
     * the view model is built.
     */
    private final javax.inject.Provider featureEnabled;
    private final javax.inject.Provider approvalRepository;
    private final javax.inject.Provider formatDateUseCase;
    private final javax.inject.Provider getModuleApprovalsUseCase;
    /**
     * get() reads this as the ApprovalItemMapper argument.
     */
    private final javax.inject.Provider featureFlags;
    /**
     * get() reads this as the GetBootstrapAccountUseCase argument.
     */
    private final javax.inject.Provider analytics;

    /**
     * Keeps the providers in argument order without resolving them. Nothing is checked here, so a
     * null or mismatched provider only fails when get() runs.
     */
    public ApprovalListFactory(javax.inject.Provider dependencyProvider, javax.inject.Provider dependencyProvider2, javax.inject.Provider dependencyProvider3, javax.inject.Provider dependencyProvider4, javax.inject.Provider dependencyProvider5, javax.inject.Provider dependencyProvider6, javax.inject.Provider dependencyProvider7, javax.inject.Provider dependencyProvider8, javax.inject.Provider dependencyProvider9, javax.inject.Provider dependencyProvider10, javax.inject.Provider dependencyProvider11, javax.inject.Provider dependencyProvider12, javax.inject.Provider dependencyProvider13, javax.inject.Provider dependencyProvider14) {
        this.context = dependencyProvider;
        this.userInteractor = dependencyProvider2;
        this.approvalsInteractor = dependencyProvider3;
        this.updateApprovalUseCase = dependencyProvider4;
        this.approvalCache = dependencyProvider5;
        this.settingsStore = dependencyProvider6;
        this.domainName = dependencyProvider7;
        this.languageTag = dependencyProvider8;
        this.featureEnabled = dependencyProvider9;
        this.approvalRepository = dependencyProvider10;
        this.formatDateUseCase = dependencyProvider11;
        this.getModuleApprovalsUseCase = dependencyProvider12;
        this.featureFlags = dependencyProvider13;
        this.analytics = dependencyProvider14;
    }

    public static ApprovalListFactory newInstance(javax.inject.Provider dependencyProvider, javax.inject.Provider dependencyProvider2, javax.inject.Provider dependencyProvider3, javax.inject.Provider dependencyProvider4, javax.inject.Provider dependencyProvider5, javax.inject.Provider dependencyProvider6, javax.inject.Provider dependencyProvider7, javax.inject.Provider dependencyProvider8, javax.inject.Provider dependencyProvider9, javax.inject.Provider dependencyProvider10, javax.inject.Provider dependencyProvider11, javax.inject.Provider dependencyProvider12, javax.inject.Provider dependencyProvider13, javax.inject.Provider dependencyProvider14) {
        return new ApprovalListFactory(dependencyProvider, dependencyProvider2, dependencyProvider3, dependencyProvider4, dependencyProvider5, dependencyProvider6, dependencyProvider7, dependencyProvider8, dependencyProvider9, dependencyProvider10, dependencyProvider11, dependencyProvider12, dependencyProvider13, dependencyProvider14);
    }

    /**
     * Forwards its fourteen values, unchanged and in order, to the ModuleApprovalsViewModel
     * constructor. It can be called directly with resolved values.
     */
    public static ModuleApprovalsViewModel create(Context context, UserInteractor userInteractor, ApprovalsInteractor approvalsInteractor, UpdateApprovalUseCase updateApprovalUseCase, AnalyticsTracker analyticsTracker, ModuleType2 settingsStore, String str, String str2, boolean z, TelveVoRepository telveVoRepository, FormatDateUseCaseJava formatDateUseCaseJava, GetModuleApprovalsUseCase getModuleApprovalsUseCase, ApprovalItemMapper approvalItemMapper, GetBootstrapAccountUseCase bootstrapAccountUseCase) {
        return new ModuleApprovalsViewModel(context, userInteractor, approvalsInteractor, updateApprovalUseCase, analyticsTracker, settingsStore, str, str2, z, telveVoRepository, formatDateUseCaseJava, getModuleApprovalsUseCase, approvalItemMapper, bootstrapAccountUseCase);
    }

    /**
     * Calls each provider once per call, in declaration order, and casts the result. A wrong type
     * throws ClassCastException and stops the build.
     */
    @Override // dagger.internal.Factory
    public ModuleApprovalsViewModel get() {
        return create((Context) this.context.get(), (UserInteractor) this.userInteractor.get(), (ApprovalsInteractor) this.approvalsInteractor.get(), (UpdateApprovalUseCase) this.updateApprovalUseCase.get(), (AnalyticsTracker) this.approvalCache.get(), (ModuleType2) this.settingsStore.get(), (String) this.domainName.get(), (String) this.languageTag.get(), ((Boolean) this.featureEnabled.get()).booleanValue(), (TelveVoRepository) this.approvalRepository.get(), (FormatDateUseCaseJava) this.formatDateUseCase.get(), (GetModuleApprovalsUseCase) this.getModuleApprovalsUseCase.get(), (ApprovalItemMapper) this.featureFlags.get(), (GetBootstrapAccountUseCase) this.analytics.get());
    }
}
