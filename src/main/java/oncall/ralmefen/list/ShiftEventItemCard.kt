/*
 * Draws one shift event as a clickable card. The left side shows the shift name and roster type,
 * and the right side shows the start time and an optional end time. An overridden-shift pill can
 * appear above them. When the event is at the current time, a plain elevated Card sits behind the
 * clickable card and the clickable card is inset from the start edge. The shared Box's intrinsic
 * height keeps both cards the same height. A click hands the whole model back through onItemClick.
 */
package oncall.ralmefen.list

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import card.ClickableCard
import app.content.StringValue
import app.content.getString2 as getString
import dimens.Dimens
import talnero.features.oncall.data.model.OnCallRosterType
import app.oncall.getRosterTypeTitle
import app.ralmefen.ShiftEventUiModel
import strings.DelegateShiftStrings
import theme.AppTheme

@Composable
fun ShiftEventItemCard(
    shiftEventItemUIModel: ShiftEventUiModel.ShiftEventItemUiModel,
    onItemClick: (ShiftEventUiModel.ShiftEventItemUiModel) -> Unit
) {
    // IntrinsicSize.Min gives the Box a height measured from its children. Without it, the
    // background Card's fillMaxSize would take the incoming constraints instead of the clickable
    // card's height.
    Box(Modifier.height(IntrinsicSize.Min), contentAlignment = Alignment.TopStart) {
        if (shiftEventItemUIModel.isEventAtCurrentTime) {
            // This card has empty content and only supplies shape, colour and elevation behind the
            // clickable card.
            Card(
                modifier = Modifier.fillMaxSize(),
                shape = RoundedCornerShape(Dimens.cornerRadius),
                backgroundColor = AppTheme.colors.card.background,
                contentColor = AppTheme.colors.text.primary,
                elevation = Dimens.elevation,
                content = {}
            )
        }
        ClickableCard(
            modifier = if (shiftEventItemUIModel.isEventAtCurrentTime) {
                Modifier
                    .fillMaxWidth()
                    .padding(start = Dimens.topPadding)
            } else {
                Modifier.fillMaxWidth()
            },
            onClick = {
                onItemClick(shiftEventItemUIModel)
            },
            content = {
                Column(
                    modifier = if (shiftEventItemUIModel.isEventAtCurrentTime) {
                        Modifier
                            .fillMaxWidth()
                            .padding(
                                all = Dimens.smallPadding
                            )
                    } else {
                        Modifier
                            .fillMaxWidth()
                            .padding(
                                start = 21.dp,
                                top = Dimens.smallPadding,
                                bottom = Dimens.smallPadding,
                                end = Dimens.smallPadding
                            )
                    },
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {
                    ShiftColumnContent(shiftEventItemUIModel)
                }
            }
        )
    }
}

@Composable
private fun ShiftColumnContent(shiftEventItemUIModel: ShiftEventUiModel.ShiftEventItemUiModel) {
    // The pill and its spacer are emitted into the caller's Column, above the row, and only for
    // overridden shifts.
    if (shiftEventItemUIModel.isOverriddenShift) {
        OverriddenShiftPill()
    }
    Row(
        modifier = Modifier,
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Start
    ) {
        // ShiftDetails is a RowScope extension using weight(1f). ShiftTiming is measured at its
        // natural width first, and the details take the remaining width, which pushes the times to
        // the end edge.
        ShiftDetails(shiftEventItemUIModel.shiftName, shiftEventItemUIModel.rosterType)
        ShiftTiming(shiftEventItemUIModel.startTimeUiValue, shiftEventItemUIModel.endTimeUiValue)
    }
}

@Composable
private fun OverriddenShiftPill() {
    Box(
        modifier = Modifier
            .background(
                AppTheme.colors.surface.background,
                RoundedCornerShape(10.dp)
            )
            .padding(
                horizontal = Dimens.horizontalPadding,
                vertical = Dimens.verticalPadding
            ),
        contentAlignment = Alignment.TopStart
    ) {
        Text(
            text = stringResource(id = DelegateShiftStrings.overriddenShiftLabel),
            color = AppTheme.colors.text.primary,
            style = AppTheme.typography.caption.copy(fontWeight = FontWeight.SemiBold)
        )
    }
    // The gap below the pill reuses the horizontal padding value as a vertical height.
    Spacer(modifier = Modifier.height(Dimens.horizontalPadding))
}

@Composable
private fun RowScope.ShiftDetails(
    shiftName: String,
    rosterType: OnCallRosterType
) {
    Column(
        modifier = Modifier.weight(1f),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Text(
            text = shiftName,
            color = AppTheme.colors.text.primary,
            style = AppTheme.typography.subtitle1.copy(fontWeight = FontWeight.SemiBold)
        )
        Spacer(modifier = Modifier.height(10.dp))
        Text(
            text = getString(rosterType.getRosterTypeTitle()),
            color = AppTheme.colors.text.secondary,
            style = AppTheme.typography.body2
        )
    }
}

@Composable
private fun ShiftTiming(start: StringValue, end: StringValue?) {
    Column(
        modifier = Modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.End
    ) {
        Text(
            text = getString(start),
            color = AppTheme.colors.text.primary,
            style = AppTheme.typography.body2
        )
        // This spacer is emitted even when end is null, so the column always keeps the gap below
        // the start time.
        Spacer(modifier = Modifier.height(Dimens.topPadding))
        // With no end value only the start time is shown.
        if (end != null)
            Text(
                text = getString(end),
                color = AppTheme.colors.text.secondary,
                style = AppTheme.typography.body2
            )
    }
}
