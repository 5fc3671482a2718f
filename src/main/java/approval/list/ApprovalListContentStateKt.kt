/*
 * A composable that builds an ApprovalListContentState once, from a remembered coroutine scope, a
 * hidden bottom sheet state and a scaffold state.
 */
package approval.list

import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ModalBottomSheetValue
import androidx.compose.material.rememberModalBottomSheetState
import androidx.compose.material.rememberScaffoldState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope

@OptIn(ExperimentalMaterialApi::class)
@Composable
fun rememberApprovalListContentState(): ApprovalListContentState {
    val scope = rememberCoroutineScope()

    val modalBottomSheetState = rememberModalBottomSheetState(
        ModalBottomSheetValue.Hidden,
        confirmValueChange = { false },
        skipHalfExpanded = true
    )
    val scaffoldState = rememberScaffoldState()

    // With no keys, the holder is created on first composition and reused afterwards.
    return remember {
        ApprovalListContentState(
            scope,
            modalBottomSheetState,
            scaffoldState
        )
    }
}
