/*
 * Shows one on-call agent as a tappable row, with an avatar on the left and the agent's name above
 * a single contact line. The whole row hands its model back through onMemberItemClicked. The
 * preview composes it inside ThemeWrapper using sample data.
 */
package talnero.features.oncall.ui.shiftdetails.view.content.data

import app.content.toText
import theme.AppTheme
import theme.ThemeWrapper
import dimens.Dimens
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.width
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import app.avatar.userAvatarItem
import oncall.roster.OnCallShiftAgentUiModel

@Composable
internal fun OnCallMemberItem(
    onCallShiftAgentUiModel: OnCallShiftAgentUiModel,
    onMemberItemClicked: (OnCallShiftAgentUiModel) -> Unit
) {
    // The clickable modifier is on the Row, so a tap on the avatar, spacer or text passes the same
    // model to the callback.
    Row(
        modifier = Modifier.clickable { onMemberItemClicked(onCallShiftAgentUiModel) },
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top,
    ) {
        // The Row aligns its children to Top, but the avatar overrides this and centers itself
        // vertically against the two-line text column.
        userAvatarItem(
            onCallShiftAgentUiModel.name,
            onCallShiftAgentUiModel.iconUrl,
            modifier = Modifier.align(Alignment.CenterVertically),
            size = 40.dp
        )

        Spacer(modifier = Modifier.width(Dimens.horizontalSpacing))

        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Text(
                text = onCallShiftAgentUiModel.name,
                style = AppTheme.typography.body1.copy(fontWeight = FontWeight.Medium)
            )

            // Only one contact value is shown, with phone taking priority, then email, then "-".
            // For example, phone "" and email "a@b" shows "a@b", and both empty shows "-".
            Text(
                text = when {
                    // isNotEmpty only checks length, so a phone made of spaces still wins over the
                    // email.
                    onCallShiftAgentUiModel.phone.isNotEmpty() -> onCallShiftAgentUiModel.phone
                    onCallShiftAgentUiModel.email.isNotEmpty() -> onCallShiftAgentUiModel.email
                    else -> "-"
                },
                style = AppTheme.typography.body2
            )
        }
    }
}

@Preview
@Composable
fun PreviewOnCallMemberItem() {
    ThemeWrapper {
        // The sample has both phone and email, so the preview shows only the phone.
        OnCallMemberItem(
            onCallShiftAgentUiModel = OnCallShiftAgentUiModel(
                name = "Jane Doe",
                iconUrl = null,
                role = "Primary".toText(),
                email = "jane.doe@mail.example",
                phone = "+1 555 0100"
            ),
            onMemberItemClicked = {}
        )
    }
}
