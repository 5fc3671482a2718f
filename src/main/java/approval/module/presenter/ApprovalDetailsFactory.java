/*
 * Builds an ApprovalRemarkTranslationPresenter from twenty javax.inject.Provider instances held by
 * a dagger.internal.Factory. The constructor and newInstance store the providers by position. Each
 * get() call asks every provider for a value, casts it to the type create expects and passes it
 * on, so every call yields a new presenter. create can also be called directly with values that
 * are already resolved, without any provider. Apart from the providers themselves, no state is
 * kept between get() calls.
 */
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

import app.analytics2.AnalyticsTracker;
import account.ModuleType2;
import app.user.bootstrap.GetBootstrapAccountUseCase;
import kotlinx.coroutines.flow.MutableStateFlow;
import approvallib.TelveVoRepository;
import kotlinx.coroutines.CoroutineDispatcher;
import approval.ui2.ApprovalItemMapper;

/**
 * The Provider fields are raw, so nothing at compile time ties a provider to the type it must
 * return. The casts in get() are the only type check, and they happen at call time.
 */
public final class ApprovalDetailsFactory implements dagger.internal.Factory {
    /**
     * Each field holds the provider passed in the same constructor position. get() reads the
     * fields in declaration order, which is also the argument order create needs.
     */
    private final javax.inject.Provider context;
    private final javax.inject.Provider userInteractor;
    private final javax.inject.Provider approvalsInteractor;
    private final javax.inject.Provider updateApprovalUseCase;
    private final javax.inject.Provider approvalCache;
    private final javax.inject.Provider settingsStore;
    /**
     * domainName and languageTag become create's two String arguments, str and then str2. Both
     * casts succeed either way, so swapping these two providers would swap the values without any
     * error.
     */
    private final javax.inject.Provider domainName;
    private final javax.inject.Provider languageTag;
    /**
     * Supplies create's boolean argument z.
     */
    private final javax.inject.Provider featureEnabled;
    private final javax.inject.Provider approvalRepository;
    private final javax.inject.Provider formatDateUseCase;
    private final javax.inject.Provider getModuleApprovalsUseCase;
    private final javax.inject.Provider featureFlags;
    private final javax.inject.Provider analytics;
    /**
     * get() casts this provider's value to CoroutineDispatcher, which create receives as its
     * coroutineScope parameter.
     */
    private final javax.inject.Provider coroutineScope;
    private final javax.inject.Provider ticketFeatureInteractor;
    private final javax.inject.Provider freddyDetectLangUseCase;
    private final javax.inject.Provider freddyTranslateLangUseCase;
    private final javax.inject.Provider commonInteractor;
    private final javax.inject.Provider resourceProvider;

    /**
     * Stores dependencyProvider through dependencyProvider20 into the fields in declaration order.
     * It makes no null checks and calls no provider, so a bad provider only fails later, in get().
     */
    public ApprovalDetailsFactory(javax.inject.Provider dependencyProvider, javax.inject.Provider dependencyProvider2, javax.inject.Provider dependencyProvider3, javax.inject.Provider dependencyProvider4, javax.inject.Provider dependencyProvider5, javax.inject.Provider dependencyProvider6, javax.inject.Provider dependencyProvider7, javax.inject.Provider dependencyProvider8, javax.inject.Provider dependencyProvider9, javax.inject.Provider dependencyProvider10, javax.inject.Provider dependencyProvider11, javax.inject.Provider dependencyProvider12, javax.inject.Provider dependencyProvider13, javax.inject.Provider dependencyProvider14, javax.inject.Provider dependencyProvider15, javax.inject.Provider dependencyProvider16, javax.inject.Provider dependencyProvider17, javax.inject.Provider dependencyProvider18, javax.inject.Provider dependencyProvider19, javax.inject.Provider dependencyProvider20) {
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
     * Static entry point that does the same as the constructor, so callers can build the factory
     * without using new.
     */
    public static ApprovalDetailsFactory newInstance(javax.inject.Provider dependencyProvider, javax.inject.Provider dependencyProvider2, javax.inject.Provider dependencyProvider3, javax.inject.Provider dependencyProvider4, javax.inject.Provider dependencyProvider5, javax.inject.Provider dependencyProvider6, javax.inject.Provider dependencyProvider7, javax.inject.Provider dependencyProvider8, javax.inject.Provider dependencyProvider9, javax.inject.Provider dependencyProvider10, javax.inject.Provider dependencyProvider11, javax.inject.Provider dependencyProvider12, javax.inject.Provider dependencyProvider13, javax.inject.Provider dependencyProvider14, javax.inject.Provider dependencyProvider15, javax.inject.Provider dependencyProvider16, javax.inject.Provider dependencyProvider17, javax.inject.Provider dependencyProvider18, javax.inject.Provider dependencyProvider19, javax.inject.Provider dependencyProvider20) {
        return new ApprovalDetailsFactory(dependencyProvider, dependencyProvider2, dependencyProvider3, dependencyProvider4, dependencyProvider5, dependencyProvider6, dependencyProvider7, dependencyProvider8, dependencyProvider9, dependencyProvider10, dependencyProvider11, dependencyProvider12, dependencyProvider13, dependencyProvider14, dependencyProvider15, dependencyProvider16, dependencyProvider17, dependencyProvider18, dependencyProvider19, dependencyProvider20);
    }

    /**
     * Passes all twenty values, unchanged and in the same order, to the
     * ApprovalRemarkTranslationPresenter constructor. Because it takes resolved values, it works
     * without any provider.
     */
    public static ApprovalRemarkTranslationPresenter create(Context context, UserInteractor userInteractor, ApprovalsInteractor approvalsInteractor, UpdateApprovalUseCase updateApprovalUseCase, AnalyticsTracker analyticsTracker, ModuleType2 settingsStore, String str, String str2, boolean z, TelveVoRepository telveVoRepository, FormatDateUseCaseJava formatDateUseCaseJava, GetModuleApprovalsUseCase getModuleApprovalsUseCase, ApprovalItemMapper approvalItemMapper, GetBootstrapAccountUseCase bootstrapAccountUseCase, CoroutineDispatcher coroutineScope, TicketFeatureInteractor ticketFeatureInteractor, FreddyDetectLangUseCase freddyDetectLangUseCase, FreddyTranslateLangUseCase freddyTranslateLangUseCase, CommonInteractor commonInteractor, MutableStateFlow configProvider) {
        return new ApprovalRemarkTranslationPresenter(context, userInteractor, approvalsInteractor, updateApprovalUseCase, analyticsTracker, settingsStore, str, str2, z, telveVoRepository, formatDateUseCaseJava, getModuleApprovalsUseCase, approvalItemMapper, bootstrapAccountUseCase, coroutineScope, ticketFeatureInteractor, freddyDetectLangUseCase, freddyTranslateLangUseCase, commonInteractor, configProvider);
    }

    /**
     * Each call resolves all twenty providers again, in field order from context to
     * resourceProvider. A provider that returns new instances therefore gives each presenter its
     * own copy, while one that returns a shared instance makes presenters share it. If any
     * provider or cast throws, no presenter is created.
     */
    @Override // dagger.internal.Factory
    public ApprovalRemarkTranslationPresenter get() {
        // Field names do not match what is read from them. approvalCache supplies the
        // AnalyticsTracker, featureFlags the ApprovalItemMapper, analytics the
        // GetBootstrapAccountUseCase and resourceProvider the MutableStateFlow. featureEnabled is unboxed,
        // so a null Boolean from its provider throws NullPointerException. A provider of the wrong
        // type throws ClassCastException.
        return create((Context) this.context.get(), (UserInteractor) this.userInteractor.get(), (ApprovalsInteractor) this.approvalsInteractor.get(), (UpdateApprovalUseCase) this.updateApprovalUseCase.get(), (AnalyticsTracker) this.approvalCache.get(), (ModuleType2) this.settingsStore.get(), (String) this.domainName.get(), (String) this.languageTag.get(), ((Boolean) this.featureEnabled.get()).booleanValue(), (TelveVoRepository) this.approvalRepository.get(), (FormatDateUseCaseJava) this.formatDateUseCase.get(), (GetModuleApprovalsUseCase) this.getModuleApprovalsUseCase.get(), (ApprovalItemMapper) this.featureFlags.get(), (GetBootstrapAccountUseCase) this.analytics.get(), (CoroutineDispatcher) this.coroutineScope.get(), (TicketFeatureInteractor) this.ticketFeatureInteractor.get(), (FreddyDetectLangUseCase) this.freddyDetectLangUseCase.get(), (FreddyTranslateLangUseCase) this.freddyTranslateLangUseCase.get(), (CommonInteractor) this.commonInteractor.get(), (MutableStateFlow) this.resourceProvider.get());
    }
}
