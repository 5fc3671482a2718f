/*
 * Bundles remembered UI state so click handlers can open and close the bottom sheet: the sheet's
 * suspend show and hide run in coroutines launched on the composition's scope.
 */
package state

import androidx.compose.material.ModalBottomSheetState
import androidx.compose.material.ModalBottomSheetValue
import androidx.compose.material.ScaffoldState
import androidx.compose.material.rememberModalBottomSheetState
import androidx.compose.material.rememberScaffoldState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/** Holds the who's-on-call screen's scaffold, group sheet and the scope that drives them. */
class WhosOnCallScreenState(
    val coroutineScope: CoroutineScope,
    val scaffoldState: ScaffoldState,
    val modalBottomSheetState: ModalBottomSheetState,
) {
    /**
     * Returns at once; the animation runs in the launched coroutine, which is cancelled if the
     * composition leaves.
     */
    fun showBottomSheet() {
        coroutineScope.launch { modalBottomSheetState.show() }
    }

    fun hideBottomSheet() {
        coroutineScope.launch { modalBottomSheetState.hide() }
    }
}

@Composable
fun rememberWhosOnCallScreenState(): WhosOnCallScreenState {
    val coroutineScope = rememberCoroutineScope()
    val scaffoldState = rememberScaffoldState()
    val sheetState = rememberModalBottomSheetState(initialValue = ModalBottomSheetValue.Hidden)
    // remember has no keys, so the holder is built once; its three parts are themselves
    // remembered, so they stay the objects it captured.
    return remember { WhosOnCallScreenState(coroutineScope, scaffoldState, sheetState) }
}
