/*
 * Keeps the agents groups in memory only, with nothing persisted. Both session hooks clear the
 * cached value, so one user's groups are never returned after logout or a user switch.
 */
package talnero.libraries.common.business.data.datasource.local

import talnero.libraries.common.business.data.model.AgentsGroups
import talnero.libraries.core.data.local.LocalDataSource

class CommonBusinessLocalDatasource : LocalDataSource {
    /**
     * Null means either nothing has been set yet or the session reset it, so callers must handle a
     * missing value.
     */
    private var agentsGroups: AgentsGroups? = null

    fun getAgentsGroups(): AgentsGroups? = agentsGroups

    fun setAgentsGroups(agentsGroups: AgentsGroups) {
        this.agentsGroups = agentsGroups
    }

    override suspend fun onUserLoggedOut() {
        agentsGroups = null
    }

    override suspend fun onUserSwitched() {
        agentsGroups = null
    }
}
