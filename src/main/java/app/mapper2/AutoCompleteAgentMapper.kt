/*
 * Turns an AutoCompleteAgent into a UserItem. It passes value, id and the text form of userId in
 * that order, and leaves the fourth argument null.
 */
package app.mapper2

import app.args.UserItem
import talnero.libraries.common.business.data.model.AutoCompleteAgent
import talnero.libraries.core.ui.mapper.DispatchedMapper
import kotlinx.coroutines.CoroutineDispatcher

class AutoCompleteAgentMapper(dispatcher: CoroutineDispatcher) :
    DispatchedMapper<AutoCompleteAgent, UserItem>(dispatcher) {
    protected override suspend fun map(agent: AutoCompleteAgent): UserItem {
        // The arguments are positional, so reordering them changes which UserItem field each value
        // fills.
        return UserItem(
            agent.value,
            agent.id,
            agent.userId.toString(),
            null
        )
    }
}
