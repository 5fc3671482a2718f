/*
 * Creates a ShiftDetailScreenState bound to this composition's coroutine scope and scaffold state,
 * and to a bottom sheet that starts hidden, may rest half-expanded and accepts every state change.
 */
package oncall.shiftdetails.state

import androidx.compose.material.ModalBottomSheetState
import androidx.compose.material.ModalBottomSheetValue
import androidx.compose.material.ScaffoldState
import androidx.compose.material.rememberModalBottomSheetState
import androidx.compose.material.rememberScaffoldState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope

@Composable
fun rememberShiftDetailScreenState(): ShiftDetailScreenState {
    val coroutineScope = rememberCoroutineScope()
    val scaffoldState: ScaffoldState = rememberScaffoldState()
    val bottomSheetState: ModalBottomSheetState = rememberModalBottomSheetState(
        initialValue = ModalBottomSheetValue.Hidden,
        confirmValueChange = { true },
        skipHalfExpanded = false
    )
    // remember has no keys, so the holder is built once and keeps the scope and states from the
    // first composition for as long as it stays in composition.
    val screenState = remember {
        ShiftDetailScreenState(
            scope = coroutineScope,
            scaffoldState = scaffoldState,
            bottomSheetState = bottomSheetState
        )
    }
    return screenState
}
