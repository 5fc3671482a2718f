/*
 * Three small composables for a search bar: a cancel text in the accent color, a placeholder in
 * the disabled color, and a search icon.
 */
package selvolin

import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import com.talnero.helpdesk.R
import theme.AppTheme

@Composable
internal fun BackButtonText() {
    Text(text = stringResource(R.string.cancel), color = AppTheme.colors.text.accent)
}

@Composable
internal fun SearchPlaceholderText() {
    Text(text = stringResource(R.string.search_by_name), color = AppTheme.colors.text.disabled)
}

@Composable
internal fun SearchLeadingIcon() {
    // contentDescription is null, so accessibility services skip the icon.
    Icon(painter = painterResource(R.drawable.ic_search), contentDescription = null)
}
