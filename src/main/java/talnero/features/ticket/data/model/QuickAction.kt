/*
 * Closed set of three quick ticket changes, so a when over QuickAction can be exhaustive without
 * an else branch.
 */
package talnero.features.ticket.data.model

sealed interface QuickAction {
    data class Status(val status: Long) : QuickAction

    data class Priority(val priority: Long) : QuickAction

    /**
     * Both IDs are nullable, so either one may be left unset.
     */
    data class AgentGroup(val groupID: Long?, val agentID: Long?) : QuickAction
}
