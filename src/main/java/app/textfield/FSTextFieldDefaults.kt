package app.textfield

import androidx.compose.material.TextFieldColors
import androidx.compose.material.TextFieldDefaults
import androidx.compose.runtime.Composable
import theme.AppTheme

/**
 * The colours of the app's outlined text fields; a disabled field shows its text muted.
 */
object FSTextFieldDefaults {
    @Composable
    fun fsOutlineTextFieldColors(enabled: Boolean): TextFieldColors =
        TextFieldDefaults.outlinedTextFieldColors(
            textColor = if (enabled) AppTheme.colors.text.primary else AppTheme.colors.text.disabled,
            cursorColor = AppTheme.colors.text.accent,
            focusedBorderColor = AppTheme.colors.text.accent,
        )
}
