/*
 * Shows one informational message as a row with an outlined info icon and the message text, both
 * colored from the AppTheme info colors. The preview wraps a sample message in ThemeWrapper so
 * that the AppTheme values resolve.
 */
package talnero.libraries.common.ui.view.lantarix.view.components.content.data

import theme.AppTheme
import theme.ThemeWrapper
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.Info
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

@Composable
fun MWInfoMsgItem(infoMsg: String, modifier: Modifier = Modifier) {
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        Icon(
            imageVector = Icons.Outlined.Info,
            contentDescription = null,
            modifier = Modifier.size(24.dp),
            tint = AppTheme.colors.iconColors.infoIcon
        )
        Spacer(modifier = Modifier.width(8.dp))
        Text(
            text = infoMsg,
            color = AppTheme.colors.textColors.infoMessage,
            style = AppTheme.typography.body2
        )
    }
}

@Preview(showBackground = true)
@Composable
fun PreviewMWInfoMsgItem() {
    ThemeWrapper {
        MWInfoMsgItem("Click “Move” to move selected requester and their assets.")
    }
}
