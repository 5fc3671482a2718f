/*
 * Turns an AutoCompleteRequester into a UserItem. It passes details, email, the text form of id
 * and avatarUrl as positional arguments, so their order must match the UserItem constructor.
 */
package app.mapper2

import app.args.UserItem
import talnero.libraries.common.business.data.model.AutoCompleteRequester
import talnero.libraries.core.ui.mapper.DispatchedMapper
import kotlinx.coroutines.CoroutineDispatcher

class AutoCompleteRequesterMapper(dispatcher: CoroutineDispatcher) :
    DispatchedMapper<AutoCompleteRequester, UserItem>(dispatcher) {
    protected override suspend fun map(autoCompleteRequester: AutoCompleteRequester): UserItem {
        return UserItem(
            autoCompleteRequester.details,
            autoCompleteRequester.email,
            autoCompleteRequester.id.toString(),
            autoCompleteRequester.avatarUrl
        )
    }
}
