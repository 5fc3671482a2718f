/*
 * Loads the right-hand menu for one entity; subclasses supply the view and decide when to call
 * showEmptyState. showEmptyState maps the module to a ModuleType and runs GetRHSMenuListUseCase
 * for the numeric entityId. Each RHSMenuItem is mapped in order through menuItemStore.
 * onMenuLoaded sorts the collected view models by type and passes them to the view, which it casts
 * to ResponseUtil. Failures go to handleError as a message.
 */
package app.rhs.presenter;

import io.reactivex.SingleSource;

import io.reactivex.disposables.Disposable;

import account.ModuleType2;

import app.converters.RhsMenuItemMapper;
import app.formfield.ModuleTypeMapper;
import app.mapping.SuspendMapperKt;
import app.presenter.BaseAccountPresenter;
import app.presenter.Schedulers;
import app.rhs.RhsMenuItemViewModel;

import com.talnero.helpdesk.domain.common.interactor.FSCommonInteractor;
import com.talnero.helpdesk.domain.user.interactor.UserInteractor;
import com.talnero.helpdesk.v2.domain.base.extension.UseCaseExtensionKt;

import talnero.libraries.common.base.data.model.ModuleType;
import talnero.libraries.common.business.data.model.RHSMenuItem;
import talnero.libraries.common.business.domain.usecase.GetRHSMenuListUseCase;

import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import menu.ResponseUtil;

public abstract class RhsMenuPresenter extends BaseAccountPresenter {
    private FSCommonInteractor commonInteractor;
    private RhsMenuItemMapper menuItemStore;
    private GetRHSMenuListUseCase menuUseCase;
    private ModuleType2 moduleSource;
    /**
     * Protected so that subclasses can read the entity id they were built with.
     */
    protected String entityId;

    public RhsMenuPresenter(
            UserInteractor userInteractor,
            FSCommonInteractor commonInteractor,
            ModuleType2 moduleSource,
            String entityId,
            GetRHSMenuListUseCase menuUseCase,
            RhsMenuItemMapper menuItemStore) {
        super(userInteractor);
        this.commonInteractor = commonInteractor;
        this.moduleSource = moduleSource;
        this.entityId = entityId;
        this.menuUseCase = menuUseCase;
        this.menuItemStore = menuItemStore;
    }

    private void onMenuError(Throwable throwable) {
        if (this.view != null) {
            handleError(throwable, BaseAccountPresenter.ErrorDisplay.Message);
        }
    }

    /**
     * Collections.sort is stable, so items of the same type keep the use case's order; ordinals 2,
     * 0, 2 become 0, 2, 2.
     */
    private void onMenuLoaded(List<RhsMenuItemViewModel> viewModels) {
        if (this.view != null) {
            // Order menu items by their type
            Collections.sort(viewModels, Comparator.comparingInt(RhsMenuPresenter::sortKey));
            ((ResponseUtil) this.view).showMenuItems(viewModels);
        }
    }

    /**
     * Sorting follows the declaration order of the menu item type enum, so reordering its
     * constants reorders the menu.
     */
    private static int sortKey(RhsMenuItemViewModel item) {
        return item.getMenuItemType().ordinal();
    }

    private static Iterable<?> asIterable(List<?> list) {
        return list;
    }

    private SingleSource<RhsMenuItemViewModel> createItemRequest(RHSMenuItem rhsMenuItem) {
        return SuspendMapperKt.mapBlocking(this.menuItemStore, new RhsMenuItemMapper.Input(rhsMenuItem));
    }

    protected void showEmptyState() {
        if (this.view != null) {
            ModuleType moduleType = ModuleTypeMapper.toModuleType(this.moduleSource);
            // Nothing loads, and no error is shown, when the module has no ModuleType or entityId
            // is null; a non-numeric entityId throws from Long.parseLong.
            if (moduleType != null && this.entityId != null) {
                GetRHSMenuListUseCase.Input input = new GetRHSMenuListUseCase.Input(moduleType, Long.parseLong(this.entityId));
                // concatMap keeps the use case's order before sorting, and an empty menu reaches
                // showMenuItems as an empty list.
                Disposable subscription = UseCaseExtensionKt.invokeRX(this.menuUseCase, input)
                        .toObservable()
                        .concatMapIterable(list -> asIterable((List<?>) list))
                        .concatMapSingle(m -> createItemRequest((RHSMenuItem) m))
                        .toList()
                        .compose(Schedulers.completableSchedulers())
                        .subscribe(list -> onMenuLoaded((List) list), this::onMenuError);
                this.disposables.add(subscription);
            }
        }
    }
}
