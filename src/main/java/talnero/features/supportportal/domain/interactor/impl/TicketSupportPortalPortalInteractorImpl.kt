/*
 * Bridges ticket filter objects and the repository's string storage for the support portal. The
 * selected filter and the selected department filter are written as Gson JSON and parsed back into
 * TicketFilter on read. The sort filter is stored and returned as a plain string. Filter and sort
 * lists are passed through unchanged. A saved filter can be read back only if both sides use this
 * same Gson mapping for TicketFilter.
 */
package talnero.features.supportportal.domain.interactor.impl

import com.google.gson.Gson
import talnero.features.supportportal.data.repository.TicketSupportPortalRepository
import talnero.features.supportportal.domain.interactor.TicketSupportPortalInteractor
import talnero.libraries.ticket.lib.data.model.TicketFilter

class TicketSupportPortalPortalInteractorImpl(
        private val ticketSupportPortalRepository: TicketSupportPortalRepository,
        private val gson: Gson
) : TicketSupportPortalInteractor {

    override suspend fun getDepartmentFiltersForRequester() =
        ticketSupportPortalRepository.getDepartmentFiltersForRequester()

    /**
     * Returns null when nothing has been saved. Otherwise it parses the stored JSON, and the inner
     * return exits the whole function with the parsed value. Malformed JSON makes Gson throw, and
     * that error reaches the caller.
     */
    override suspend fun getSelectedDepartmentFilter(): TicketFilter? {
        return ticketSupportPortalRepository.getSelectedDepartmentFilter()?.let {
            return gson.fromJson(it, TicketFilter::class.java)
        }
    }

    /**
     * Works the same way as getSelectedDepartmentFilter, but reads the general selected-filter
     * entry.
     */
    override suspend fun getSelectedFilter(): TicketFilter? {
        return ticketSupportPortalRepository.getSelectedFilter()?.let {
            return gson.fromJson(it, TicketFilter::class.java)
        }
    }

    override suspend fun getSelectedSortFilter() =
        ticketSupportPortalRepository.getSelectedSortFilter()

    override suspend fun getSortListForRequester() =
        ticketSupportPortalRepository.getSortListForRequester()

    override suspend fun getTicketFiltersForRequester() =
        ticketSupportPortalRepository.getTicketFiltersForRequester()

    /**
     * The filter is serialized with the same Gson instance that getSelectedDepartmentFilter uses
     * to parse it, which keeps the write and the read in the same format.
     */
    override suspend fun saveSelectedDepartmentFilter(filter: TicketFilter) {
        gson.toJson(filter).apply {
            ticketSupportPortalRepository.saveDepartmentFilter(this)
        }
    }

    override suspend fun saveSelectedFilter(filter: TicketFilter) {
        gson.toJson(filter).apply {
            ticketSupportPortalRepository.saveSelectedFilter(this)
        }
    }

    /**
     * The sort value is saved as given, with no JSON encoding. This matches getSelectedSortFilter,
     * which returns the repository value without parsing it.
     */
    override suspend fun saveSelectedSortFilter(s: String) {
        ticketSupportPortalRepository.saveSortFilter(s)
    }
}
