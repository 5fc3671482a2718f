/*
 * Dagger factory that assembles a change detail presenter from seventeen dependencies. The
 * constructor, or create, stores one javax.inject.Provider per dependency. get() asks each
 * provider once, casts the value to its expected type and passes all seventeen in a fixed order to
 * provide. provide hands them to ChangeDetailFactory.Companion.createPresenter, rejects a null
 * result and returns the presenter typed as SsoLoginView. Each get() repeats every provider
 * lookup, so whether instances are shared depends on how those providers are scoped.
 */
package app.change;

import app.analytics2.AnalyticsTracker;
import app.change.di.ChangeActionUseCase;
import app.change.di.ChangeDetailMapper;
import app.change.di.ChangeFieldMapper;
import app.change.di.ChangeMapper;
import app.change.di.ChangeStatusMapper;
import app.change.di.ChangeWindowConverter;
import app.login.contract.SsoLoginView;

import android.content.Context;

import com.talnero.helpdesk.domain.change.interactor.ChangeInteractor;
import com.talnero.helpdesk.domain.common.interactor.FSCommonInteractor;
import com.talnero.helpdesk.domain.user.interactor.UserInteractor;

import talnero.features.change.domain.usecase.ChangeDetailUseCase;
import talnero.features.change.domain.usecase.ChangeFormFieldsUseCase;
import talnero.libraries.approval.lib.domain.IsParallelApprovalEnabledUseCase;
import talnero.libraries.common.business.domain.usecase.GetWebViewResourceResponseUseCase;

import interactor.ChangeInteractor3;

public final class ChangeApprovalPresenterFactory implements dagger.internal.Factory {
    /**
     * Every field has the type javax.inject.Provider, so the field, constructor, create and provide orders must
     * be kept in step by hand. A misplaced input is caught, if at all, only by a cast in get().
     */
    private final javax.inject.Provider userInteractorProvider;

    /**
     * Position 2; its value is cast to Context, the only platform type among the inputs.
     */
    private final javax.inject.Provider contextProvider;

    private final javax.inject.Provider commonInteractorProvider;

    /**
     * Position 4, cast to ChangeInteractor. changeInteractor3Provider at position 15 is cast to
     * ChangeInteractor3, so swapping the two fails with ClassCastException in get().
     */
    private final javax.inject.Provider changeInteractorProvider;

    private final javax.inject.Provider getWebViewResourceResponseUseCaseProvider;

    private final javax.inject.Provider analyticsTrackerProvider;

    /**
     * Positions 7 to 9 hold three mappers of different types (detail, field, status); their casts
     * in get() catch a swap among them at run time.
     */
    private final javax.inject.Provider changeDetailMapperProvider;

    private final javax.inject.Provider changeFieldMapperProvider;

    private final javax.inject.Provider changeStatusMapperProvider;

    private final javax.inject.Provider changeActionUseCaseProvider;

    private final javax.inject.Provider changeWindowConverterProvider;

    /**
     * Position 12 and the only String input, cast to String in get(). It sits between the window
     * converter and the detail use case in every parameter list.
     */
    private final javax.inject.Provider changeIdProvider;

    private final javax.inject.Provider changeDetailUseCaseProvider;

    private final javax.inject.Provider changeMapperProvider;

    /**
     * Position 15; it is resolved after changeId and before the parallel approval use case.
     */
    private final javax.inject.Provider changeInteractor3Provider;

    private final javax.inject.Provider isParallelApprovalEnabledUseCaseProvider;

    /**
     * Last of the seventeen inputs. A new dependency added after it must also go last in the
     * constructor, create, provide and get().
     */
    private final javax.inject.Provider changeFormFieldsUseCaseProvider;

    /**
     * Stores each provider as given without calling it; no provider is asked for a value until
     * get().
     */
    public ChangeApprovalPresenterFactory(javax.inject.Provider userInteractorProvider, javax.inject.Provider contextProvider, javax.inject.Provider commonInteractorProvider, javax.inject.Provider changeInteractorProvider, javax.inject.Provider getWebViewResourceResponseUseCaseProvider, javax.inject.Provider analyticsTrackerProvider, javax.inject.Provider changeDetailMapperProvider, javax.inject.Provider changeFieldMapperProvider, javax.inject.Provider changeStatusMapperProvider, javax.inject.Provider changeActionUseCaseProvider, javax.inject.Provider changeWindowConverterProvider, javax.inject.Provider changeIdProvider, javax.inject.Provider changeDetailUseCaseProvider, javax.inject.Provider changeMapperProvider, javax.inject.Provider changeInteractor3Provider, javax.inject.Provider isParallelApprovalEnabledUseCaseProvider, javax.inject.Provider changeFormFieldsUseCaseProvider) {
        this.userInteractorProvider = userInteractorProvider;
        this.contextProvider = contextProvider;
        this.commonInteractorProvider = commonInteractorProvider;
        this.changeInteractorProvider = changeInteractorProvider;
        this.getWebViewResourceResponseUseCaseProvider = getWebViewResourceResponseUseCaseProvider;
        this.analyticsTrackerProvider = analyticsTrackerProvider;
        this.changeDetailMapperProvider = changeDetailMapperProvider;
        this.changeFieldMapperProvider = changeFieldMapperProvider;
        this.changeStatusMapperProvider = changeStatusMapperProvider;
        this.changeActionUseCaseProvider = changeActionUseCaseProvider;
        this.changeWindowConverterProvider = changeWindowConverterProvider;
        this.changeIdProvider = changeIdProvider;
        this.changeDetailUseCaseProvider = changeDetailUseCaseProvider;
        this.changeMapperProvider = changeMapperProvider;
        this.changeInteractor3Provider = changeInteractor3Provider;
        this.isParallelApprovalEnabledUseCaseProvider = isParallelApprovalEnabledUseCaseProvider;
        this.changeFormFieldsUseCaseProvider = changeFormFieldsUseCaseProvider;
    }

    /**
     * Static entry point with the same parameter order as the constructor, to which it passes
     * every argument unchanged.
     */
    public static ChangeApprovalPresenterFactory create(javax.inject.Provider userInteractorProvider, javax.inject.Provider contextProvider, javax.inject.Provider commonInteractorProvider, javax.inject.Provider changeInteractorProvider, javax.inject.Provider getWebViewResourceResponseUseCaseProvider, javax.inject.Provider analyticsTrackerProvider, javax.inject.Provider changeDetailMapperProvider, javax.inject.Provider changeFieldMapperProvider, javax.inject.Provider changeStatusMapperProvider, javax.inject.Provider changeActionUseCaseProvider, javax.inject.Provider changeWindowConverterProvider, javax.inject.Provider changeIdProvider, javax.inject.Provider changeDetailUseCaseProvider, javax.inject.Provider changeMapperProvider, javax.inject.Provider changeInteractor3Provider, javax.inject.Provider isParallelApprovalEnabledUseCaseProvider, javax.inject.Provider changeFormFieldsUseCaseProvider) {
        return new ChangeApprovalPresenterFactory(userInteractorProvider, contextProvider, commonInteractorProvider, changeInteractorProvider, getWebViewResourceResponseUseCaseProvider, analyticsTrackerProvider, changeDetailMapperProvider, changeFieldMapperProvider, changeStatusMapperProvider, changeActionUseCaseProvider, changeWindowConverterProvider, changeIdProvider, changeDetailUseCaseProvider, changeMapperProvider, changeInteractor3Provider, isParallelApprovalEnabledUseCaseProvider, changeFormFieldsUseCaseProvider);
    }

    /**
     * Builds the presenter directly from resolved values, without the providers.
     * checkNotNullFromProvides throws NullPointerException if createPresenter returns null, so no
     * null comes back from here. The result is then cast to SsoLoginView.
     */
    public static SsoLoginView provide(UserInteractor userInteractor, Context context, FSCommonInteractor commonInteractor, ChangeInteractor changeInteractor, GetWebViewResourceResponseUseCase getWebViewResourceResponseUseCase, AnalyticsTracker analyticsTracker, ChangeDetailMapper changeDetailMapper, ChangeFieldMapper changeFieldMapper, ChangeStatusMapper changeStatusMapper, ChangeActionUseCase changeActionUseCase, ChangeWindowConverter changeWindowConverter, String changeId, ChangeDetailUseCase changeDetailUseCase, ChangeMapper changeMapper, ChangeInteractor3 changeInteractor3, IsParallelApprovalEnabledUseCase isParallelApprovalEnabledUseCase, ChangeFormFieldsUseCase changeFormFieldsUseCase) {
        return (SsoLoginView)dagger.internal.Preconditions.checkNotNullFromProvides(ChangeDetailFactory.Companion.createPresenter(userInteractor, context, commonInteractor, changeInteractor, getWebViewResourceResponseUseCase, analyticsTracker, changeDetailMapper, changeFieldMapper, changeStatusMapper, changeActionUseCase, changeWindowConverter, changeId, changeDetailUseCase, changeMapper, changeInteractor3, isParallelApprovalEnabledUseCase, changeFormFieldsUseCase));
    }

    @Override
    public SsoLoginView get() {
        // Resolves the providers one by one in field order. A provider that throws stops get()
        // before provide is reached, and a value of the wrong type fails its cast with
        // ClassCastException.
        UserInteractor userInteractor = (UserInteractor)this.userInteractorProvider.get();
        Context context = (Context)this.contextProvider.get();
        FSCommonInteractor commonInteractor = (FSCommonInteractor)this.commonInteractorProvider.get();
        ChangeInteractor changeInteractor = (ChangeInteractor)this.changeInteractorProvider.get();
        GetWebViewResourceResponseUseCase getWebViewResourceResponseUseCase = (GetWebViewResourceResponseUseCase)this.getWebViewResourceResponseUseCaseProvider.get();
        AnalyticsTracker analyticsTracker = (AnalyticsTracker)this.analyticsTrackerProvider.get();
        ChangeDetailMapper changeDetailMapper = (ChangeDetailMapper)this.changeDetailMapperProvider.get();
        ChangeFieldMapper changeFieldMapper = (ChangeFieldMapper)this.changeFieldMapperProvider.get();
        ChangeStatusMapper changeStatusMapper = (ChangeStatusMapper)this.changeStatusMapperProvider.get();
        ChangeActionUseCase changeActionUseCase = (ChangeActionUseCase)this.changeActionUseCaseProvider.get();
        ChangeWindowConverter changeWindowConverter = (ChangeWindowConverter)this.changeWindowConverterProvider.get();
        // A null from changeIdProvider passes the cast and is handed to provide as is.
        String changeId = (String)this.changeIdProvider.get();
        ChangeDetailUseCase changeDetailUseCase = (ChangeDetailUseCase)this.changeDetailUseCaseProvider.get();
        ChangeMapper changeMapper = (ChangeMapper)this.changeMapperProvider.get();
        ChangeInteractor3 changeInteractor3 = (ChangeInteractor3)this.changeInteractor3Provider.get();
        IsParallelApprovalEnabledUseCase isParallelApprovalEnabledUseCase = (IsParallelApprovalEnabledUseCase)this.isParallelApprovalEnabledUseCaseProvider.get();
        ChangeFormFieldsUseCase changeFormFieldsUseCase = (ChangeFormFieldsUseCase)this.changeFormFieldsUseCaseProvider.get();
        // Every argument has a distinct declared type, so a reordered call here fails to compile
        // rather than swapping values.
        return provide(userInteractor, context, commonInteractor, changeInteractor, getWebViewResourceResponseUseCase, analyticsTracker, changeDetailMapper, changeFieldMapper, changeStatusMapper, changeActionUseCase, changeWindowConverter, changeId, changeDetailUseCase, changeMapper, changeInteractor3, isParallelApprovalEnabledUseCase, changeFormFieldsUseCase);
    }
}
