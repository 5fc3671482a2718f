/*
 * Converts a right-hand-side menu item into its view model on the mapper's dispatcher, copying the
 * name, count and hierarchy.
 */
package app.converters

import android.content.Context
import app.rhs.RhsMenuItemViewModel
import talnero.libraries.common.business.data.model.RHSMenuItem
import talnero.libraries.core.ui.mapper.DispatchedMapper
import kotlinx.coroutines.CoroutineDispatcher

class RhsMenuItemMapper(
    dispatcher: CoroutineDispatcher,
    private val context: Context,
) : DispatchedMapper<RhsMenuItemMapper.Input, RhsMenuItemViewModel>(dispatcher) {

    override suspend fun map(o: Input) = mapRhsMenuItem(o)

    private suspend fun mapRhsMenuItem(input: Input) = with(input.rhsMenuItem) {
        // A null count becomes 0, so the view model always receives a number.
        RhsMenuItemViewModel(name, count ?: 0, hierarchy)
    }

    data class Input(
        val rhsMenuItem: RHSMenuItem,
    )
}
