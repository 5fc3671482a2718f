/*
 * Builds the agent choices for an assignee form. With a valid group id the agents are read from
 * that group's entry in the relation model; otherwise the helper supplies agents for the given
 * agent id. Each agent becomes an Option of its name and id text, and a default option is put
 * first.
 */
package app.assignee2

import account.Option
import app.form.fields.FormPresentationUtil
import talnero.libraries.common.business.data.model.Agent
import talnero.libraries.common.business.data.model.Group
import talnero.libraries.common.business.domain.model.AgentsGroupsRelationModel
import agentgroups.AgentGroupsRelationHelper
import vh.isValidId

class AgentOptionsBuilder {

    fun buildAgentOptions(
        agentId: String?,
        agentsGroupsRelationModel: AgentsGroupsRelationModel,
        groupId: String?
    ): List<Option> {
        val options = if (groupId.isValidId()) {
            // Agent ids with no entry in agentsMap are dropped by mapNotNull. An unknown group
            // gives null, which the elvis below turns into an empty list.
            agentsGroupsRelationModel.groupsMap[groupId?.toLong()]?.agentIds?.mapNotNull { agentId ->
                val agent = agentsGroupsRelationModel.agentsMap[agentId]
                agent?.let {
                    Option(
                        it.name,
                        it.id.toString()
                    )
                }
            }
        } else {
            // toLong throws on text that is not a number, while a null agentId passes null to the
            // helper.
            val id = agentId?.toLong()
            AgentGroupsRelationHelper
                .getAgents(agentsGroupsRelationModel, id)
                .map {
                    Option(
                        it.name,
                        it.id.toString()
                    )
                }
        } ?: emptyList()

        return (options as List<Option>).toMutableList().apply {
            // Inserting at index 0 keeps the default first, so an empty result still gives a
            // one-item list.
            add(0, FormPresentationUtil.defaultOption())
        }
    }

}
