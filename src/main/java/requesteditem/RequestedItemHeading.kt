package requesteditem

import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import theme.AppTheme

/**
 * The label above a requested item's field value.
 */
@Composable
fun RequestedItemHeading(text: String) {
    Text(
        text = text,
        style = AppTheme.typography.body2,
        color = AppTheme.colors.text.description,
    )
}
