/*
 * Renders a tappable card for one requested item: an image beside the item's name, with a subtitle
 * line below that shows the quantity (when enabled) and the stage. RequestedItemCard builds the
 * bordered, clickable row and passes the whole item to the caller's callback on tap.
 * RequestedItemSubTitle builds the subtitle from the same model. The preview composes the card
 * with sample data and a callback that does nothing.
 */
package talnero.libraries.approval.lib.ui.detail.view.components.content.data

import theme.AppTheme
import theme.ThemeWrapper
import app.approval.sample.SampleApprovalData
import dimens.Dimens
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
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import strings.StringRes2
import app.approval.detail.ServiceSolveVoModel

@Preview
@Composable
fun PreviewRequestedItemCard() {
    ThemeWrapper {
        // The trailing lambda fills openRequestedItemDialog, so taps in the preview have no
        // effect.
        RequestedItemCard(
            SampleApprovalData.sampleServiceItem(),
        ) {                }
    }
}

@Composable
internal fun RequestedItemCard(
    requestedItem: ServiceSolveVoModel,
    modifier: Modifier = Modifier,
    openRequestedItemDialog: (ServiceSolveVoModel) -> Unit,
) {

    // Border and background come before padding, so the padding sits inside the rounded outline.
    // Clickable comes after padding, so the click target and its ripple cover only the inner
    // content area, not the padded strip along the border.
    Row(
        modifier = modifier
            .fillMaxWidth()
            .border(
                width = 1.dp,
                color = AppTheme.colors.border.card.primary,
                shape = RoundedCornerShape(Dimens.spacing)
            )
            .background(AppTheme.colors.background.card, RoundedCornerShape(Dimens.spacing))
            .padding(start = Dimens.padding, top = Dimens.padding, end = Dimens.padding, bottom = Dimens.padding)
            .clickable {
                // The callback gets the same model this card renders, so the dialog opens for
                // exactly this item.
                openRequestedItemDialog(requestedItem)
            },
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top,
    ) {

        // The caller's modifier applies to the card row only; the image and the column start from
        // a fresh Modifier.
        RequestedItemImage(
            Modifier.size(Dimens.iconSize),
            imageUrl = requestedItem.iconUrl,
            name = requestedItem.name
        )

        Spacer(modifier = Modifier.width(Dimens.spacing))

        Column(
            modifier = Modifier,
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {

            Text(
                text = requestedItem.name,
                color = AppTheme.colors.text.primary,
                style = AppTheme.typography.subtitle2.copy(fontSize = Dimens.subtitleFontSize),
            )

            Spacer(modifier = Modifier.height(2.dp))

            RequestedItemSubTitle(requestedItem)
        }

    }

    // This spacer is outside the Row, so it is emitted into whatever layout calls
    // RequestedItemCard. In a vertical list it leaves a gap of Dimens.spacing below each card.
    Spacer(modifier = Modifier.height(Dimens.spacing))
}

@Composable
fun RequestedItemSubTitle(
    requestedItem: ServiceSolveVoModel
) {
    Row(
        modifier = Modifier,
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        // When quantityVisibility is false, the label, colon, value and bullet are all skipped
        // together. The spacer after this block still renders, so the stage text then starts after
        // a leading gap of Dimens.horizontalSpacing.
        if (requestedItem.quantityVisibility) {
            Text(
                text = stringResource(StringRes2.quantityLabel),
                color = AppTheme.colors.text.secondary,
                style = AppTheme.typography.body2,
            )

            Text(
                text = ":",
                color = AppTheme.colors.text.secondary,
                style = AppTheme.typography.body2,
            )

            Spacer(modifier = Modifier.width(Dimens.horizontalSpacing))

            Text(
                text = requestedItem.quantity.toString(),
                color = AppTheme.colors.text.secondary,
                style = AppTheme.typography.body2,
            )

            Spacer(modifier = Modifier.width(Dimens.horizontalSpacing))

            // The bullet uses the larger subtitle style and has spaces inside its own text, on top
            // of the spacers on both sides, to set the quantity apart from the stage.
            Text(
                text = " • ",
                color = AppTheme.colors.text.secondary,
                style = AppTheme.typography.subtitle2.copy(fontSize = Dimens.subtitleFontSize)
            )
        }


        Spacer(modifier = Modifier.width(Dimens.horizontalSpacing))

        Text(
            text = stringResource(StringRes2.stageLabel),
            color = AppTheme.colors.text.secondary,
            style = AppTheme.typography.body2,
        )

        Text(
            text = ":",
            color = AppTheme.colors.text.secondary,
            style = AppTheme.typography.body2,
        )

        Spacer(modifier = Modifier.width(Dimens.horizontalSpacing))

        // A null stageName becomes an empty string, so the stage label and colon still appear with
        // nothing after them.
        Text(
            text = requestedItem.stageName ?: "",
            color = AppTheme.colors.text.secondary,
            style = AppTheme.typography.body2,
        )

    }
}
