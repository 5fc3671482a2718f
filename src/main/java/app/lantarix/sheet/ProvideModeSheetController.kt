/*
 * Builds the controller that drives the mode bottom sheet. It uses the composition's coroutine
 * scope, modal sheet state and scaffold state.
 */
package app.lantarix.sheet

import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ModalBottomSheetValue
import androidx.compose.material.rememberModalBottomSheetState
import androidx.compose.material.rememberScaffoldState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import app.modes.ModeSheetController

/**
 * One ModeSheetController per composition, with a hidden sheet to start.
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
internal fun ProvideModeSheetController(): ModeSheetController {
    val scope = rememberCoroutineScope()
    val sheetState = rememberModalBottomSheetState(ModalBottomSheetValue.Hidden)
    val scaffoldState = rememberScaffoldState()
    // Keyed on all three states, so recompositions reuse the same controller. A new one is made
    // only when one of the states changes.
    return remember(scope, sheetState, scaffoldState) {
        ModeSheetController(scope, sheetState, scaffoldState)
    }
}
