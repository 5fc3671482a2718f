package theme

import androidx.compose.material.MaterialTheme
import androidx.compose.material.Shapes
import androidx.compose.material.lightColors
import androidx.compose.runtime.Composable

/**
 * Wraps Compose content in the app theme: MaterialTheme gets AppTheme's colours, type and shapes,
 * so Material components and screens that read AppTheme directly look the same.
 */
@Composable
fun ThemeWrapper(content: @Composable () -> Unit) = ThemeWrapper.Theme(content)

object ThemeWrapper {
    @Composable
    fun Theme(content: @Composable () -> Unit) {
        val colors = AppTheme.colors
        MaterialTheme(
            colors = lightColors(
                primary = colors.brand.primary,
                secondary = colors.brand.primary,
                background = colors.background.primary,
                surface = colors.surface.primary,
                error = colors.error.text,
                onPrimary = colors.text.onPrimary,
                onSecondary = colors.text.onPrimary,
                onBackground = colors.text.primary,
                onSurface = colors.text.primary
            ),
            typography = AppTheme.typography,
            shapes = Shapes(medium = AppTheme.shapes.medium, large = AppTheme.shapes.large),
            content = content
        )
    }
}
