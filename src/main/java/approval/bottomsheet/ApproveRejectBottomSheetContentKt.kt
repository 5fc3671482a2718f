/*
 * Shows an approve/reject bottom sheet that opens expanded, keeps the typed comment in local state
 * and reports user actions to the caller through handleEvent. Submit and close each launch a
 * coroutine to hide the sheet and then, without waiting for it, emit ReasonEntered with the
 * submitted text or Dismiss.
 */
package approval.bottomsheet

import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ModalBottomSheetValue
import androidx.compose.material.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import kotlinx.coroutines.launch
import approval.bottomsheet.model.ApproveRejectArgs
import approval.bottomsheet.model.ApproveRejectBottomSheetEvents

@OptIn(ExperimentalMaterialApi::class)
@Composable
fun ApproveRejectBottomSheetContent(args: ApproveRejectArgs, handleEvent: (ApproveRejectBottomSheetEvents) -> Unit) {
    // Scope tied to this composition, so hide animations started from the click callbacks are
    // cancelled if the content leaves the composition.
    val coroutineScope = rememberCoroutineScope()
    val bottomState = rememberModalBottomSheetState(
        initialValue = ModalBottomSheetValue.Expanded,
        // Every proposed value change is rejected
        confirmValueChange = { false }
    )
    // Starts empty and survives recomposition only, not configuration changes, because it uses
    // remember rather than rememberSaveable.
    val textState = remember { mutableStateOf("") }
    ApproveRejectBottomSheetContainer(
        action = args.status,
        comment = textState.value,
        onCommentChanged = { textState.value = it },
        onSubmitClick = {
            coroutineScope.launch {
                // launch returns at once, so handleEvent below runs before this hide finishes.
                bottomState.hide()
            }
            handleEvent(ApproveRejectBottomSheetEvents.ReasonEntered(it)) },
        onCloseCLick = {
            coroutineScope.launch {
                bottomState.hide()
            }
            handleEvent(ApproveRejectBottomSheetEvents.Dismiss) },
        modelBottomSheetState = bottomState
    )
}
