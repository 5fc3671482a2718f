/*
 * Injects TicketCreateEditFragment from a Builder with sixteen arguments, the same create serving
 * both create and edit via isEditMode. attachments and requestedItems are raw Lists, while
 * isFlagged, isPrivate and departmentId are boxed, so each may be passed as null.
 */
package injection;

import app.args.UserItem;

import freddy.responsesuggester.TicketCreateEditFragment;

import asset.model.AssetListItemViewModel;

import talnero.features.ticket.data.model.TicketType;
import talnero.libraries.common.business.data.model.Portal;

import java.util.List;

public interface TicketCreateComponent {

    void inject(TicketCreateEditFragment ticketCreateEditFragment);

    interface Builder {
        TicketCreateComponent create(boolean isEditMode, String ticketId, Portal portal, TicketType ticketType, UserItem requester, String subject, List attachments, List<String> cc, List<String> tags, String description, Boolean isFlagged, Boolean isPrivate, String dueDate, List requestedItems, AssetListItemViewModel asset, Long departmentId);
    }
}
