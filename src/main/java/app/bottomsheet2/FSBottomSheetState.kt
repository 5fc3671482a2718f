/*
 * Builds a BottomSheetStateHolder from the sheet state, a scope and the current keyboard
 * controller, and remembers it across recompositions.
 */
package app.bottomsheet2

import androidx.compose.material.ModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import kotlinx.coroutines.CoroutineScope

@Composable
fun rememberFSBottomSheetState(
    modelBottomSheetState: ModalBottomSheetState,
    scope: CoroutineScope = rememberCoroutineScope(),
): BottomSheetStateHolder {
    val keyboardController = LocalSoftwareKeyboardController.current
    // Keyed on sheet state and scope only, so a new keyboard controller alone keeps the old
    // holder.
    return remember(modelBottomSheetState, scope) {
        BottomSheetStateHolder(scope, keyboardController, modelBottomSheetState)
    }
}
