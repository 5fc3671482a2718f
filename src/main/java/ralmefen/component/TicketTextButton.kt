/*
 * Draws a string resource as a text button's label, in the theme's button typography and accent
 * text colour.
 */
package ralmefen.component

import androidx.annotation.StringRes
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import theme.AppTheme

/**
 * The label shown inside a text button.
 */
object TicketTextButton {
    @Composable
    fun Label(@StringRes textRes: Int) {
        Text(
            text = stringResource(id = textRes),
            style = AppTheme.typography.button,
            color = AppTheme.colors.text.accent,
        )
    }
}
