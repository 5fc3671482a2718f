/*
 * Exposes the agent portal constant through a companion function and keeps no state.
 */
package app.factory5

import talnero.libraries.common.business.data.model.Portal

abstract class PortalFactory {
    companion object {
        fun getAgentPortal(): Portal {
            return Portal.AGENT_PORTAL
        }
    }
}
