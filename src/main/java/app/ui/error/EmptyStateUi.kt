/*
 * Draws a centred empty state for a list: a decorative image above a message. The caller's
 * modifier sizes and places the Column, inside which both children are centred horizontally and
 * stacked in the middle vertically.
 */
package app.ui.error

import androidx.annotation.DrawableRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import dimens.Dimens
import theme.AppTheme

/**
 * An empty list: an image with a message under it, centred.
 */
@Composable
fun EmptyStateUi(
    @DrawableRes imagePainterResId: Int,
    emptyMessage: String,
    modifier: Modifier = Modifier,
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // A null contentDescription keeps the image out of accessibility services, leaving the
        // message text to carry the meaning.
        Image(painter = painterResource(id = imagePainterResId), contentDescription = null)
        // Padding sits on the text alone, spacing it from the image and the edges on all sides,
        // and centre alignment keeps wrapped lines centred.
        Text(
            text = emptyMessage,
            style = AppTheme.typography.body1,
            color = AppTheme.colors.text.description,
            textAlign = TextAlign.Center,
            modifier = Modifier.padding(Dimens.spacingLarge),
        )
    }
}
