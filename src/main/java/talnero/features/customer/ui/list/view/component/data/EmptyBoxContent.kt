/*
 * Shows an empty-list state: a fixed 150 dp picture centred above a message read from the given
 * string resource id.
 */
package talnero.features.customer.ui.list.view.component.data

import androidx.annotation.StringRes
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.talnero.helpdesk.R
import dimens.Dimens
import theme.AppTheme

/**
 * The empty-list state: the empty box picture with the message under it, centred in the space.
 */
@Composable
fun EmptyBoxContent(modifier: Modifier, @StringRes message: Int) {
    // Padding follows the caller's modifier, so it insets the content within whatever size the
    // caller set; the vertical centring only shows when that size is taller than the content.
    Column(
        modifier = modifier.padding(Dimens.contentPadding()),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // Decorative, so there is no content description; Color.Unspecified draws the drawable in
        // its own colours instead of the content colour.
        Icon(
            painter = painterResource(R.drawable.ic_empty_screen_no_data),
            contentDescription = null,
            modifier = Modifier.size(150.dp),
            tint = Color.Unspecified
        )
        // message must be an existing string resource id, or stringResource throws.
        Text(
            text = stringResource(message),
            modifier = Modifier.padding(top = Dimens.titleTopPadding()),
            color = AppTheme.colors.text().primary(),
            textAlign = TextAlign.Center,
            style = AppTheme.typography.body1
        )
    }
}
