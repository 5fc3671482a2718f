/*
 * Remembers one controller that holds a coroutine scope, a modal sheet state that starts hidden
 * and a scaffold state, so the controller can drive both a sheet and its snackbars.
 */
package bottomsheet

import androidx.compose.material.ModalBottomSheetValue
import androidx.compose.material.rememberModalBottomSheetState
import androidx.compose.material.rememberScaffoldState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import app.bottomsheet3.BottomSheetSnackbarController

@Composable
internal fun rememberBottomSheetSnackbarController(): BottomSheetSnackbarController {
    val scope = rememberCoroutineScope()
    val sheetState = rememberModalBottomSheetState(ModalBottomSheetValue.Hidden)
    val scaffoldState = rememberScaffoldState()
    // Keyed on all three, so a new controller is built only when one of them changes identity.
    return remember(scope, sheetState, scaffoldState) {
        BottomSheetSnackbarController(scope, sheetState, scaffoldState)
    }
}
