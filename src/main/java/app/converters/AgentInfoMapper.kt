/*
 * Converts an autocomplete agent into a UserItem on the mapper's dispatcher; map forwards to
 * mapAgent, which unwraps the Input and builds the item.
 */
package app.converters

import android.content.Context
import app.args.UserItem
import app.pigeon.AutoCompleteAgents
import talnero.libraries.core.ui.mapper.DispatchedMapper
import kotlinx.coroutines.CoroutineDispatcher

class AgentInfoMapper(
    dispatcher: CoroutineDispatcher,
    private val context: Context,
) : DispatchedMapper<AgentInfoMapper.Input, UserItem>(dispatcher) {

    override suspend fun map(o: Input) = mapAgent(o)

    /**
     * The agent's value goes in the first slot, its id in the second and its userId as a string in
     * the third; the fourth is always null.
     */
    private fun toAgentItem(agent: AutoCompleteAgents) = UserItem(agent.value, agent.id, agent.userId.toString(), null)

    private suspend fun mapAgent(input: Input) = toAgentItem(input.agent)

    data class Input(
        val agent: AutoCompleteAgents,
    )
}
