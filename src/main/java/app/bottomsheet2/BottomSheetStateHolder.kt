/*
 * Pairs a ModalBottomSheetState with a coroutine scope. hideSheet runs the suspending hide in that
 * scope, and a watcher started at construction hides the keyboard each time the sheet becomes
 * hidden.
 */
package app.bottomsheet2

import androidx.compose.material.ModalBottomSheetState
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.platform.SoftwareKeyboardController
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.drop
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.launch

class BottomSheetStateHolder(
    private val scope: CoroutineScope,
    val keyboardController: SoftwareKeyboardController?,
    val modalSheetState: ModalBottomSheetState
) {

    init {
        launchVisibilityWatcher()
    }

    val isSheetVisible get() = modalSheetState.isVisible

    /**
     * Hides the keyboard whenever the sheet gets closed
     */
    private fun launchVisibilityWatcher() = scope.launch {
        // drop(1) skips the value read when collection starts, so building the holder over a
        // hidden sheet does not hide the keyboard; afterwards only visible-to-hidden changes pass.
        snapshotFlow { modalSheetState.isVisible }
            .drop(1)
            .distinctUntilChanged()
            .filter { !it }
            .collect { keyboardController?.hide() }
    }

    fun hideSheet() {
        scope.launch { modalSheetState.hide() }
    }
}
