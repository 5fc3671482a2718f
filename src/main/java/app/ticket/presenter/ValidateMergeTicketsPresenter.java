/*
 * Drives the ticket merge screen. It loads the selected tickets, lets the user pick a primary one,
 * validates the merge through the validation use case and shows a confirmation. loadTickets sorts
 * the initial TicketMerge2 list by creation time, maps each ticket through the
 * TicketMergeItemMapper into a view model and adds the results to the TicketMergeView, proposing
 * the first as primary. validateMerge splits the view's items into one target and the sources, and
 * validateMergeTickets sends their numeric ids for validation. The response decides whether all
 * sources or only the accepted ones are offered for confirmation.
 */
package app.ticket.presenter;

import language.FsPirateLanguage;

import io.reactivex.SingleSource;
import io.reactivex.Observable;

import io.reactivex.disposables.Disposable;

import app.mapping.SuspendMapperKt;
import app.presenter.BaseAccountPresenter;
import app.presenter.Schedulers;
import app.ticket.detail.TicketMergeView;
import app.ticket.mapper2.TicketMergeItemMapper;
import app.ui.FilterView;
import ticket.viewmodel.TicketMergeItemViewModel;

import com.talnero.helpdesk.R;
import com.talnero.helpdesk.domain.user.interactor.UserInteractor;
import com.talnero.helpdesk.v2.domain.base.extension.UseCaseExtensionKt;

import talnero.features.ticket.data.model.actions.TicketMerge2;
import talnero.features.ticket.data.model.actions.ValidateMergeTicketsParam;
import talnero.features.ticket.data.model.merge.ValidateMergeResponse;
import talnero.features.ticket.domain.model.MergeTicketsError;
import talnero.features.ticket.domain.usecase.actions.ValidateMergeTicketsUseCase;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.stream.Collectors;

import app.logging.Logger2;

public class ValidateMergeTicketsPresenter extends BaseAccountPresenter implements FilterView {
    private static final String TAG = "S4.g5";

    private ValidateMergeTicketsUseCase validateMergeUseCase;
    private FsPirateLanguage stringResolver;
    private TicketMergeItemMapper mergeRepository;
    /**
     * loadTickets sorts this list in place, so the caller's list is reordered too; when it is
     * null, nothing is loaded.
     */
    private List<TicketMerge2> selectedTickets;

    public ValidateMergeTicketsPresenter(
            UserInteractor userInteractor,
            ValidateMergeTicketsUseCase validateMergeUseCase,
            FsPirateLanguage stringResolver,
            TicketMergeItemMapper mergeRepository,
            List<TicketMerge2> selectedTickets
    ) {
        super(userInteractor);
        this.validateMergeUseCase = validateMergeUseCase;
        this.stringResolver = stringResolver;
        this.mergeRepository = mergeRepository;
        this.selectedTickets = selectedTickets;
    }

    private void logMergeError(Throwable t) {
        Logger2.error(TAG, t);
    }

    /**
     * The first item, which is the oldest after loadTickets sorts the list, is proposed as the
     * merge target.
     */
    private void onMergeSourcesLoaded(List<TicketMergeItemViewModel> list) {
        if (view != null) {
            ((TicketMergeView) view).addItems(list);
            if (!list.isEmpty()) {
                String displayId = list.get(0).getDisplayId();
                if (displayId != null) {
                    ((TicketMergeView) view).setPrimaryTicketId(displayId);
                }
            }
            updateMergeButtons();
        }
    }

    /**
     * Adapts the mapper to a Single through mapBlocking, so each ticket is converted as one step
     * of the loadTickets stream.
     */
    private SingleSource<TicketMergeItemViewModel> mergeTicket(TicketMerge2 ticket2) {
        return SuspendMapperKt.mapBlocking(mergeRepository, ticket2);
    }

    /**
     * Display ids must be numeric; a non-numeric one throws NumberFormatException.
     */
    private static Long parseTicketId(TicketMergeItemViewModel ticket) {
        return Long.parseLong(ticket.getDisplayId());
    }

    private void onValidateMergeResponse(TicketMergeItemViewModel target, List<TicketMergeItemViewModel> sources, ValidateMergeResponse response) {
        applyValidationResult(response, target, sources);
    }

    private void showMergeError(Throwable t) {
        if (view != null) {
            ((TicketMergeView) view).hideProgress();
            // A MergeTicketsError shows its own message as a toast; any other error goes to the
            // shared handler as a message.
            if (t instanceof MergeTicketsError) {
                MergeTicketsError mergeError = (MergeTicketsError) t;
                ((TicketMergeView) view).showToastMessage(mergeError.getMessage());
            } else {
                handleError(t, ErrorDisplay.Message);
            }
        }
    }

    private void applyValidationResult(ValidateMergeResponse response,
                                       TicketMergeItemViewModel target,
                                       List<TicketMergeItemViewModel> sources) {
        if (view != null) {
            ((TicketMergeView) view).hideProgress();
            // Only counts are compared. When the response accepts as many source ids as were sent,
            // every source is confirmed unchanged; otherwise a warning is shown. Example: with
            // sources 11, 12 and 13 and accepted ids 11 and 13, the warning appears and only 11
            // and 13 are offered.
            if (response.getSource().getTicketIds().size() == sources.size()) {
                ((TicketMergeView) view).showMergeConfirmation(target, sources);
            } else {
                // Keep only the source tickets the validation accepted.
                List<TicketMergeItemViewModel> validSources = new ArrayList<>();
                for (TicketMergeItemViewModel item : sources) {
                    // Each display id is parsed to a Long before it is looked up among the
                    // response's accepted ids.
                    if (response.getSource().getTicketIds().contains
                            (Long.parseLong(item.getDisplayId()))) {
                        validSources.add(item);
                    }
                }
                ((TicketMergeView) view).showError(stringResolver.getString(
                        R.string.validate_merge_response_warning_touples));
                ((TicketMergeView) view).showMergeConfirmation(target, validSources);
            }
        }
    }

    private void updateMergeButtons() {
        if (view != null) {
            // The count comes from the view's current selection, not from the loaded list, so
            // every path that adds items calls this again.
            if (((TicketMergeView) view).getSelectedTickets().size() >= 2) {
                ((TicketMergeView) view).showMergeButton();
            } else {
                ((TicketMergeView) view).hideMergeButton();
            }
        }
    }

    private void validateMergeTickets(final TicketMergeItemViewModel mergeTarget,
                                      final List<TicketMergeItemViewModel> mergeSource) {
        if (view != null) {
            ((TicketMergeView) view).showProgress();
            // Target and source ids are parsed before the request is made, so a non-numeric
            // display id throws here instead of reaching the error callback.
            ValidateMergeTicketsParam param = new ValidateMergeTicketsParam(
                    Long.parseLong(mergeTarget.getDisplayId()),
                    mergeSource.stream().map(ValidateMergeTicketsPresenter::parseTicketId).collect(Collectors.toList())
            );
            // Target and sources are captured in the lambdas so the response can be checked
            // against exactly what was sent.
            Disposable disposable = UseCaseExtensionKt.invokeRX(validateMergeUseCase, param)
                    .compose(Schedulers.completableSchedulers())
                    .subscribe(response -> onValidateMergeResponse(mergeTarget, mergeSource, (ValidateMergeResponse) response),
                            error -> showMergeError((Throwable) error));
            disposables.add(disposable);
        }
    }

    @Override
    public void showTicketSearch() {
        if (view != null) {
            final List<TicketMergeItemViewModel> tickets = ((TicketMergeView) view).getSelectedTickets();

            List<String> displayIds = new ArrayList<>();
            for (TicketMergeItemViewModel mergeTicket : tickets) {
                displayIds.add(mergeTicket.getDisplayId());
            }
            // A requester name is passed only when exactly one ticket is selected; with zero or
            // several tickets it is null.
            final String requester = tickets.size() == 1 ? tickets.get(0).getRequesterName() : null;
            ((TicketMergeView) view).showTicketSearch(requester, displayIds);
        }
    }

    @Override
    public void validateMerge(List<TicketMergeItemViewModel> tickets, String primaryTicketId) {
        if (view == null) {
            return;
        }
        final List<TicketMergeItemViewModel> mergeTickets = new ArrayList<>();
        TicketMergeItemViewModel mergeTarget = null;
        // Every item matching primaryTicketId is kept out of the sources. If there are duplicates,
        // the last match becomes the target.
        for (TicketMergeItemViewModel ticket : tickets) {
            if (primaryTicketId.equals(ticket.getDisplayId())) {
                mergeTarget = ticket;
            } else {
                mergeTickets.add(ticket);
            }
        }

        // Nothing is validated unless a target was found and at least one other ticket remains.
        // Example: for items 5, 7 and 9 with primary 7, the target is 7 and the sources are 5 and
        // 9.
        if (mergeTarget != null && !mergeTickets.isEmpty()) {
            validateMergeTickets(mergeTarget, mergeTickets);
        }
    }

    @Override
    public void loadTickets() {
        if (view != null) {
            ((TicketMergeView) view).clearItems();
            if (selectedTickets != null) {
                // Sorting by createdAt puts the oldest first; a null createdAt makes the
                // comparison throw.
                Collections.sort(selectedTickets, Comparator.comparing(TicketMerge2::getCreatedAt));
                // Mapping errors are only logged, so on failure no items are added and the merge
                // buttons are not updated.
                Disposable d = Observable.fromIterable(selectedTickets)
                        .flatMapSingle(this::mergeTicket)
                        .toList()
                        .compose(Schedulers.completableSchedulers())
                        .subscribe(this::onMergeSourcesLoaded, this::logMergeError);
                disposables.add(d);
            }
        }
    }

    @Override
    public void addTickets(List<TicketMergeItemViewModel> tickets) {
        if (view != null) {
            ((TicketMergeView) view).addItems(tickets);
            // Checked again here because the added tickets may bring the selection up to two.
            updateMergeButtons();
        }
    }

    @Override
    public void onMergeFinished(boolean isMerged) {
        // A finish without a merge leaves the screen open.
        if (view != null && isMerged) {
            ((TicketMergeView) view).close();
        }
    }

    @Override
    public void selectPrimaryTicket(TicketMergeItemViewModel ticket) {
        // Only the view's primary marker changes; no validation happens until validateMerge is
        // called.
        if (view != null) {
            ((TicketMergeView) view).setPrimaryTicketId(ticket.getDisplayId());
        }
    }
}
