/*
 * Takes an agent through closing several tickets one at a time. The constructor picks the starting
 * ticket by display id. Attaching the view shows the ticket count and the current display id, then
 * fetches that ticket's details with form fields and asks the BulkClosePropertiesView to show a
 * property form. The form is given the same "5" value that showTicket later checks as a status id.
 * When showTicket reports that id for the current ticket, its display id is recorded, it is
 * removed from the list and the first remaining ticket becomes current; when none remain, the view
 * receives every recorded id.
 */
package app.ticket.presenter;

import io.reactivex.disposables.Disposable;

import app.presenter.BaseAccountPresenter;
import app.presenter.ErrorView;
import app.presenter.Schedulers;
import app.template.TemplateRenderer;
import view.BulkClosePropertiesView;
import app.ui.TicketView;

import android.content.Context;

import com.talnero.helpdesk.R;
import com.talnero.helpdesk.domain.ticket.model.Ticket;
import com.talnero.helpdesk.domain.user.interactor.UserInteractor;
import com.talnero.helpdesk.v2.domain.base.extension.UseCaseExtensionKt;

import talnero.features.ticket.data.model.TicketAgentFormField;
import talnero.features.ticket.domain.model.TicketDetailsWithFormFields;
import talnero.features.ticket.domain.usecase.detail.TicketDetailsAgentWithFormFieldsUseCase;
import talnero.libraries.common.business.data.model.Portal;
import talnero.libraries.ticket.lib.data.model.Ticket2;

import java.util.ArrayList;
import java.util.List;

public class MultiTicketDetailsPresenter extends BaseAccountPresenter implements TicketView {

    private Context context;

    /**
     * The same list object the constructor received, so removals here are visible to anyone else
     * holding it.
     */
    private List<Ticket> tickets;
    /**
     * Display ids of handled tickets, in the order each reached status "5".
     */
    private List<String> closedDisplayIds;
    /**
     * Never null after construction, since findSelectedTicket throws instead of returning null.
     */
    private Ticket selectedTicket;
    private TicketDetailsAgentWithFormFieldsUseCase ticketDetailsUseCase;

    public MultiTicketDetailsPresenter(UserInteractor userInteractor, Context context, TicketDetailsAgentWithFormFieldsUseCase ticketDetailsUseCase, List<Ticket> tickets, String selectedTicketDisplayId) {
        super(userInteractor);
        this.context = context;
        this.tickets = tickets;
        this.selectedTicket = findSelectedTicket(tickets, selectedTicketDisplayId);
        this.ticketDetailsUseCase = ticketDetailsUseCase;
        this.closedDisplayIds = new ArrayList<>();
    }

    /**
     * Scans for the first ticket whose display id equals the given one. A null id with a non-empty
     * list throws NullPointerException at equals, and no match throws IllegalArgumentException;
     * either way construction fails.
     */
    private Ticket findSelectedTicket(List<Ticket> tickets, String selectedTicketDisplayId) {
        Ticket selectedTicket = null;
        for (Ticket ticket : tickets) {
            if (selectedTicketDisplayId.equals(ticket.getDisplayId())) {
                selectedTicket = ticket;
                break;
            }
        }

        if (selectedTicket == null) {
            throw new IllegalArgumentException("Can't able to find the Ticket with the given selectedTicketDisplayId.");
        }
        return selectedTicket;
    }

    /**
     * The title and display id update first, then the asynchronous detail request starts.
     */
    private void loadCurrentTicket() {
        showTicketCount();
        fetchTicketDetails();
    }

    private void onDetailsError(Throwable error) {
        if (view != null) {
            ((BulkClosePropertiesView) view).hideProgress();
            handleError(error, ErrorDisplay.View);
        }
    }

    private void fetchTicketDetails() {
        if (view != null) {
            ((BulkClosePropertiesView) view).onPropertiesDismissed();
            // The display id must parse as a long. A non-numeric id throws NumberFormatException
            // here, before any Rx error handler is attached.
            Disposable disposable = UseCaseExtensionKt.invokeRX(ticketDetailsUseCase, Long.parseLong(selectedTicket.getDisplayId()))
                    .compose(Schedulers.completableSchedulers())
                    .subscribe(this::showTicketDetails, this::onDetailsError);
            disposables.add(disposable);
        }
    }

    private void showTicketDetails(TicketDetailsWithFormFields ticketDetailsWithFormFields) {
        if (view != null) {
            ((BulkClosePropertiesView) view).hideProgress();
            List<TicketAgentFormField> fields = ticketDetailsWithFormFields.getFormFields();
            // The form puts the tags in its arguments as an ArrayList.
            List<String> tags = new ArrayList<>(ticketDetailsWithFormFields.getTicketDetails().getTags());
            // The approval status becomes the string form of its value, or null when the ticket
            // has none.
            String approvalStatus = ticketDetailsWithFormFields.getTicketDetails().getApprovalStatus() != null ? String.valueOf(ticketDetailsWithFormFields.getTicketDetails().getApprovalStatus().getValue()) : null;
            boolean reportEnabled = false;

            ((BulkClosePropertiesView) view).showProperties(selectedTicket.getDisplayId(),
                    Portal.AGENT_PORTAL,
                    selectedTicket.getTicketType(),
                    null,
                    selectedTicket.getSubject(),
                    tags,
                    fields,
                    "5",
                    true,
                    reportEnabled,
                    approvalStatus,
                    ticketDetailsWithFormFields.getTicketDetails().getWorkspaceId());
        }
    }

    private void showTicketCount() {
        if (view != null) {
            // For three tickets the plural form is chosen with count 3, and 3 is also the format
            // argument; the rendered text becomes the title.
            int count = tickets.size();
            ((BulkClosePropertiesView) view).setTitle(
                    TemplateRenderer.INSTANCE.render(
                            context.getResources().getQuantityString(R.plurals.field_ticket_count, count, count)
                    ));
            ((BulkClosePropertiesView) view).showDisplayId(selectedTicket.getHumanDisplayId());
        }
    }

    @Override
    public void showTicket(Ticket2 ticket2) {
        // Once the current ticket has status "5", move on to the next one or report all handled tickets.
        if (view != null && ticket2.getStatus() != null && "5".equals(String.valueOf(ticket2.getStatus().getStatusId()))) {
            // Other status ids, a null status or a detached view leave all state unchanged.
            // Example with tickets A, B, C and B selected: B is recorded and removed, A becomes
            // current and is loaded, then C, and the view finally receives B, A, C.
            closedDisplayIds.add(selectedTicket.getDisplayId());
            tickets.remove(selectedTicket);

            if (tickets.size() > 0) {
                selectedTicket = tickets.get(0);
                loadCurrentTicket();
            } else {
                ((BulkClosePropertiesView) view).finishWithClosedTickets(closedDisplayIds);
            }
        }
    }

    @Override
    public void showTicketNotFound() {
        // Passes the current ticket's display id to the view so it can open that ticket's detail.
        if (view != null) {
            ((BulkClosePropertiesView) view).openTicketDetail(selectedTicket.getDisplayId());
        }
    }

    @Override
    public void showLoading() {
        // Ends the flow early with whatever display ids have been recorded, possibly none.
        if (view != null) {
            ((BulkClosePropertiesView) view).finishWithClosedTickets(closedDisplayIds);
        }
    }

    @Override
    public void attachView(ErrorView view) {
        // The view must be a BulkClosePropertiesView, or this cast throws ClassCastException.
        attachViewAndLoad((BulkClosePropertiesView) view);
    }

    /**
     * Loading starts right after attaching, so each attach triggers a new count update and a new
     * detail request for the current ticket.
     */
    public void attachViewAndLoad(BulkClosePropertiesView view) {
        super.attachView(view);
        loadCurrentTicket();
    }
}
