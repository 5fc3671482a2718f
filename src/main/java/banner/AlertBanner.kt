/*
 * Draws a full-width warning banner: a rounded box filled and outlined in the theme's mild warning
 * colors, holding an alert icon and then the message text resolved through getString2. The
 * caller's modifier comes first in the chain, so any size or offset it sets sits outside the fill,
 * the border and the inner padding.
 */
package banner

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import app.content.StringValue
import app.content.getString2
import app.drawables.AppDrawables
import theme.AppTheme
import dimens.Dimens

@Composable
fun AlertBanner(modifier: Modifier = Modifier, message: StringValue) {
    // Background and border come before padding, so the padding insets the content inside the
    // colored area rather than outside it. Both use the same corner radius so the fill and the
    // outline corners line up.
    Box(
        modifier = modifier
            .fillMaxWidth()
            .background(
                color = AppTheme.colors.fill.semantic.warning.mild,
                shape = RoundedCornerShape(Dimens.spacing)
            )
            .border(
                1.dp,
                color = AppTheme.colors.boundary.semantic.warning.mild,
                shape = RoundedCornerShape(Dimens.spacing)
            )
            .padding(Dimens.bannerPadding),
        contentAlignment = Alignment.TopStart
    ) {
        Row(
            modifier = Modifier,
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top,
        ) {
            // With a null contentDescription, accessibility services skip the icon and the text
            // alone carries the meaning. Padding after size is taken out of the fixed icon box, so
            // it shrinks the drawn image instead of moving the box down.
            Image(
                painter = painterResource(AppDrawables.alertIcon),
                contentDescription = null,
                modifier = Modifier
                    .size(Dimens.iconSize)
                    .padding(top = Dimens.iconTopPadding)
            )
            // The start padding keeps the text off the icon. With the Row's top alignment, the
            // icon stays level with the top of the text when a long message wraps.
            Text(
                text = getString2(message),
                modifier = Modifier.padding(start = Dimens.spacing),
                color = AppTheme.colors.text.primary,
                style = AppTheme.typography.body2
            )
        }
    }
}
