/*
 * Drives the ticket-merge confirmation screen for one target ticket and a list of source tickets.
 * The constructor prepares two HTML notes with default flags: one note links the source tickets,
 * the other links the target. The edit methods push the current note and flag to the view, and the
 * set methods store what the user chose. confirmMerge parses the display ids as longs, packs notes
 * and flags into CompleteMergeTicketsParam and runs the use case through RxJava. Success records
 * an analytics screen name and informs the view; an error hides the progress dialog and shows a
 * message.
 */
package app.ticket.presenter;

import io.reactivex.disposables.Disposable;

import kotlin.Unit;

import ticket.viewmodel.TicketMergeItemViewModel;

import app.analytics2.AnalyticsTracker;

import app.presenter.BaseAccountPresenter;
import app.presenter.Schedulers;

import app.template.TemplateRenderer;

import app.ticket.detail.TicketMergeConfirmationView;

import app.ui.ConfirmationView;

import android.content.Context;

import com.talnero.helpdesk.domain.ticket.interactor.TicketInteractor;
import com.talnero.helpdesk.domain.user.interactor.UserInteractor;
import com.talnero.helpdesk.v2.domain.base.extension.UseCaseExtensionKt;

import talnero.features.ticket.data.model.actions.CompleteMergeTicketsParam;
import talnero.features.ticket.domain.model.MergeTicketsError;
import talnero.features.ticket.domain.usecase.actions.CompleteMergeTicketsUseCase;

import java.util.ArrayList;
import java.util.List;

public class MergeTicketsPresenter extends BaseAccountPresenter implements ConfirmationView {

    private Context context;

    private TicketInteractor ticketInteractor;

    private CompleteMergeTicketsUseCase completeMergeTicketsUseCase;

    /**
     * Receives the merge. Its display id must parse as a long when confirmMerge runs.
     */
    private TicketMergeItemViewModel targetTicket;

    /**
     * Raw list; each item is cast to TicketMergeItemViewModel when read.
     */
    private List sourceTickets;

    /**
     * HTML note paired with notifyRequester, edited through editPrimaryTicketNote and
     * setPrimaryTicketNote.
     */
    private String mergeDescription;

    private boolean notifyRequester;

    /**
     * HTML note paired with closeSourceTickets, edited through editMergedTicketNote and
     * setMergedTicketNote.
     */
    private String targetDescription;

    private boolean closeSourceTickets;

    private AnalyticsTracker analytics;

    public MergeTicketsPresenter(UserInteractor userInteractor,
                                 Context context,
                                 TicketInteractor ticketInteractor,
                                 CompleteMergeTicketsUseCase completeMergeTicketsUseCase,
                                 AnalyticsTracker analytics,
                                 TicketMergeItemViewModel targetTicket,
                                 List sourceTickets) {
        super(userInteractor);
        this.context = context;
        this.ticketInteractor = ticketInteractor;
        this.completeMergeTicketsUseCase = completeMergeTicketsUseCase;
        this.targetTicket = targetTicket;
        this.sourceTickets = sourceTickets;
        this.analytics = analytics;

        // Defaults: the merge note links every source ticket, the requester is notified and the
        // source tickets are closed. setPrimaryTicketNote and setMergedTicketNote overwrite these before
        // confirmMerge submits them.
        mergeDescription = buildSourceTicketsText(sourceTickets);
        notifyRequester = true;

        targetDescription = buildTargetTicketText(targetTicket);
        closeSourceTickets = true;
    }

    /**
     * An empty list returns the empty string, so the default mergeDescription is then empty. One
     * source uses a single-link format resource, and several use a list format resource. Example
     * with ids 1, 2, 3: link1, then a comma and link2, then a space, the second resource string
     * and a space, then link3.
     */
    private String buildSourceTicketsText(List sourceTickets) {
        String mergeTicketsText = "";
        if (sourceTickets.size() == 1) {
            String itemId = ((TicketMergeItemViewModel) sourceTickets.get(0)).getDisplayId();
            mergeTicketsText = context.getString(2131887401, buildTicketLink(itemId));
            mergeTicketsText = TemplateRenderer.INSTANCE.render(mergeTicketsText);
        } else if (sourceTickets.size() > 1) {
            StringBuilder linksText = new StringBuilder();
            for (int i = 0; i < sourceTickets.size(); i++) {
                String itemId = ((TicketMergeItemViewModel) sourceTickets.get(i)).getDisplayId();
                // The last-item test comes first. With exactly two sources there is no comma, only
                // the joining resource string between the two links.
                if (i == (sourceTickets.size() - 1)) {
                    linksText.append(" ").append(context.getString(2131887398)).append(" ");
                } else if (i > 0) {
                    linksText.append(", ");
                }
                linksText.append(buildTicketLink(itemId));
            }

            mergeTicketsText = context.getString(2131887406, linksText.toString());
            mergeTicketsText = TemplateRenderer.INSTANCE.render(mergeTicketsText);
        }
        return mergeTicketsText;
    }

    private String buildTargetTicketText(TicketMergeItemViewModel targetTicket) {
        String targetTicketText = context.getString(2131887403, buildTicketLink(targetTicket.getDisplayId()));
        targetTicketText = TemplateRenderer.INSTANCE.render(targetTicketText);
        return targetTicketText;
    }

    /**
     * Builds an anchor whose href is the interactor's URL for the id and whose text is the id
     * itself.
     */
    private String buildTicketLink(String itemId) {
        return String.format("<a href=\"%s\">%s</a>", ticketInteractor.getUrlForTheTicketId(itemId), itemId);
    }

    /**
     * Shows the target-ticket dialog with the current target text and close flag. editPrimaryTicketNote
     * shows the merge-note dialog instead.
     */
    @Override
    public void editMergedTicketNote() {
        if (view == null) {
            return;
        }
        getMergeTicketsView().onEditMergedTicketNote(targetDescription, closeSourceTickets);
    }

    @Override
    public void setPrimaryTicketNote(String notes, boolean isNotifyRequester) {
        // Stores the note and flag until editPrimaryTicketNote reopens them or confirmMerge sends them.
        this.mergeDescription = notes;
        this.notifyRequester = isNotifyRequester;
    }

    /**
     * Overwrites the target note and close flag. Nothing is sent until confirmMerge.
     */
    @Override
    public void setMergedTicketNote(String primaryText, boolean closeSourceTickets) {
        this.targetDescription = primaryText;
        this.closeSourceTickets = closeSourceTickets;
    }

    @Override
    public void editPrimaryTicketNote() {
        if (view == null) {
            return;
        }
        getMergeTicketsView().onEditPrimaryTicketNote(mergeDescription, notifyRequester);
    }

    @Override
    public void confirmMerge() {
        if (view == null) {
            return;
        }

        getMergeTicketsView().showProgressDialog();

        // Long.parseLong requires every display id to be a plain decimal number. A non-numeric id
        // throws NumberFormatException here, before any request starts.
        List<Long> itemIds = new ArrayList<>();
        for (TicketMergeItemViewModel item : (List<TicketMergeItemViewModel>) sourceTickets) {
            long idItem = Long.parseLong(item.getDisplayId());
            itemIds.add(idItem);
        }
        long targetTicketId = Long.parseLong(targetTicket.getDisplayId());
        // The argument order follows the param's constructor: target id, merge note, notify flag,
        // source ids, target note, close flag.
        CompleteMergeTicketsParam param = new CompleteMergeTicketsParam(targetTicketId, mergeDescription, notifyRequester, itemIds, targetDescription, closeSourceTickets);

        // invokeRX turns the use case into an RxJava stream whose success value is Kotlin Unit,
        // which is what showMergeSuccess accepts.
        Disposable disposable = UseCaseExtensionKt.invokeRX(completeMergeTicketsUseCase, param)
                .compose(Schedulers.completableSchedulers())
                .subscribe(this::showMergeSuccess, this::showMergeError);

        disposables.add(disposable);
    }

    private void showMergeSuccess(Unit success) {
        if (view == null) {
            return;
        }
        analytics.setScreenName("Ticketmerge successful");
        getMergeTicketsView().hideProgressDialog();
        getMergeTicketsView().onTicketsMerged();
    }

    private void showMergeError(Throwable throwable) {
        if (view == null) {
            return;
        }
        getMergeTicketsView().hideProgressDialog();

        // A MergeTicketsError's message goes straight to a toast. Any other error goes through the
        // shared handleError as a message.
        if (throwable instanceof MergeTicketsError) {
            MergeTicketsError error = (MergeTicketsError) throwable;
            getMergeTicketsView().showToastMessage(error.getMessage());
        } else {
            handleError(throwable, ErrorDisplay.Message);
        }
    }

    /**
     * Casts on every use, so the attached view must implement TicketMergeConfirmationView.
     */
    private TicketMergeConfirmationView getMergeTicketsView() {
        return (TicketMergeConfirmationView) view;
    }
}
