package app.statusbar

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.compositeOver

object StatusBarColorDefaults {
    /**
     * Darkens a light colour under a black scrim, so light icons stay readable where the
     * controller cannot draw dark ones.
     */
    fun defaultOnChange(): (Color) -> Color = { Color.Black.copy(alpha = 0.3f).compositeOver(it) }
}
