/*
 * Tracks which mode the bottom sheet shows and opens or hides it, launching each change in the
 * given scope because the sheet state's show and hide are suspend calls. Each show method records
 * its mode before showing, so composables reading mode see the new value when the sheet appears.
 */
package app.modes

import androidx.compose.material.ModalBottomSheetState
import androidx.compose.material.ScaffoldState
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import app.sheet.ModeType
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal class ModeSheetController(
    private val scope: CoroutineScope,
    val modelBottomSheetState: ModalBottomSheetState,
    val scaffoldState: ScaffoldState
) {
    /**
     * Starts as WORKSPACE; only this class writes it, while callers get the read-only mode view.
     */
    private val _mode = mutableStateOf(ModeType.WORKSPACE)
    public val mode: State<ModeType> = _mode

    fun hideSheet() {
        scope.launch {
            modelBottomSheetState.hide()
        }
    }

    fun showAgentSheet() {
        scope.launch {
            _mode.value = ModeType.AGENT
            modelBottomSheetState.show()
        }
    }

    fun showGroupSheet() {
        scope.launch {
            _mode.value = ModeType.GROUP
            modelBottomSheetState.show()
        }
    }

    fun showWorkspaceSheet() {
        scope.launch {
            _mode.value = ModeType.WORKSPACE
            modelBottomSheetState.show()
        }
    }
}
