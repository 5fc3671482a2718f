package talnero.features.ticket.data.datasource.local

import talnero.libraries.core.data.local.LocalDataSource
import talnero.libraries.ticket.lib.data.model.TicketFilter

class TicketLocalDataSource : LocalDataSource {
    /**
     * The saved filter list survives logout and user switch; only clearFilterList resets it.
     */
    override suspend fun onUserLoggedOut() {
        // no data to clear on logout
    }

    override suspend fun onUserSwitched() {
        // no data to clear on user switch
    }

    /**
     * Null means nothing saved yet or cleared.
     */
    var filterList: List<TicketFilter>? = null
        private set

    fun saveFilterList(filterList: List<TicketFilter>) {
        this.filterList = filterList
    }

    fun clearFilterList() {
        this.filterList = null
    }
}
