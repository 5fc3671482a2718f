package app.statusbar

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.luminance

interface StatusBarColorSetter {
    fun setStatusBarColor(
        color: Color,
        // Luminance above 0.5 counts as light, so exactly 0.5 counts as dark.
        isLightStatusBar: Boolean = color.luminance() > 0.5f,
        transformColorForLightContent: (Color) -> Color = StatusBarColorDefaults.defaultOnChange()
    )
}
