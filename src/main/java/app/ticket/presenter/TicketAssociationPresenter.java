/*
 * Drives a screen that lists tickets which can be associated with the change identified by
 * changeId, lets the user search and select them, and submits the selection. Each operation
 * chooses its backend at call time: when CHANGE_API_V2 is enabled it goes through the
 * TicketFlutterInteractor extensions, otherwise through TicketInteractor. Search text travels from
 * searchTickets into a debounced subject created in attachView, then into performSearch, which
 * cancels the previous search and replaces the list. Every subscription joins the inherited
 * disposables, and each callback checks view for null before using it.
 */
package app.ticket.presenter;

import io.reactivex.SingleSource;
import io.reactivex.Completable;

import io.reactivex.disposables.Disposable;

import io.reactivex.subjects.PublishSubject;

import app.mapping.SuspendMapperKt;
import app.presenter.BaseAccountPresenter;
import app.presenter.ErrorView;
import app.presenter.Schedulers;
import app.ticket.IncidentRecord;
import app.ticket.TicketListResponse2;
import app.ticket.detail.TicketAssociationView;
import app.ticket.mapper.TicketHeaderMapper;
import app.ticket.mapper.TicketListItemConverter;
import app.ui.NoteComposerView;

import com.talnero.helpdesk.domain.ticket.interactor.TicketInteractor;
import com.talnero.helpdesk.domain.ticket.model.Ticket;
import com.talnero.helpdesk.domain.ticket.util.TicketDomainConstants;
import com.talnero.helpdesk.domain.user.interactor.UserInteractor;
import com.talnero.helpdesk.v2.domain.ticket.interactor.TicketFlutterInteractorExtensionsKt;

import app.ticket.flutter.TicketFlutterInteractor;

import talnero.libraries.common.base.data.model.ModuleType;
import talnero.libraries.feature.flag.FeatureFlag;
import talnero.libraries.feature.flag.FeatureFlagManager;

import app.logging.Logger2;

import ticket.viewmodel.TicketListItemViewModel;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class TicketAssociationPresenter extends BaseAccountPresenter<TicketAssociationView> implements NoteComposerView {
    private static final String TAG = "S4.z";
    private TicketInteractor ticketInteractor;
    private TicketFlutterInteractor ticketFlutterRepository;
    private TicketListItemConverter ticketMapper;
    private final TicketHeaderMapper ticketListLoader;

    private String changeId;
    private TicketDomainConstants.AssociateTicketToChangeType associationType;
    /**
     * Raw search text as typed; only the debounced subscription made in startSearchDebounce reads
     * from it.
     */
    private PublishSubject searchInput;
    /**
     * The latest search or reload started by performSearch; disposing it stops its callbacks from
     * adding stale results to a list that has since been cleared.
     */
    private Disposable searchDisposable;


    public TicketAssociationPresenter(UserInteractor userInteractor, TicketInteractor ticketInteractor,
                                      TicketListItemConverter ticketMapper, String changeId,
                                      TicketDomainConstants.AssociateTicketToChangeType associationType,
                                      TicketFlutterInteractor ticketFlutterRepository,
                                      TicketHeaderMapper ticketListLoader) {
        super(userInteractor);
        this.changeId = changeId;
        this.associationType = associationType;
        this.ticketInteractor = ticketInteractor;
        this.ticketMapper = ticketMapper;
        this.ticketFlutterRepository = ticketFlutterRepository;
        this.ticketListLoader = ticketListLoader;
    }

    @Override
    public void attachView(ErrorView view) {
        super.attachView(view);
        // searchInput is only created here, so searchTickets must not run before the view is attached;
        // until then searchInput is null.
        startSearchDebounce();
    }

    /**
     * Associates every ticket that getSelectedTickets returns. A null or empty list does nothing at
     * all: no progress is shown and no request is sent.
     */
    @Override
    public void associateSelectedTickets() {
        if (view != null) {
            List<TicketListItemViewModel> selectedItemList = view.getSelectedTickets();
            if (selectedItemList != null && selectedItemList.size() > 0) {
                List<String> ticketIdList = new ArrayList<>();
                for (TicketListItemViewModel ticket : selectedItemList) {
                    ticketIdList.add(ticket.getTicketId());
                }

                view.showProgressDialog();

                // The flag is read on every call, so a change to it affects the next association
                // without recreating the presenter.
                Completable completable = FeatureFlagManager.INSTANCE.isEnabled(FeatureFlag.CHANGE_API_V2)
                        ? associateTicketsRx(ticketIdList) : associateTickets(ticketIdList);

                Disposable disposable = completable
                        .compose(Schedulers.observableSchedulers())
                        .subscribe(this::onAssociateFinished, this::showAssociateError);

                disposables.add(disposable);
            }
        }
    }


    private Completable associateTickets(List<String> ticketIdList) {
        return ticketInteractor.associateTicketsToChange(changeId, associationType, ticketIdList);
    }

    /**
     * The v2 path names its target by ModuleType.CHANGES plus changeId and needs the association
     * type converted with toTicketAssociationType.
     */
    private Completable associateTicketsRx(List<String> ticketIdList) {
        return TicketFlutterInteractorExtensionsKt.associateTicketRx(
                ticketFlutterRepository,
                ModuleType.CHANGES,
                changeId,
                ticketIdList,
                associationType.toTicketAssociationType()
        );
    }

    @Override
    public void searchTickets(String searchString) {
        // Only emits into the subject; the search runs once per pause in input. Example: "ne",
        // "net", "netw" pushed less than a second apart lead to a single search for "netw", one
        // second after the last one.
        searchInput.onNext(searchString);
    }

    @Override
    public void loadTickets() {
        if (view != null) {
            // Cancels a pending search so its results cannot be appended after the list below is
            // cleared for the full reload.
            if (searchDisposable != null) {
                searchDisposable.dispose();
            }
            view.hideSearchBox();
            view.hideAssociateButton();
            view.clearAdapter();
            view.showLoading();

            Disposable disposable = FeatureFlagManager.INSTANCE.isEnabled(FeatureFlag.CHANGE_API_V2)
                    ? loadTicketsRx() : loadTicketsLegacy();
            disposables.add(disposable);
        }
    }

    @Override
    public void toggleTicket(int position, TicketListItemViewModel item) {
        if (view != null) {
            // The view owns the selection, so the count is read back after toggling; deselecting
            // the only selected ticket gives 0 and hides the button.
            view.toggleItem(position);

            int selectedItemCount = view.getSelectedCount();
            if (selectedItemCount > 0) {
                view.updateAssociateButtonCount(selectedItemCount);
            } else {
                view.hideAssociateButton();
            }
        }
    }

    private void showAssociateError(Throwable error) {
        if (view != null) {
            view.hideLoadingIndicator();
            handleError(error, ErrorDisplay.Message);
        }
    }

    private void onAssociateFinished() {
        if (view != null) {
            view.hideLoadingIndicator();
            view.finishAssociation();
        }
    }

    private void startSearchDebounce() {
        searchInput = PublishSubject.create();
        // debounce drops each value that is followed by another within 1000 ms and emits on
        // RxJava's computation scheduler, so observeOn moves back to the main thread before
        // performSearch touches the view.
        Disposable disposable = searchInput.debounce(1000L, TimeUnit.MILLISECONDS)
                .observeOn(Schedulers.mainThreadScheduler())
                .subscribe(s -> performSearch((String) s), throwable -> logError((Throwable) throwable));
        disposables.add(disposable);
    }

    private void performSearch(String searchString) {
        if (view != null) {
            // Only the newest search stays alive; a slower earlier request is disposed so its
            // results never reach the cleared list.
            if (searchDisposable != null) {
                searchDisposable.dispose();
            }

            view.clearAdapter();
            view.hideAssociateButton();
            view.showLoading();

            // With the flag on, blank text (empty or whitespace only) reloads the full list
            // instead of searching; the legacy path sends any text, blank included, to the search
            // call.
            if (FeatureFlagManager.INSTANCE.isEnabled(FeatureFlag.CHANGE_API_V2)) {
                if (!searchString.isBlank()) {
                    searchDisposable = searchTicketsInAssociation(searchString);
                } else {
                    searchDisposable = loadTicketsRx();
                }
            } else {
                searchDisposable = searchTicketsLegacy(searchString);
            }
            disposables.add(searchDisposable);
        }
    }

    private Disposable searchTicketsInAssociation(String searchString) {
        return TicketFlutterInteractorExtensionsKt.searchTicketsInAssociationListRx(
                ticketFlutterRepository,
                ModuleType.CHANGES,
                associationType.toTicketAssociationType(),
                searchString
        )
                .toObservable()
                .concatMapIterable(TicketListResponse2::getTickets)
                .flatMapSingle(this::fetchTicketsForPage)
                .toList()
                .compose(Schedulers.completableSchedulers())
                .subscribe(this::showTicketList, this::showSearchFailure);
    }

    private Disposable searchTicketsLegacy(String searchString) {
        return ticketInteractor.searchTicketsForAssociatingItToChange(changeId, associationType, searchString)
                .toObservable()
                .concatMapIterable(TicketAssociationPresenter::listAsIterableCopy)
                .flatMapSingle(ticketMapper::toSingle)
                .toList()
                .compose(Schedulers.completableSchedulers())
                .subscribe(this::showTicketList, this::showSearchFailure);
    }

    private void showSearchFailure(Throwable error) {
        if (view != null) {
            view.hideLoading();
            handleError(error, ErrorDisplay.Message);
        }
    }

    private void showTicketListFailure(Throwable error) {
        if (view != null) {
            view.hideLoading();
            handleError(error, ErrorDisplay.Message);
        }
    }

    private void showLoadedTickets(List<TicketListItemViewModel> tickets) {
        if (view != null) {
            // Only the full-list callbacks show the search box, which loadTickets hid, so
            // searching becomes available once a full load succeeds.
            view.showSearchBox();
            view.hideLoading();
            view.addTickets(tickets);
        }
    }

    private Disposable loadTicketsLegacy() {
        return ticketInteractor.getTicketsForAssociatingItToChange(changeId, associationType)
                .toObservable()
                .flatMapIterable(TicketAssociationPresenter::listAsIterable)
                .flatMapSingle(ticketMapper::toSingle)
                .toList()
                .compose(Schedulers.completableSchedulers())
                .subscribe(this::showLoadedTickets, this::showTicketListFailure);
    }

    private Disposable loadTicketsRx() {
        return TicketFlutterInteractorExtensionsKt.getTicketListForAssociationRx(
                ticketFlutterRepository,
                ModuleType.CHANGES,
                changeId,
                associationType.toTicketAssociationType(),
                1L
        )
                .toObservable()
                .concatMapIterable(TicketListResponse2::getTickets)
                .concatMapSingle(this::fetchTicketsForSearchPage)
                .toList()
                .compose(Schedulers.completableSchedulers())
                .subscribe(this::showLoadedTickets, this::showTicketListFailure);
    }

    /**
     * Wraps the record in the mapper's Input and adapts ticketListLoader through mapBlocking into
     * a SingleSource for the Rx chains; fetchTicketsForSearchPage below does the same for
     * loadTicketsRx.
     */
    private SingleSource<TicketListItemViewModel> fetchTicketsForPage(IncidentRecord record) {
        return SuspendMapperKt.mapBlocking(
                ticketListLoader,
                new TicketHeaderMapper.Input(record)
        );
    }

    private SingleSource<TicketListItemViewModel> fetchTicketsForSearchPage(IncidentRecord record) {
        return SuspendMapperKt.mapBlocking(
                ticketListLoader,
                new TicketHeaderMapper.Input(record)
        );
    }

    private void showTicketList(List<TicketListItemViewModel> tickets) {
        if (view != null) {
            view.hideLoading();
            view.addTickets(tickets);
        }
    }

    private static void logError(Throwable error) {
        Logger2.error(TAG, error);
    }

    /**
     * Returns the same list, not a copy, only retyping it for the flatMapIterable method
     * reference; listAsIterableCopy does exactly the same.
     */
    private static Iterable <Ticket> listAsIterable(List<Ticket> tickets) {
        return tickets;
    }

    private static Iterable <Ticket> listAsIterableCopy(List<Ticket> tickets) {
        return tickets;
    }
}
