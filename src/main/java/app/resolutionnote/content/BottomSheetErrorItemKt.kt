/*
 * Renders an ErrorUIModel as a centered column with an icon, then a title, then a message when one
 * is present, all styled from AppTheme and Dimens.
 */
package app.resolutionnote.content

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.content.ErrorUIModel
import app.content.string
import theme.AppTheme
import dimens.Dimens

@Composable
internal fun BottomSheetErrorItem(
    errorModel: ErrorUIModel
) {
    // The fixed 360.dp height keeps the block the same size whether or not a message line exists,
    // and the Center arrangement keeps the contents in its vertical middle.
    Column(
        modifier = Modifier
            .padding(Dimens.contentPadding)
            .fillMaxWidth()
            .height(360.dp),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // Color.Unspecified draws the painter in its own colors rather than tinting it, and the
        // null contentDescription gives the icon no accessibility label.
        Icon(
            painter = painterResource(errorModel.icon),
            contentDescription = null,
            modifier = Modifier.size(64.dp),
            tint = Color.Unspecified
        )
        Spacer(modifier = Modifier.size(Dimens.contentPadding))
        Text(
            text = errorModel.title.string,
            color = AppTheme.colors.textColors.body,
            textAlign = TextAlign.Center,
            style = AppTheme.typography.body1,
        )
        // When message is null, only the icon and title appear, and they stay centered.
        errorModel.message?.let { message ->
            Text(
                modifier = Modifier.padding(top = Dimens.textSpacing),
                text = message.string,
                color = AppTheme.colors.textColors.body,
                textAlign = TextAlign.Center,
                style = AppTheme.typography.body2,
            )
        }
    }
}
