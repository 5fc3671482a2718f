/*
 * Shows a floating action button with an add icon in the theme's primary colours and passes taps
 * to onClick, plus a preview that wraps it in ThemeWrapper.
 */
package talnero.features.customer.ui.list.view.component.data

import androidx.compose.material.FloatingActionButton
import androidx.compose.material.Icon
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Add
import androidx.compose.runtime.Composable
import theme.AppTheme
import theme.ThemeWrapper

@Composable
fun CustomerListFabItem(onClick: () -> Unit) {
    // The icon has a null content description, so it carries no spoken label.
    FloatingActionButton(
        onClick = { onClick() },
        backgroundColor = AppTheme.current().colors().primary(),
        contentColor = AppTheme.current().colors().onPrimary(),
        content = {
            Icon(
                imageVector = Icons.Filled.Add,
                contentDescription = null
            )
        }
    )
}

@Composable
fun PreviewCustomerListFabItem() {
    ThemeWrapper(
        content = { CustomerListFabItem { } }
    )
}
