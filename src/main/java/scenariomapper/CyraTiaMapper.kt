/*
 * Turns a CyraTia record and a selection flag into a CyraTiaItemUiModel. The id, name and
 * description are copied from the record, and isSelected comes from the input. The given coroutine
 * dispatcher is passed to DispatchedMapper.
 */
package scenariomapper

import talnero.features.ticket.data.model.CyraTia
import talnero.libraries.core.ui.mapper.DispatchedMapper
import kotlinx.coroutines.CoroutineDispatcher
import cyratia.CyraTiaItemUiModel

class CyraTiaMapper(dispatcher: CoroutineDispatcher) :
    DispatchedMapper<CyraTiaMapper.Input, CyraTiaItemUiModel>(dispatcher) {

    override suspend fun map(input: Input): CyraTiaItemUiModel =
        toUiModel(input)

    data class Input(val cyraTia: CyraTia, val isSelected: Boolean)

    private fun toUiModel(input: Input): CyraTiaItemUiModel {
        val cyraTia = input.cyraTia
        return CyraTiaItemUiModel(
            id = cyraTia.id,
            name = cyraTia.name,
            description = cyraTia.description,
            isSelected = input.isSelected
        )
    }
}
