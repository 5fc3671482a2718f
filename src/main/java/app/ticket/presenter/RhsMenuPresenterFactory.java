/*
 * Builds RhsMenuPresenter instances for dependency injection from eight Providers: context, user
 * interactor, common interactor, module type, entity id, the RHS menu list use case, the menu item
 * mapper and analytics. get() resolves every Provider on each call, casts each value to the
 * presenter constructor's parameter type and passes them through the static createPresenter.
 * Wiring code can also call createPresenter directly with resolved values, and create builds the
 * factory itself.
 */
package app.ticket.presenter;

import app.analytics2.AnalyticsTracker;
import app.converters.RhsMenuItemMapper;

import account.ModuleType2;

import javax.inject.Provider;

import android.content.Context;

import com.talnero.helpdesk.domain.common.interactor.FSCommonInteractor;
import com.talnero.helpdesk.domain.user.interactor.UserInteractor;

import talnero.libraries.common.business.domain.usecase.GetRHSMenuListUseCase;

import dagger.internal.Factory;

public final class RhsMenuPresenterFactory implements Factory {
    private final Provider commonInteractor;

    private final Provider context;

    /**
     * Supplies the entity id, cast to String in get().
     */
    private final Provider entityId;

    private final Provider rhsMenuItemMapper;

    private final Provider userInteractor;

    private final Provider analytics;

    private final Provider getRHSMenuListUseCase;

    /**
     * Supplies the ModuleType2 value that createPresenter receives just before entityId.
     */
    private final Provider moduleType;

    /**
     * Parameter order is context, user interactor, common interactor, module type, entity id, use
     * case, mapper, analytics. This differs from the field declaration order, and create and
     * createPresenter follow this same order.
     */
    public RhsMenuPresenterFactory(Provider context, Provider userInteractor,
                                   Provider commonInteractor,
                                   Provider moduleType, Provider entityId,
                                   Provider getRHSMenuListUseCase,
                                   Provider rhsMenuItemMapper,
                                   Provider analytics) {
        this.context = context;
        this.userInteractor = userInteractor;
        this.commonInteractor = commonInteractor;
        this.moduleType = moduleType;
        this.entityId = entityId;
        this.getRHSMenuListUseCase = getRHSMenuListUseCase;
        this.rhsMenuItemMapper = rhsMenuItemMapper;
        this.analytics = analytics;
    }

    @Override
    public RhsMenuPresenter get() {
        // Each call yields a new presenter. A Provider value of the wrong type throws
        // ClassCastException at its cast, while a null value passes its cast unchanged.
        return createPresenter((Context) context.get(), (UserInteractor) userInteractor.get(),
                (FSCommonInteractor) commonInteractor.get(),
                (ModuleType2) moduleType.get(), (String) entityId.get(),
                (GetRHSMenuListUseCase) getRHSMenuListUseCase.get(),
                (RhsMenuItemMapper) rhsMenuItemMapper.get(),
                (AnalyticsTracker) analytics.get());
    }

    public static RhsMenuPresenterFactory create(Provider context,
                                                 Provider userInteractor,
                                                 Provider commonInteractor,
                                                 Provider moduleType,
                                                 Provider entityId,
                                                 Provider getRHSMenuListUseCase,
                                                 Provider rhsMenuItemMapper,
                                                 Provider analytics) {

        // Only stores the Providers; nothing is resolved until get().
        return new RhsMenuPresenterFactory(context, userInteractor, commonInteractor, moduleType,
                entityId, getRHSMenuListUseCase, rhsMenuItemMapper, analytics);

    }

    public static RhsMenuPresenter createPresenter(Context context,
                                                   UserInteractor userInteractor,
                                                   FSCommonInteractor commonInteractor,
                                                   ModuleType2 moduleType,
                                                   String entityId,
                                                   GetRHSMenuListUseCase getRHSMenuListUseCase,
                                                   RhsMenuItemMapper rhsMenuItemMapper,
                                                   AnalyticsTracker analytics) {
        // Arguments go to the RhsMenuPresenter constructor in the same order they arrive.
        return new RhsMenuPresenter(context, userInteractor, commonInteractor, moduleType,
                entityId, getRHSMenuListUseCase, rhsMenuItemMapper, analytics);
    }
}
