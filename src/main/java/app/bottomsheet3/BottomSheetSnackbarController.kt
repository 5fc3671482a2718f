/*
 * Launches coroutines on the given scope to hide or show a modal bottom sheet and to display a
 * snackbar, tracking the latest snackbar job.
 */
package app.bottomsheet3

import androidx.compose.material.ModalBottomSheetState
import androidx.compose.material.ScaffoldState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

internal class BottomSheetSnackbarController(
    private val scope: CoroutineScope,
    val modelBottomSheetState: ModalBottomSheetState,
    val scaffoldState: ScaffoldState,
) {

    private var snackbarJob: Job? = null

    fun hideSheet() {
        scope.launch {
            modelBottomSheetState.hide()
        }
    }

    fun showSheet() {
        scope.launch {
            modelBottomSheetState.show()
        }
    }

    fun showSnackbar(message: String, onDismissed: () -> Unit) {
        // Cancelling the previous job lets a new message replace one still showing, and the
        // replaced call never reaches its onDismissed.
        snackbarJob?.cancel()
        snackbarJob = scope.launch {
            scaffoldState.snackbarHostState.showSnackbar(message)
            onDismissed()
        }
    }
}
