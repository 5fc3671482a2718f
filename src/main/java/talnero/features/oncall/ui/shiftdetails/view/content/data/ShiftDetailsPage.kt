/*
 * Renders the details screen for one on-call shift from a ShiftDetailUiModel. ShiftDetailsPage
 * builds a scrolling column and fills it top to bottom: the header, three labelled rows, a
 * member-count line, then ShiftDetailMembers, which receives the click callback unchanged.
 * ShiftDetailsHeader, ShiftItem and OverriddenShiftPill create no container of their own.
 * Everything they emit, spacers included, stacks vertically in the page's Column.
 */
package talnero.features.oncall.ui.shiftdetails.view.content.data

import androidx.compose.foundation.background
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Divider
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import app.content.StringValue
import app.content.getString2 as getString
import theme.AppTheme
import dimens.Dimens
import theme.ThemeWrapper
import app.ui.workspace.WorkspaceItem

import strings.DelegateShiftStrings

import oncall.roster.ShiftDetailUiModel

@Composable
fun ShiftDetailsPage(
    uiModel: ShiftDetailUiModel, onMemberItemClicked: (Any?) -> Unit,
    modifier: Modifier = Modifier
) {
    // The caller's modifier comes first, then the horizontal padding, then verticalScroll. Because
    // the padding sits outside the scroll, the side insets stay fixed while the content scrolls.
    Column(
        modifier = modifier
            .padding(
                start = Dimens.screenPadding,
                end = Dimens.screenPadding
            )
            .verticalScroll(rememberScrollState()),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        ShiftDetailsHeader(uiModel)
        ShiftItem(label = stringResource(id = DelegateShiftStrings.timeZone), uiModel.timeZone)
        ShiftItem(label = stringResource(id = DelegateShiftStrings.shiftStartTime), uiModel.shiftEventStartTime)
        // shiftEventEndTime is nullable. orEmpty turns null into an empty string, so the row still
        // appears with its label and a blank value.
        ShiftItem(
            label = stringResource(id = DelegateShiftStrings.shiftEndTime),
            uiModel.shiftEventEndTime.orEmpty()
        )
        Spacer(modifier = Modifier.height(Dimens.spacingLarge))
        // The count text is built through getString, with totalShiftMembers passed as the single
        // format argument.
        Text(
            text = getString(
                StringValue.StringID(
                    DelegateShiftStrings.shiftMembersCount,
                    args = listOf(uiModel.totalShiftMembers)
                )
            ),
            color = AppTheme.colors.content.primary,
            style = AppTheme.typography.body1.copy(fontWeight = FontWeight.SemiBold)
        )
        Spacer(modifier = Modifier.height(Dimens.spacingMedium))

        // onMemberItemClicked is handed on unchanged, and this page handles no clicks itself.
        ShiftDetailMembers(
            uiModel.shiftMembers,
            onMemberItemClicked = onMemberItemClicked
        )
    }
}

@Composable
fun ShiftDetailsHeader(uiModel: ShiftDetailUiModel) {

    // isOverriddenShift is a nullable Boolean. Comparing with true shows the pill only for true
    // and treats null like false.
    if (uiModel.isOverriddenShift == true) {
        OverriddenShiftPill()
    }
    Row(
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        // When workspace is null, both the icon and its spacer are skipped, so the group name
        // starts at the row's left edge.
        uiModel.workspace?.let {
            WorkspaceItem(workspaceUiModel = it, size = 18.dp)
            Spacer(modifier = Modifier.width(Dimens.horizontalPadding))
        }
        // Locale.ROOT keeps the uppercase result the same whatever the device locale. The align
        // call centers this text vertically against the 18 dp icon, overriding the row's Top
        // alignment.
        Text(
            text = uiModel.agentGroupName.uppercase(java.util.Locale.ROOT),
            modifier = Modifier
                .align(Alignment.CenterVertically),
            color = AppTheme.colors.content.secondary,
            style = AppTheme.typography.caption
        )
    }
    Spacer(modifier = Modifier.height(Dimens.screenPadding))
    Text(
        text = uiModel.scheduleName, color = AppTheme.colors.content.primary,
        style = AppTheme.typography.body1
    )
    Spacer(modifier = Modifier.height(Dimens.spacingMedium))
    Text(
        text = uiModel.shiftName,
        color = AppTheme.colors.content.primary,
        fontWeight = FontWeight.SemiBold,
        style = AppTheme.typography.h5
    )
    Spacer(modifier = Modifier.height(Dimens.spacingMedium))
}

/**
 * Emits a spacer, label, value, spacer and divider straight into the caller's column, so each call
 * adds one labelled block that ends in a divider line.
 */
@Composable
fun ShiftItem(label: String, value: String) {
    Spacer(modifier = Modifier.height(Dimens.spacingSmall))
    Text(
        text = label,
        color = AppTheme.colors.content.secondary, style = AppTheme.typography.body2
    )
    Spacer(modifier = Modifier.height(4.dp))
    Text(text = value, color = AppTheme.colors.content.primary, style = AppTheme.typography.body1)
    Spacer(modifier = Modifier.height(Dimens.spacingSmall))
    Divider()
}

@Preview
@Composable
fun PreviewShiftDetailsPage() {
    ThemeWrapper {
    }
}

@Composable
private fun OverriddenShiftPill() {
    // The background is applied before the padding, so the rounded fill covers the padded area
    // around the text.
    Box(
        modifier = Modifier
            .background(AppTheme.colors.pill.background, RoundedCornerShape(10.dp))
            .padding(horizontal = Dimens.horizontalPadding, vertical = Dimens.verticalPadding),
        contentAlignment = Alignment.TopStart,
    ) {
        Text(
            text = stringResource(id = DelegateShiftStrings.overriddenShift),
            color = AppTheme.colors.content.primary,
            style = AppTheme.typography.caption.copy(fontWeight = FontWeight.SemiBold)
        )
    }
    // This spacer sits outside the Box, in the caller's column, and pushes the following header
    // row down.
    Spacer(modifier = Modifier.height(Dimens.spacingMedium))
}
