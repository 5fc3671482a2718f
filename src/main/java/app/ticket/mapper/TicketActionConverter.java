/*
 * Turns a set of TicketAction values into a TicketListBulkActionsViewModel that says which bulk
 * actions to show. The user's edit and delete permissions are read once from UserInteractor in the
 * constructor and reused for every conversion. convert casts its argument to a Set and hands it to
 * convertActions, which defers the mapping into a Single until subscription.
 */
package app.ticket.mapper;

import com.talnero.helpdesk.domain.ticket.model.TicketAction;
import com.talnero.helpdesk.domain.user.interactor.UserInteractor;

import app.presenter.Converter;
import io.reactivex.Single;
import ticket.viewmodel.TicketListBulkActionsViewModel;

import java.util.Set;

public class TicketActionConverter implements Converter {
    /**
     * Snapshot taken at construction; later permission changes are not seen by this instance.
     */
    private boolean canEditProperties;
    private boolean canDeleteTicket;

    public TicketActionConverter(UserInteractor userInteractor) {
        this.canEditProperties = userInteractor.canEditTicketPropertiesForAtleastOneWorkspace();
        this.canDeleteTicket = userInteractor.canDeleteTicketForAtleastOneWorkspace();
    }

    /**
     * Starts from a fresh view model and calls one setter per action in the set; actions absent
     * from the set leave their flag as the view model sets it. For example, {MOVE, SPAM} with
     * canEditProperties false calls setShowMoveAction(true) and setShowSpanAction(false). An empty
     * set returns the fresh view model unchanged, and a null element makes the switch throw
     * NullPointerException.
     */
    private TicketListBulkActionsViewModel toPermissions(Set<TicketAction> set) {
        TicketListBulkActionsViewModel ticketListBulkActionsViewModel = new TicketListBulkActionsViewModel();
        for (TicketAction ticketAction : set) {
            switch (ticketAction) {
                case MOVE:
                    ticketListBulkActionsViewModel.setShowMoveAction(true);
                    break;
                case RESTORE:
                    ticketListBulkActionsViewModel.setShowRestoreAction(true);
                    break;
                case PICK_UP:
                    // PICK_UP, UN_SPAM and SPAM follow canEditProperties and DELETE_FOREVER
                    // follows canDeleteTicket; every other listed action is set to true when
                    // present.
                    ticketListBulkActionsViewModel.setShowPickUpAction(this.canEditProperties);
                    break;
                case DELETE_FOREVER:
                    ticketListBulkActionsViewModel.setShowDeleteForeverAction(this.canDeleteTicket);
                    break;
                case MERGE:
                    ticketListBulkActionsViewModel.setShowMergeAction(true);
                    break;
                case DELETE:
                    ticketListBulkActionsViewModel.setShowDeleteAction(true);
                    break;
                case UN_SPAM:
                    ticketListBulkActionsViewModel.setShowUnSpamAction(this.canEditProperties);
                    break;
                case SPAM:
                    ticketListBulkActionsViewModel.setShowSpanAction(this.canEditProperties);
                    break;
                case CLOSE:
                    ticketListBulkActionsViewModel.setShowCloseAction(true);
                    break;
                default:
                    break;
            }
        }
        return ticketListBulkActionsViewModel;
    }

    private TicketListBulkActionsViewModel mapPermissions(Set set) {
        return toPermissions(set);
    }

    public Single<TicketListBulkActionsViewModel> convertActions(Set<TicketAction> set) {
        // fromCallable runs the mapping on each subscription, so an error from it is delivered
        // through the Single.
        return Single.fromCallable(() -> mapPermissions(set));
    }

    @Override
    public Single convert(Object obj) {
        return convertActions((Set) obj);
    }
}
