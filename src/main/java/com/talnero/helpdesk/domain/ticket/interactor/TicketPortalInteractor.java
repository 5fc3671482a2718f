/*
 * Declares per-portal ticket list operations: reading and saving the selected, department, custom
 * and sort filters, running filtered, sorted, paged agent searches, fetching ticket details and
 * bulk or per-ticket actions, and closing, updating and reading notes for tickets. Filter getters
 * answer synchronously, while most setters return Completable. Many Singles are raw-typed, so
 * subscribers receive Object.
 */
package com.talnero.helpdesk.domain.ticket.interactor;

import io.reactivex.Completable;
import io.reactivex.Single;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.talnero.helpdesk.domain.common.model.FilterViewItemDomainModel;
import com.talnero.helpdesk.domain.ticket.model.TicketAction;
import com.talnero.helpdesk.domain.ticket.model.TicketDetailResponse;

import talnero.features.ticket.data.model.TicketFilterQueryHash;
import talnero.features.ticket.data.model.detail.TicketDetailsAgent;
import talnero.libraries.common.business.data.model.Portal;
import talnero.libraries.common.business.data.model.form.FormFieldDomainModel;
import talnero.libraries.ticket.lib.data.model.TicketFilter;
import talnero.libraries.ticket.lib.data.model.TicketSortOrderBy;
import talnero.libraries.ticket.lib.data.model.TicketSortOrderType;

import java.util.List;
import java.util.Set;

public interface TicketPortalInteractor {

    @NonNull
    Single<List<TicketFilter>> getFilterList(@NonNull Portal portal);

    @NonNull
    Single<TicketFilter> getAllTicketsFilter(@NonNull Portal portal);

    @NonNull
    Single<List<TicketFilterQueryHash>> getSavedCustomFilter(@NonNull Portal portal);

    /**
     * Public and agent detail fetches both return raw Singles and take a ticketId with no
     * nullability annotation.
     */
    @NonNull
    Single  getPublicTicketDetail(String ticketId);

    @NonNull
    Single  getTicketDetail(String ticketId);

    /**
     * Synchronous and non-null, so callers get a filter back without subscribing to anything.
     */
    @NonNull
    TicketFilter getSavedOrDefaultDepartmentFilter(Portal portal);

    /**
     * Returns void with no completion signal, unlike the other setters, which return Completable.
     */
    public void deleteSavedCustomFilters(@NonNull Portal portal);

    public Completable setSelectedCustomFilter(Portal portal, List<TicketFilterQueryHash> filters);

    public Completable setSelectedSortFilter(Portal portal, String sortFilter);

    @NonNull
    TicketFilter getSavedOrDefaultFilter(@NonNull Portal portal);

    @NonNull
    String getSavedOrDefaultSortFilter(@NonNull Portal portal);

    boolean isSavedFilterAdvancedFilter(@NonNull Portal portal);

    /**
     * Overloaded with the string version below: one stores a TicketFilter, the other a filter type
     * string.
     */
    @NonNull
    Completable setSelectedFilter(@NonNull Portal portal, @NonNull TicketFilter ticketFilter);

    @NonNull
    Completable setSelectedDepartmentFilter(Portal portal, @NonNull TicketFilter ticketFilter);

    @NonNull
    Completable setSelectedFilter(@NonNull Portal portal, @NonNull String filterType);

    /**
     * Raw Single; fq_filter is the only reference parameter without a nullability annotation, and
     * page is a plain int.
     */
    @NonNull
    Single getTicketListCustomSearchForAgent(@NonNull Portal portal,
                                             @NonNull String filter,
                                             List<FilterViewItemDomainModel> fq_filter,
                                             @NonNull TicketSortOrderBy sortBy,
                                             @NonNull TicketSortOrderType order,
                                             int page);

    /**
     * filterType may be null, while portal and ticketId are required.
     */
    @NonNull
    Single getTicketFilterViewItemsForAgent(@NonNull Portal portal,
                                            @NonNull String ticketId,
                                            @Nullable String filterType);

    @NonNull
    Single<Set<TicketAction>> fetchBulkActions(@NonNull Portal portal);

    /**
     * Overloaded for the two detail types, TicketDetailResponse here and TicketDetailsAgent below;
     * both return raw Singles.
     */
    @NonNull
    Single fetchTicketDetailActions(@NonNull TicketDetailResponse ticketDetails);

    @NonNull
    Single fetchTicketDetailActions(@NonNull TicketDetailsAgent ticketDetails);


    @NonNull
    Single closeTicket(@NonNull Portal portal,
                       @NonNull String ticketId);

    /**
     * Takes the edited form fields as a list with no nullability annotation, and the resulting
     * Single is raw.
     */
    @NonNull
    Single updateTicketForAgent(@NonNull String ticketId,
                                                            List<FormFieldDomainModel> formFieldDomainModels);

    @NonNull
    Single getTicketAdditionalNotes(@NonNull Portal portal,
                                    @NonNull String ticketId,
                                    @NonNull String additionalNotesConversationType);


    /**
     * This answers synchronously from the portal, with no Single or Completable result.
     */
    boolean canShowViewInSupportPortalOption(@NonNull Portal portal);
}
