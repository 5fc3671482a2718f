/*
 * Holds the UI state of the shift-detail screen: which agent's details are open, the agent tab
 * list, and which of the two sheet contents is shown, all exposed read-only as Compose State. The
 * show and hide methods set that state and then drive the bottom sheet and the snackbar through
 * the given coroutine scope.
 */
package oncall.shiftdetails.state

import androidx.compose.material.ModalBottomSheetState
import androidx.compose.material.ScaffoldState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import app.assignee.AssigneeType
import app.content.TabItem
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import oncall.roster.OnCallShiftAgentUiModel

class ShiftDetailScreenState(
    private val scope: CoroutineScope,
    val scaffoldState: ScaffoldState,
    val bottomSheetState: ModalBottomSheetState
) {

    private var snackbarJob: Job? = null

    private val _selectedAgent: MutableState<OnCallShiftAgentUiModel?> = mutableStateOf(null)
    val selectedAgentState: State<OnCallShiftAgentUiModel?> = _selectedAgent

    private val _agents = mutableStateOf<List<TabItem>?>(null)
    val agentsState: State<List<TabItem>?> = _agents

    private val _sheetContentType = mutableStateOf(AssigneeType.MEMBER)
    val sheetContentTypeState: State<AssigneeType> = _sheetContentType

    fun hideSelectedAgent() {
        _selectedAgent.value = null
        scope.launch { bottomSheetState.hide() }
    }

    fun showAgents(agents: List<TabItem>) {
        scope.launch {
            _sheetContentType.value = AssigneeType.AGENTS
            _agents.value = agents
            bottomSheetState.show()
        }
    }

    fun showAgentDetails(onCallShiftAgentUiModel: OnCallShiftAgentUiModel) {
        _selectedAgent.value = onCallShiftAgentUiModel
        scope.launch {
            _sheetContentType.value = AssigneeType.MEMBER
            bottomSheetState.show()
        }
    }

    fun showSnackbar(message: String, onDismissed: () -> Unit) {
        // Cancelling the previous job dismisses its snackbar early. Because showSnackbar then
        // throws CancellationException, that earlier onDismissed callback never runs; only a
        // snackbar that ends on its own reaches onDismissed.
        snackbarJob?.cancel()
        snackbarJob = scope.launch {
            scaffoldState.snackbarHostState.showSnackbar(message)
            onDismissed()
        }
    }
}
