/*
 * Loads and shows the detail of one requested catalog item. refresh runs the detail use case with
 * the item id and requested item id from the args. The fetched item and the args' requested item
 * are then mapped together into a view model and handed to the attached RequestedItemView.
 * Progress shows before the request and is hidden on either success or failure. Results that
 * arrive after the view is gone are dropped.
 */
package app.ticket.presenter;

import app.mapping.SuspendMapperKt;
import app.presenter.BaseAccountPresenter;
import app.presenter.ErrorView;
import app.presenter.Schedulers;
import app.ticket.detail.RequestedItemView;
import app.ticket.mapper2.RequestedCatalogItemMapper;

import app.ui.RefreshView;

import assets.RequestedItemArgs;

import io.reactivex.SingleSource;

import io.reactivex.disposables.Disposable;

import ticket.viewmodel.RequestedItemViewModel;
import ticket.viewmodel.TicketRequestedItemDetail;

import com.talnero.helpdesk.domain.user.interactor.UserInteractor;
import com.talnero.helpdesk.v2.domain.base.extension.UseCaseExtensionKt;

import talnero.libraries.ticket.lib.data.model.servicerequest.RequestedCatalogItem;
import talnero.libraries.ticket.lib.domain.usecase.GetRequestedItemDetailUseCase;

public class RequestedItemDetailPresenter extends BaseAccountPresenter implements RefreshView {

    private GetRequestedItemDetailUseCase itemDetailUseCase;
    private RequestedCatalogItemMapper itemDetailMapper;
    private RequestedItemArgs itemArgsProvider;

    public RequestedItemDetailPresenter(
            UserInteractor userInteractor,
            GetRequestedItemDetailUseCase itemDetailUseCase,
            RequestedCatalogItemMapper itemDetailMapper,
            RequestedItemArgs itemArgsProvider
    ) {
        super(userInteractor);
        this.itemDetailUseCase = itemDetailUseCase;
        this.itemDetailMapper = itemDetailMapper;
        this.itemArgsProvider = itemArgsProvider;
    }

    public void attachDetailView(RequestedItemView view) {
        // Calls super because attachView is overridden to land here, and calling it directly would
        // recurse.
        super.attachView(view);
    }

    @Override
    public void attachView(ErrorView view) {
        attachDetailView((RequestedItemView) view);
    }

    @Override
    public void refresh() {
        // With no view there is nothing to show, so no request starts.
        if (view == null) return;

        ((RequestedItemView) view).showProgress();
        // The requested item must be a TicketRequestedItemDetail.TicketRequestedItemDetailAgent. Any other kind throws
        // ClassCastException here, on the calling thread, before the request starts.
        Disposable disposable = UseCaseExtensionKt.invokeRX(
                itemDetailUseCase,
                new GetRequestedItemDetailUseCase.Input(
                        itemArgsProvider.getItemId(),
                        ((TicketRequestedItemDetail.TicketRequestedItemDetailAgent) itemArgsProvider.getRequestedItem()).getRequestedItemId()
                )
        )
                .flatMap(this::createRequest)
                .compose(Schedulers.completableSchedulers())
                .subscribe(this::showDetails, this::showError);
        // Kept with the presenter's other subscriptions so it can be disposed along with them.
        disposables.add(disposable);
    }

    private void showError(Throwable e) {
        if (view != null) {
            ((RequestedItemView) view).hideProgress();
            // Progress is hidden before the error is handed on, so the spinner never outlives the
            // request.
            handleError(e, ErrorDisplay.Message);
        }
    }

    private void showDetails(RequestedItemViewModel itemDetails) {
        if (view != null) {
            ((RequestedItemView) view).hideProgress();
            ((RequestedItemView) view).showRequestedItem(itemDetails);
        }
    }


    /**
     * The mapper gets both the fetched item and the same TicketRequestedItemDetailAgent that refresh cast, so the same
     * type rule applies.
     */
    private SingleSource<RequestedItemViewModel> createRequest(RequestedCatalogItem catalogItem) {
        return SuspendMapperKt.mapBlocking(itemDetailMapper, new RequestedCatalogItemMapper.Input(catalogItem, (TicketRequestedItemDetail.TicketRequestedItemDetailAgent) itemArgsProvider.getRequestedItem()));
    }
}
