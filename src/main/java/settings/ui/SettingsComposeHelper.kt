/*
 * Hosts the approvals loader composable inside a classic view, passing it a loading flag.
 */
package settings.ui

import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import settingsloader.SettingsDelegateApprovalsLoader

fun setApprovalsLoaderContent(
    composeView: ComposeView,
    isLoading: Boolean
) {
    composeView.apply {
        // Keeps the composition alive across detach and reattach, disposing it only when the view
        // tree's lifecycle is destroyed.
        setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
        setContent {
            SettingsDelegateApprovalsLoader(isLoading = isLoading)
        }
    }
}
