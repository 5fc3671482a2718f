/*
 * Shows a string in the themed body colour and subtitle2 style, cut to two lines with a trailing
 * ellipsis.
 */
package components

import theme.AppTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.style.TextOverflow

@Composable
fun PlainText(value: String) {
	Text(
		text = value,
		color = AppTheme.colors().text().body(),
		style = AppTheme.typography().subtitle2,
		overflow = TextOverflow.Ellipsis,
		maxLines = 2
	)
}
