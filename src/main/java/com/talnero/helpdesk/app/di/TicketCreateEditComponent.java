/*
 * Declares a component that injects a TicketCreateEditFragment, and a factory that builds the
 * component from the screen's arguments: create or edit mode, ticket id, portal, type, requester,
 * draft fields, status and approval settings, asset and workspace.
 */
package com.talnero.helpdesk.app.di;

import app.args.UserItem;
import asset.model.AssetListItemViewModel;
import freddy.responsesuggester.TicketCreateEditFragment;
import java.util.List;
import talnero.features.ticket.data.model.TicketType;
import talnero.libraries.common.business.data.model.AdditionalAction;
import talnero.libraries.common.business.data.model.Portal;

public interface TicketCreateEditComponent {
    /**
     * In TicketCreateEditComponents each call builds new use cases and a presenter and sets them
     * on the fragment.
     */
    void inject(TicketCreateEditFragment fragment);

    interface Factory {
        /**
         * workspaceId is a boxed Long, so it can be null. When ticketProperties is non-null it is
         * used and ticketFormFieldValues is not passed on.
         */
        TicketCreateEditComponent create(boolean isTicketCreate, String displayId, Portal portal, TicketType ticketType,
                                         UserItem requester, String subject, List tags, List ticketProperties,
                                         List ticketFormFieldValues, String statusToBeUpdated, boolean isBulkTicketClose,
                                         boolean isUpdatedPropertiesWithoutApi, String approvalStatus,
                                         List<AdditionalAction> additionalActions, AssetListItemViewModel assetToAssociate,
                                         Long workspaceId);
    }
}
