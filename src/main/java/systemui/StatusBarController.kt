/*
 * Gives a composable a status bar styler, remembered until its view or window changes.
 */
package systemui

import android.app.Activity
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalView
import app.statusbar.StatusBarColorSetter
import app.statusbar.WindowStatusBarStyler

@Composable
fun rememberStatusBarController(): StatusBarColorSetter {
    val view = LocalView.current
    // Null when the view's context is not an Activity itself.
    val window = (view.context as? Activity)?.window
    return remember(view, window) { WindowStatusBarStyler(view, window) }
}
