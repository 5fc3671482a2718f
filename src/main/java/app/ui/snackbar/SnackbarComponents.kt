/*
 * Shows a Material snackbar for the given data, with its background color taken from the app theme
 * tokens.
 */
package app.ui.snackbar

import androidx.compose.material.Snackbar
import androidx.compose.material.SnackbarData
import androidx.compose.runtime.Composable
import theme.AppTheme

@Composable
fun snackBar(snackBarData: SnackbarData) {
    Snackbar(snackbarData = snackBarData, backgroundColor = AppTheme.tokens.colors.snackbar.background)
}
