/*
 * Draws one attachment as a tappable, bordered card. The card shows an icon, then the file name
 * above its formatted size, and leaves a gap below. The card does not handle the click itself; it
 * passes the same model it was given back to the caller. The preview wraps a fixed model in
 * ThemeWrapper.
 */
package talnero.libraries.approval.lib.ui.detail.view.components.content.data

import theme.AppTheme
import theme.ThemeWrapper
import dimens.Dimens
import resources.IconResources
import format.FileSizeFormatter
import app.approval.detail.AttachmentUIModel
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp

/**
 * attachmentClicked receives the exact attachment instance passed in, so the caller can act on its
 * id or file name directly.
 */
@Composable
fun AttachmentItemCard(
    attachment: AttachmentUIModel,
    modifier: Modifier = Modifier,
    attachmentClicked: (AttachmentUIModel) -> Unit
) {
    // Modifier order matters here. Border and background are drawn on the full row bounds.
    // Clickable comes after padding, so the touch target and its ripple cover only the area inside
    // Dimens.cardPadding. Border and background use the same corner radius, so the fill stays
    // inside the outline.
    Row(
        modifier
            .fillMaxWidth()
            .border(1.dp, AppTheme.colors.borders.neutral.outline, RoundedCornerShape(Dimens.itemSpacing))
            .background(AppTheme.colors.backgrounds.surface, RoundedCornerShape(Dimens.itemSpacing))
            .padding(Dimens.cardPadding)
            .clickable {
                attachmentClicked(attachment)
            },
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        // The row aligns its children to Top, but the icon overrides that with CenterVertically so
        // it sits midway beside the two-line text column.
        Image(
            painter = painterResource(IconResources.attachment),
            contentDescription = "",
            modifier = Modifier.align(Alignment.CenterVertically)
        )

        Spacer(modifier = Modifier.width(Dimens.itemSpacing))
        Column(
            modifier = Modifier,
            verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start
        ) {
            Text(
                text = attachment.contentFileName,
                style = AppTheme.typography.subtitle2.copy(fontSize = Dimens.subtitleTextSize),
                color = AppTheme.colors.texts.primaryText
            )
            Spacer(modifier = Modifier.height(Dimens.smallSpacing))
            // The raw byte count (123456 in the preview) is shown only as the text that
            // FileSizeFormatter.format returns.
            Text(
                text = FileSizeFormatter.format(attachment.contentFileSize),
                style = AppTheme.typography.subtitle2.copy(fontSize = Dimens.subtitleTextSize),
                color = AppTheme.colors.texts.primaryText
            )
            // This spacer adds a small gap under the size line, inside the card's padding.
            Spacer(modifier = Modifier.height(Dimens.smallSpacing))
        }
    }
    // This spacer is emitted after the Row, not inside it, so it becomes a sibling in the caller's
    // layout. In a vertical list it leaves an itemSpacing gap below every card.
    Spacer(modifier = Modifier.height(Dimens.itemSpacing))
}

@Composable
fun PreviewAttachmentItemCard() {
    ThemeWrapper {
        // The empty lambda means a tap in the preview does nothing.
        AttachmentItemCard(
            AttachmentUIModel(
                id = 1, contentFileName = "sample.png", contentFileSize = 123456
            ), attachmentClicked = { })
    }
}
