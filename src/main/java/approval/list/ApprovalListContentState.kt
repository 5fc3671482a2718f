/*
 * Holds the UI state for an approval list with a modal bottom sheet. showSheet records the request
 * id, module type and chosen status, clears the comment, then opens the sheet; hideSheet closes
 * it. Both run in the given coroutine scope because the sheet calls suspend. Status and comment
 * are exposed as read-only Compose State, so readers recompose on change, while requestId and
 * moduleType are plain vars.
 */
package approval.list

import androidx.compose.material.ModalBottomSheetState
import androidx.compose.material.ScaffoldState
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import talnero.libraries.approval.lib.data.model.ApprovalModuleType
import talnero.libraries.approval.lib.data.model.UpdateApprovalStatus
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class ApprovalListContentState(
    private val scope: CoroutineScope,
    val modalBottomSheetState: ModalBottomSheetState,
    private val scaffoldState: ScaffoldState
) {
    var requestId: Long? = null
    var moduleType: ApprovalModuleType? = null

    private var hadSingleItem: Boolean = false

    private val statusState = mutableStateOf<UpdateApprovalStatus?>(null)
    val status: State<UpdateApprovalStatus?>
        get() = statusState

    private val commentState = mutableStateOf("")
    val comment: State<String>
        get() = commentState

    fun showSheet(
        requestId: Long,
        approvableType: ApprovalModuleType,
        status: UpdateApprovalStatus
    ) {
        // Fields are set inside the same coroutine before show(), so the sheet opens with the new
        // values already in place.
        scope.launch {
            // Resetting here keeps text typed for an earlier request from carrying over.
            commentState.value = ""
            this@ApprovalListContentState.requestId = requestId
            this@ApprovalListContentState.statusState.value = status
            this@ApprovalListContentState.moduleType = approvableType
            modalBottomSheetState.show()
        }
    }

    fun hideSheet() {
        scope.launch {
            modalBottomSheetState.hide()
        }
    }

    fun setItemCount(itemCount: Int) {
        // Only a count of exactly 1 is remembered; any other count clears the flag.
        hadSingleItem = itemCount == 1
    }

    fun setComment(comment: String) {
        commentState.value = comment
    }

    /**
     * Returns the flag from setItemCount. It is false until that method is first called.
     */
    fun isListCleared() = hadSingleItem
}
