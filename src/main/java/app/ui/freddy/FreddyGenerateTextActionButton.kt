/*
 * Draws a 40dp icon button with a 1dp outline in the theme's button colour and 8dp rounded
 * corners, which calls onClick when pressed.
 */
package app.ui.freddy

import androidx.compose.foundation.border
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.unit.dp
import theme.AppTheme

@Composable
fun FreddyGenerateTextActionButton(
    painter: Painter,
    onClick: () -> Unit
) {
    // The border is applied before the size, so it follows the 40dp bounds.
    IconButton(
        modifier = Modifier
            .border(
            1.dp,
            AppTheme.colors.border.button.outline(),
            RoundedCornerShape(8.dp)
            )
            .size(40.dp),
        onClick = onClick
    ) {
        // An unspecified tint keeps the painter's own colours, and a null description leaves the
        // icon without spoken text.
        Icon(
            painter = painter,
            modifier = Modifier.size(18.dp),
            contentDescription = null,
            tint = Color.Unspecified
        )
    }
}
