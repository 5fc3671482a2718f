package theme

import androidx.compose.foundation.shape.CornerBasedShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Typography
import androidx.compose.ui.unit.dp

/**
 * The app's one light theme for Compose screens: colours, type and shapes. ThemeWrapper hands the
 * same values to MaterialTheme, so Material components match the screens that read them here.
 */
object AppTheme {
    val colors = AppColors()
    val color = colors
    val colorScheme = colors
    val typography = Typography()
    val shapes = AppShapes()

    /** Values of the theme itself (status and app bars, shimmer, avatars, snackbar). */
    val current = ThemeTokens()
    val theme = current
    val tokens = current
    val value = current

    fun colors() = colors
    fun typography() = typography
    fun current() = current
}

class AppShapes {
    val medium: CornerBasedShape = RoundedCornerShape(8.dp)
    val large: CornerBasedShape = RoundedCornerShape(16.dp)
    val bottomSheet: CornerBasedShape = RoundedCornerShape(topStart = 16.dp, topEnd = 16.dp)
}
