/*
 * Lays out shift members grouped by roster type. Each group gets an uppercase caption heading,
 * then one OnCallMemberItem row per agent, with clicks forwarded unchanged. Gaps come from
 * Dimens.verticalSpacing. The preview passes an empty list, so it renders an empty column.
 */
package talnero.features.oncall.ui.shiftdetails.view.content.data

import theme.AppTheme
import theme.ThemeWrapper
import dimens.Dimens
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import app.content.getString2
import oncall.roster.OnCallShiftAgentUiModel
import oncall.roster.ShiftMembersUiModel

@Preview
@Composable
fun PreviewShiftDetailMembers() {
    ThemeWrapper {
        ShiftDetailMembers(
            shiftMembers = emptyList(),
            onMemberItemClicked = {}
        )
    }
}

@Composable
internal fun ShiftDetailMembers(
    shiftMembers: List<ShiftMembersUiModel>,
    onMemberItemClicked: (OnCallShiftAgentUiModel) -> Unit
) {
    Column(
        modifier = Modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // Groups render in list order. An empty list gives an empty Column, and a group with no
        // agents still shows its heading.
        shiftMembers.forEach { shiftMember ->
            Text(
                text = getString2(shiftMember.rosterTypeValue).uppercase(),
                style = AppTheme.typography.caption.copy(fontWeight = FontWeight.SemiBold)
            )
            Spacer(modifier = Modifier.height(Dimens.verticalSpacing))

            // Each agent row is followed by its own spacer. Together with the spacer after the
            // loop, this leaves a double gap after a group's last row.
            shiftMember.onCallShiftAgents.forEach { onCallMember ->
                OnCallMemberItem(onCallShiftAgentUiModel = onCallMember, onMemberItemClicked)
                Spacer(modifier = Modifier.height(Dimens.verticalSpacing))
            }
            // This adds an extra gap after every group, including the last one.
            Spacer(modifier = Modifier.height(Dimens.verticalSpacing))
        }
    }
}
