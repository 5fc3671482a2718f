package ui.loading

import androidx.compose.runtime.Composable
import androidx.compose.ui.window.Dialog

/**
 * Blocking progress: a dialog holding the spinner card, which keeps taps off the screen below.
 */
@Composable
fun LoadingIndicator() {
    Dialog(onDismissRequest = {}, content = ComposableSingletons.spinnerContent)
}
