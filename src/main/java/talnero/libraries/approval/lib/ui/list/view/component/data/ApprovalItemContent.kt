/*
 * Renders the body of an approval list item from an ApprovalUIModel. ApprovalItemContent stacks a
 * title row over a timestamp row, with Dimens.itemSpacing between them. The title row pairs the
 * subject with a small arrow icon. The timestamp row shows a localized sent-on string followed by
 * the requester name.
 */
package talnero.libraries.approval.lib.ui.list.view.component.data

import theme.AppTheme
import theme.ThemeWrapper
import dimens.Dimens
import approval.ui.ApprovalUIModel
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import app.content.StringValue
import app.content.getString2 as getString
import resources.IconResources
import strings.StringRes

/**
 * Row weights for the title row. They sum to 1.0, so the subject text gets 90% of the row width
 * and the arrow gets 10%; on a 300 dp row that is 270 dp and 30 dp.
 */
const val ICON_WEIGHT = 0.1f
const val TEXT_WEIGHT = 0.9f

@Composable
internal fun ApprovalItemContent(approval: ApprovalUIModel) {
    Column {
        ApprovalItemTitle(approval)
        Spacer(modifier = Modifier.height(Dimens.itemSpacing))
        ApprovalTimeStamp(approval)
    }
}

@Composable
internal fun ApprovalItemTitle(approval: ApprovalUIModel) {
    Row {
        Text(
            modifier = Modifier.weight(TEXT_WEIGHT),
            text = approval.subject,
            style = AppTheme.typography.subtitle2.copy(fontSize = Dimens.titleTextSize),
            color = AppTheme.colors.text.primary
        )
        // The padding comes before the fixed 6 by 14 dp size, so that size bounds the area inside
        // the padding. ContentScale.None draws the icon at its own size without scaling it to fit.
        Image(
            modifier = Modifier
                .weight(ICON_WEIGHT)
                .padding(Dimens.itemSpacing)
                .width(width = 6.dp)
                .height(14.dp),
            painter = painterResource(id = IconResources.ic_arrow_right),
            contentDescription = "Right arrow",
            contentScale = ContentScale.None
        )
    }
}

@Composable
internal fun ApprovalTimeStamp(approval: ApprovalUIModel) {
    Row {
        // approvalSentOn is the only entry in the StringID argument list, so the approval_sent_on
        // resource text supplies the wording around the date.
        Text(
            text = getString(StringValue.StringID(StringRes.approval_sent_on, listOf(approval.approvalSentOn))),
            color = AppTheme.colors.text.secondary,
            style = AppTheme.typography.body2
        )

        Spacer(modifier = Modifier.width(Dimens.textSpacing))

        // The requester name uses subtitle2 rather than body2, so it is styled differently from
        // the sent-on text beside it.
        Text(
            text = approval.requesterName,
            color = AppTheme.colors.text.secondary,
            style = AppTheme.typography.subtitle2
        )
    }
}

/**
 * Renders the item content with the sample ApprovalUIModel.preview, wrapped in ThemeWrapper, for
 * the IDE preview.
 */
@Preview
@Composable
fun PreviewApprovalItemContent() {
    ThemeWrapper {
        ApprovalItemContent(
            approval = ApprovalUIModel.preview
        )
    }
}
