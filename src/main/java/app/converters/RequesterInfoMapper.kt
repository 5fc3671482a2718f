/*
 * Converts an autocomplete requester into a UserItem on the mapper's dispatcher; map forwards to
 * mapRequester, which unwraps the Input and builds the item.
 */
package app.converters

import android.content.Context
import app.args.UserItem
import app.pigeon.AutoCompleteRequesters
import talnero.libraries.core.ui.mapper.DispatchedMapper
import kotlinx.coroutines.CoroutineDispatcher

class RequesterInfoMapper(
    dispatcher: CoroutineDispatcher,
    private val context: Context,
) : DispatchedMapper<RequesterInfoMapper.Input, UserItem>(dispatcher) {

    override suspend fun map(o: Input) = mapRequester(o)

    /**
     * Unlike the agent mapper, the second slot holds the email and the third holds the requester
     * id as a string; the fourth is always null.
     */
    private fun toRequesterItem(requester: AutoCompleteRequesters) =
        UserItem(requester.details, requester.email, requester.id.toString(), null)

    private suspend fun mapRequester(input: Input) = toRequesterItem(input.requester)

    data class Input(
        val requester: AutoCompleteRequesters,
    )
}
