/*
 * Turns a CustomerFilter value into a CustomerFilterUIModel that pairs a localized label with that
 * same filter. map passes the input to mapInput, which unwraps the filter and hands it to
 * toFilterOption. There, a StringIds key is chosen per filter value and resolved through the
 * FsPirateLanguage instance held in strings.
 */
package customer.mapper

import language.FsPirateLanguage
import customer.list2.CustomerFilterUIModel
import talnero.features.customer.data.model.CustomerFilter
import talnero.libraries.core.ui.mapper.DispatchedMapper
import kotlinx.coroutines.CoroutineDispatcher
import resources.StringIds

class CustomerFilterMapper(dispatcher: CoroutineDispatcher, fsPirateLanguage: FsPirateLanguage) : DispatchedMapper<CustomerFilterMapper.Input,CustomerFilterUIModel>(dispatcher) {

    data class Input(val filter: CustomerFilter)

    private val strings = fsPirateLanguage

    override suspend fun map(input: Input): CustomerFilterUIModel {
        return mapInput(input)
    }


    protected suspend fun mapInput(input: Input): CustomerFilterUIModel {
        return toFilterOption(input.filter)
    }

    private fun toFilterOption(filter: CustomerFilter): CustomerFilterUIModel {
        // The when has no else branch, so as an expression it compiles only while these branches
        // cover every CustomerFilter case, and any new filter value needs its own string key here.
        val value = strings.getString(
            when (filter) {
                CustomerFilter.ALL -> StringIds.filterAll
                CustomerFilter.VERIFIED -> StringIds.filterVerified
                CustomerFilter.UN_VERIFIED -> StringIds.filterUnverified
                CustomerFilter.DELETED -> StringIds.filterDeleted
                CustomerFilter.BLOCKED -> StringIds.filterBlocked
            })

        // The UI model keeps the unchanged filter next to its display text.
        return CustomerFilterUIModel(value, filter)
    }
}
