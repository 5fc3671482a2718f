/*
 * Renders one on-call agent as a bordered card with a header row (avatar and name), a phone row,
 * an email row and two rows for each shift. Every row is drawn by the private Item composable,
 * which pairs an icon with text and reports taps with that row's text. Phone and email taps reach
 * the caller's callbacks only when the value is non-empty. ShiftDetail is public and reuses Item
 * for a shift's name and time range.
 */
package talnero.features.oncall.ui.lorvelor.view.components.content.data

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import app.avatar.userAvatarItem
import contact.ContactType
import dimens.Dimens
import ui.extension.clickable.clickableWithIndication
import theme.AppTheme
import theme.ThemeWrapper
import app.priority.OnCallUserShiftUiModel

@Composable
private fun Item(iconRes: Int, text: String, onClick: (String) -> Unit = {}) {
    Row(
        modifier = Modifier.clickableWithIndication { onClick(text) },
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Start
    ) {
        Spacer(modifier = Modifier.width(Dimens.spacingL))
        Icon(
            painter = painterResource(id = iconRes),
            contentDescription = "",
            modifier = Modifier
                .height(Dimens.spacingL)
                .width(Dimens.spacingL),
            tint = AppTheme.colors.content.primary
        )
        Spacer(modifier = Modifier.width(Dimens.spacingM))
        // Empty text shows a dash while onClick still receives the empty string; the card already
        // substitutes "-" for contacts, so this mainly covers a blank shiftName.
        if (text.isEmpty()) {
            Text(text = "-", color = AppTheme.colors.content.primary, style = AppTheme.typography.body2)
        } else {
            Text(text = text, color = AppTheme.colors.content.primary, style = AppTheme.typography.body2)
        }
    }
    // This spacer sits outside the Row, so it becomes a sibling in the caller's Column and adds
    // the vertical gap below each row.
    Spacer(modifier = Modifier.height(Dimens.spacingM))
}

@Composable
fun OnCallAgentCard(
    onCallAgentUiModel: OnCallUserShiftUiModel,
    onPhoneClick: (String) -> Unit,
    onEmailClick: (String) -> Unit
) {
    Card(
        modifier = Modifier
            .fillMaxWidth()
            .padding(bottom = Dimens.spacingM),
        shape = RoundedCornerShape(Dimens.spacingL),
        border = BorderStroke(1.dp, AppTheme.colors.border.neutral.primary)
    ) {
        Column(
            modifier = Modifier.padding(Dimens.spacingM),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Spacer(modifier = Modifier.height(Dimens.spacingL))
            Row(
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.Start
            ) {
                Spacer(modifier = Modifier.width(Dimens.spacingL))
                // An empty url is passed, so the avatar call gets only the user's name to work
                // with.
                userAvatarItem(
                    name = onCallAgentUiModel.userName,
                    url = "",
                    size = Dimens.iconSize
                )
                Spacer(modifier = Modifier.width(Dimens.spacingXS))
                Text(
                    text = onCallAgentUiModel.userName,
                    color = AppTheme.colors.content.secondary,
                    style = AppTheme.typography.body1.copy(fontWeight = FontWeight.Medium)
                )
            }
            Spacer(modifier = Modifier.height(18.dp))
            // An empty mobile shows "-" with the default no-op handler, so onPhoneClick is never
            // called with a placeholder; a non-empty number, e.g. "555 0100", is passed to
            // onPhoneClick unchanged.
            if (onCallAgentUiModel.mobile.isEmpty()) {
                Item(iconRes = ContactType.PHONE, text = "-")
            } else {
                Item(iconRes = ContactType.PHONE, text = onCallAgentUiModel.mobile, onPhoneClick)
            }

            // Email follows the same rule: only a non-empty address is wired to onEmailClick.
            if (onCallAgentUiModel.email.isEmpty()) {
                Item(iconRes = ContactType.EMAIL, text = "-")
            } else {
                Item(iconRes = ContactType.EMAIL, text = onCallAgentUiModel.email, onEmailClick)
            }

            // Emits one ShiftDetail per shift in list order, so each shift adds two rows; an empty
            // list adds none.
            onCallAgentUiModel.shifts.forEach { secondLevelApproval ->
                ShiftDetail(shiftDetail = secondLevelApproval)
            }
            Spacer(modifier = Modifier.height(Dimens.spacingL))
        }
    }
}

@Preview
@Composable
fun PreviewOnCallAgentCard() {
    ThemeWrapper {
    }
}

@Composable
fun ShiftDetail(shiftDetail: OnCallUserShiftUiModel.ShiftDetailUiModel) {
    Item(iconRes = ContactType.SHIFT_NAME, text = shiftDetail.shiftName)
    // Joins the start and end values' string forms with " - ", e.g. "08:00 - 16:00"; neither shift
    // row has a click handler.
    Item(
        iconRes = ContactType.SHIFT_TIME,
        text = "${shiftDetail.shiftStartDateTime} - ${shiftDetail.shiftEndDateTime}"
    )
}
