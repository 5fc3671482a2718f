package app.statusbar

import android.view.View
import android.view.Window
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsControllerCompat

/**
 * Styles the system status bar for a [Window] by updating its icon appearance and background color.
 *
 * Uses [WindowInsetsControllerCompat] under the hood to manage icon appearance.
 *
 * @param view The [View] associated with the window, used to initialize the insets controller.
 * @param window The [Window] whose status bar styling will be modified.
 */
class WindowStatusBarStyler(
    private val view: View,
    private val window: Window?
) : StatusBarColorSetter {

    /**
     * This is null when there is no window, and then every icon and color call does nothing.
     */
    private val insetsController = window?.let { WindowCompat.getInsetsController(it, view) }

    /**
     * Sets both the icon appearance and the background [color] of the status bar.
     *
     * @param color The background color of the status bar.
     * @param isLightStatusBar If true, the icons will be dark (for light backgrounds);
     *                         if false, the icons will be light (for dark backgrounds).
     * @param transformColorForLightContent Transformation applied to [color] when [isLightStatusBar]
     *                                      is true but the controller does not report light status bars.
     */
    override fun setStatusBarColor(
        color: Color,
        isLightStatusBar: Boolean,
        transformColorForLightContent: (Color) -> Color
    ) {
        // Update icon color
        setLightStatusBarIcons(isLightStatusBar)

        // Apply the status bar color if a window is available
        window?.let { w ->
            var finalColor = color
            // Icons are set before this check so the read below sees whether the controller kept
            // the requested light appearance. If it reads back anything but true, the transformed
            // color is used instead of color.
            if (isLightStatusBar) {
                val isControllerSupportLightStatusBar = insetsController?.isAppearanceLightStatusBars
                if (isControllerSupportLightStatusBar != true) {
                    finalColor = transformColorForLightContent(color)
                }
            }
            // The color is rewritten on every call, including calls where only the icon appearance
            // changed.
            w.statusBarColor = finalColor.toArgb()
        }
    }

    /**
     * Sets only the status bar icon appearance without changing its color.
     *
     * @param isLightStatusBar If true, icons will be dark; otherwise, light.
     */
    fun setLightStatusBarIcons(isLightStatusBar: Boolean) {
        // With no window this is a no-op, so callers need no null check.
        insetsController?.isAppearanceLightStatusBars = isLightStatusBar
    }
}
