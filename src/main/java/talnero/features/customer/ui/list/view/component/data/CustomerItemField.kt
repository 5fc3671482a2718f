/*
 * Renders one labelled customer field as a label stacked above its value, both in the theme's
 * primary text colour, with the label in body2 style and the value in subtitle2 style. The
 * caller's modifier is applied only to the column, so it alone sets the field's size and
 * placement; the inner texts add no modifiers of their own.
 */
package talnero.features.customer.ui.list.view.component.data

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import theme.AppTheme
import theme.ThemeWrapper

@Composable
fun CustomerItemField(modifier: Modifier, label: String, value: String) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Text(
            modifier = Modifier,
            text = label,
            style = AppTheme.typography.body2,
            color = AppTheme.colors.text.primary
        )
        Spacer(modifier = Modifier.height(6.dp))
        // With soft wrapping off and one line at most, a value wider than the column is cut off
        // with an ellipsis, as a long email address would be in a narrow row.
        Text(
            modifier = Modifier,
            text = value,
            style = AppTheme.typography.subtitle2,
            color = AppTheme.colors.text.primary,
            overflow = TextOverflow.Ellipsis,
            softWrap = false,
            maxLines = 1,
        )
    }
}

@Preview
@Composable
fun PreviewCustomerItemField() {
    ThemeWrapper {
        CustomerItemField(
            modifier = Modifier.fillMaxWidth(),
            label = "Email",
            value = "user@mail.example"
        )
    }
}
