package approval.module.presenter;

import android.content.Context;

import com.talnero.helpdesk.domain.approval.interactor.ApprovalsInteractor;
import com.talnero.helpdesk.domain.user.interactor.UserInteractor;
import com.talnero.helpdesk.v2.domain.common.usecase.FormatDateUseCaseJava;

import talnero.features.ticket.domain.interactor.TicketFeatureInteractor;
import talnero.libraries.approval.lib.domain.GetModuleApprovalsUseCase;
import talnero.libraries.approval.lib.domain.UpdateApprovalUseCase;
import talnero.libraries.common.business.domain.interactor.CommonInteractor;
import talnero.libraries.common.business.domain.usecase.freddy.FreddyDetectLangUseCase;
import talnero.libraries.common.business.domain.usecase.freddy.FreddyTranslateLangUseCase;

import Q0.AnalyticsTracker;
import account.ModuleType2;
import Mm.GetBootstrapAccountUseCase;
import Cl.Config;
import jm.TelveVoRepository;
import kotlinx.coroutines.K_2;
import approval.ui2.ApprovalItemMapper;

/**
 * Builds a new ApprovalRemarkTranslationPresenter on every get(). Its first fourteen providers
 * follow the same order as ApprovalListFactory.
 */
public final class ApprovalDetailsFactory implements pd.c_2 {
    private final al.a_2 context;
    private final al.a_2 userInteractor;
    private final al.a_2 approvalsInteractor;
    private final al.a_2 updateApprovalUseCase;
    private final al.a_2 approvalCache;
    private final al.a_2 settingsStore;
    private final al.a_2 domainName;
    private final al.a_2 languageTag;
    private final al.a_2 featureEnabled;
    private final al.a_2 approvalRepository;
    private final al.a_2 formatDateUseCase;
    private final al.a_2 getModuleApprovalsUseCase;
    private final al.a_2 featureFlags;
    private final al.a_2 analytics;
    private final al.a_2 coroutineScope;
    private final al.a_2 ticketFeatureInteractor;
    private final al.a_2 freddyDetectLangUseCase;
    private final al.a_2 freddyTranslateLangUseCase;
    private final al.a_2 commonInteractor;
    private final al.a_2 resourceProvider;

    /**
     * Order is the contract. The nth argument fills the nth field and, through get(), the nth
     * parameter of create. Reordering here or at a call site still compiles but hands dependencies
     * to the wrong slots.
     */
    public ApprovalDetailsFactory(al.a_2 dependencyProvider, al.a_2 dependencyProvider2, al.a_2 dependencyProvider3, al.a_2 dependencyProvider4, al.a_2 dependencyProvider5, al.a_2 dependencyProvider6, al.a_2 dependencyProvider7, al.a_2 dependencyProvider8, al.a_2 dependencyProvider9, al.a_2 dependencyProvider10, al.a_2 dependencyProvider11, al.a_2 dependencyProvider12, al.a_2 dependencyProvider13, al.a_2 dependencyProvider14, al.a_2 dependencyProvider15, al.a_2 dependencyProvider16, al.a_2 dependencyProvider17, al.a_2 dependencyProvider18, al.a_2 dependencyProvider19, al.a_2 dependencyProvider20) {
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
        this.coroutineScope = dependencyProvider15;
        this.ticketFeatureInteractor = dependencyProvider16;
        this.freddyDetectLangUseCase = dependencyProvider17;
        this.freddyTranslateLangUseCase = dependencyProvider18;
        this.commonInteractor = dependencyProvider19;
        this.resourceProvider = dependencyProvider20;
    }

    /**
     * Takes the same twenty providers, in the same order, as the constructor.
     */
    public static ApprovalDetailsFactory newInstance(al.a_2 dependencyProvider, al.a_2 dependencyProvider2, al.a_2 dependencyProvider3, al.a_2 dependencyProvider4, al.a_2 dependencyProvider5, al.a_2 dependencyProvider6, al.a_2 dependencyProvider7, al.a_2 dependencyProvider8, al.a_2 dependencyProvider9, al.a_2 dependencyProvider10, al.a_2 dependencyProvider11, al.a_2 dependencyProvider12, al.a_2 dependencyProvider13, al.a_2 dependencyProvider14, al.a_2 dependencyProvider15, al.a_2 dependencyProvider16, al.a_2 dependencyProvider17, al.a_2 dependencyProvider18, al.a_2 dependencyProvider19, al.a_2 dependencyProvider20) {
        return new ApprovalDetailsFactory(dependencyProvider, dependencyProvider2, dependencyProvider3, dependencyProvider4, dependencyProvider5, dependencyProvider6, dependencyProvider7, dependencyProvider8, dependencyProvider9, dependencyProvider10, dependencyProvider11, dependencyProvider12, dependencyProvider13, dependencyProvider14, dependencyProvider15, dependencyProvider16, dependencyProvider17, dependencyProvider18, dependencyProvider19, dependencyProvider20);
    }

    /**
     * str and str2 are both String, so swapping their providers still compiles and silently swaps
     * the values. get() fills str from domainName and str2 from languageTag.
     */
    public static ApprovalRemarkTranslationPresenter create(Context context, UserInteractor userInteractor, ApprovalsInteractor approvalsInteractor, UpdateApprovalUseCase updateApprovalUseCase, AnalyticsTracker analyticsTracker, ModuleType2 settingsStore, String str, String str2, boolean z, TelveVoRepository telveVoRepository, FormatDateUseCaseJava formatDateUseCaseJava, GetModuleApprovalsUseCase getModuleApprovalsUseCase, ApprovalItemMapper approvalItemMapper, GetBootstrapAccountUseCase bootstrapAccountUseCase, K_2 coroutineScope, TicketFeatureInteractor ticketFeatureInteractor, FreddyDetectLangUseCase freddyDetectLangUseCase, FreddyTranslateLangUseCase freddyTranslateLangUseCase, CommonInteractor commonInteractor, Config configProvider) {
        return new ApprovalRemarkTranslationPresenter(context, userInteractor, approvalsInteractor, updateApprovalUseCase, analyticsTracker, settingsStore, str, str2, z, telveVoRepository, formatDateUseCaseJava, getModuleApprovalsUseCase, approvalItemMapper, bootstrapAccountUseCase, coroutineScope, ticketFeatureInteractor, freddyDetectLangUseCase, freddyTranslateLangUseCase, commonInteractor, configProvider);
    }

    /**
     * Every call reads all twenty providers again.
     */
    @Override // pd.c_2
    public ApprovalRemarkTranslationPresenter get() {
        // Field names do not match what is read from them. approvalCache supplies the
        // AnalyticsTracker, featureFlags the ApprovalItemMapper, analytics the
        // GetBootstrapAccountUseCase and resourceProvider the Config. featureEnabled is unboxed,
        // so a null Boolean from its provider throws NullPointerException. A provider of the wrong
        // type throws ClassCastException.
        return create((Context) this.context.get(), (UserInteractor) this.userInteractor.get(), (ApprovalsInteractor) this.approvalsInteractor.get(), (UpdateApprovalUseCase) this.updateApprovalUseCase.get(), (AnalyticsTracker) this.approvalCache.get(), (ModuleType2) this.settingsStore.get(), (String) this.domainName.get(), (String) this.languageTag.get(), ((Boolean) this.featureEnabled.get()).booleanValue(), (TelveVoRepository) this.approvalRepository.get(), (FormatDateUseCaseJava) this.formatDateUseCase.get(), (GetModuleApprovalsUseCase) this.getModuleApprovalsUseCase.get(), (ApprovalItemMapper) this.featureFlags.get(), (GetBootstrapAccountUseCase) this.analytics.get(), (K_2) this.coroutineScope.get(), (TicketFeatureInteractor) this.ticketFeatureInteractor.get(), (FreddyDetectLangUseCase) this.freddyDetectLangUseCase.get(), (FreddyTranslateLangUseCase) this.freddyTranslateLangUseCase.get(), (CommonInteractor) this.commonInteractor.get(), (Config) this.resourceProvider.get());
    }
}
