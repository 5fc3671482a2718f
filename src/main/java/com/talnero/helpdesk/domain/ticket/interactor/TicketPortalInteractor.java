package com.talnero.helpdesk.domain.ticket.interactor;

import Dk.b_2;
import Dk.w_2;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.talnero.helpdesk.domain.common.model.FilterViewItemDomainModel;
import com.talnero.helpdesk.domain.ticket.model.TicketDetailResponse;

import talnero.features.ticket.data.model.TicketFilterQueryHash;
import talnero.features.ticket.data.model.detail.TicketDetailsAgent;
import talnero.libraries.common.business.data.model.Portal;
import talnero.libraries.common.business.data.model.form.FormFieldDomainModel;
import talnero.libraries.ticket.lib.data.model.TicketFilter;
import talnero.libraries.ticket.lib.data.model.TicketSortOrderBy;
import talnero.libraries.ticket.lib.data.model.TicketSortOrderType;

import java.util.List;

/**
 * Ticket list, filter, detail and action operations for a given portal.
 */
public interface TicketPortalInteractor {

    @NonNull
    w_2 getFilterList(@NonNull Portal portal);

    @NonNull
    w_2  getAllTicketsFilter(@NonNull Portal portal);

    @NonNull
    w_2  getSavedCustomFilter(@NonNull Portal portal);

    @NonNull
    w_2  getPublicTicketDetail(String ticketId);

    @NonNull
    w_2  getTicketDetail(String ticketId);

    /**
     * portal is unannotated here, unlike the non-department getter below.
     */
    @NonNull
    TicketFilter getSavedOrDefaultDepartmentFilter(Portal portal);

    /**
     * This returns void, so deletion completes before the call returns and exposes no result.
     */
    public void deleteSavedCustomFilters(@NonNull Portal portal);

    public b_2 setSelectedCustomFilter(Portal portal, List<TicketFilterQueryHash> filters);

    public b_2 setSelectedSortFilter(Portal portal, String sortFilter);

    @NonNull
    TicketFilter getSavedOrDefaultFilter(@NonNull Portal portal);

    @NonNull
    String getSavedOrDefaultSortFilter(@NonNull Portal portal);

    boolean isSavedFilterAdvancedFilter(@NonNull Portal portal);

    /**
     * This overload stores a TicketFilter object; the one below takes a filter type string
     * instead.
     */
    @NonNull
    b_2 setSelectedFilter(@NonNull Portal portal, @NonNull TicketFilter ticketFilter);

    @NonNull
    b_2 setSelectedDepartmentFilter(Portal portal, @NonNull TicketFilter ticketFilter);

    @NonNull
    b_2 setSelectedFilter(@NonNull Portal portal, @NonNull String filterType);

    /**
     * fq_filter is unannotated, unlike the other filter arguments.
     */
    @NonNull
    w_2 getTicketListCustomSearchForAgent(@NonNull Portal portal,
                                             @NonNull String filter,
                                             List<FilterViewItemDomainModel> fq_filter,
                                             @NonNull TicketSortOrderBy sortBy,
                                             @NonNull TicketSortOrderType order,
                                             int page);

    @NonNull
    w_2 getTicketFilterViewItemsForAgent(@NonNull Portal portal,
                                            @NonNull String ticketId,
                                            @Nullable String filterType);

    @NonNull
    w_2 fetchBulkActions(@NonNull Portal portal);

    /**
     * This overload takes the general detail response; the next one takes the agent detail model.
     */
    @NonNull
    w_2 fetchTicketDetailActions(@NonNull TicketDetailResponse ticketDetails);

    @NonNull
    w_2 fetchTicketDetailActions(@NonNull TicketDetailsAgent ticketDetails);


    @NonNull
    w_2 closeTicket(@NonNull Portal portal,
                       @NonNull String ticketId);

    @NonNull
    w_2 updateTicketForAgent(@NonNull String ticketId,
                                                            List<FormFieldDomainModel> formFieldDomainModels);

    @NonNull
    w_2 getTicketAdditionalNotes(@NonNull Portal portal,
                                    @NonNull String ticketId,
                                    @NonNull String additionalNotesConversationType);


    /**
     * This answers synchronously from the portal, with no w_2 or b_2 result.
     */
    boolean canShowViewInSupportPortalOption(@NonNull Portal portal);
}
