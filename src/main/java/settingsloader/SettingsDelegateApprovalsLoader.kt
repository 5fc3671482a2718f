/*
 * Shows a skeleton row for the delegate approvals setting while loading, and nothing otherwise,
 * inside the app theme.
 */
package settingsloader

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.dp
import ui.placeholder.Placeholder
import theme.ThemeWrapper

@Composable
internal fun SettingsDelegateApprovalsLoader(
    modifier: Modifier = Modifier,
    isLoading: Boolean
) {
    ThemeWrapper {
        // When isLoading is false, the theme wraps no content.
        if (isLoading) {
            Row(
                modifier = modifier,
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top
            ) {
                // The bar and the spacer both weigh 1f, so they split the width left after the
                // fixed 16dp dot: a 216dp row gives 100dp each.
                Placeholder(
                    Modifier
                        .weight(1f)
                        .clip(RoundedCornerShape(100.dp))
                        .height(16.dp)
                )
                Spacer(Modifier.weight(1f))
                // A 100dp corner radius exceeds half the 16dp size, so clipping turns the square
                // into a circle.
                Placeholder(
                    Modifier
                        .size(16.dp)
                        .clip(RoundedCornerShape(100.dp))
                )
            }
        }
    }
}
