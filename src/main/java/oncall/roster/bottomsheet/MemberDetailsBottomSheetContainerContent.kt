/*
 * Shows one on-call member's avatar, name, role, phone and email inside a modal bottom sheet
 * driven by the caller's sheet state. The public composable pads an outer column and draws a title
 * row followed by one row per contact value. Each contact row passes its own text to the callback
 * it was given, so the caller decides what to do with the number or address.
 */
package oncall.roster.bottomsheet

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material.Icon
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import app.bottomsheet2.BottomSheetContent
import app.avatar.userAvatarItem
import app.content.string
import theme.AppTheme
import dimens.Dimens
import contact.ContactType
import oncall.roster.OnCallShiftAgentUiModel

/**
 * Display member contact detail inside a custom bottom sheet container.
 */
@Composable
fun MemberDetailsBottomSheetContainerContent(
    onCallShiftAgentUiModel: OnCallShiftAgentUiModel,
    phoneIconClicked: (String) -> Unit,
    mailIconClicked: (String) -> Unit,
    bottomSheetState: ModalBottomSheetState,
) {
    // The caller's sheet state is passed straight through, so whoever owns that state controls
    // showing and hiding the sheet.
    BottomSheetContent(modelBottomSheetState = bottomSheetState) {
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
            modifier = Modifier.fillMaxWidth().padding(
                start = Dimens.sectionSpacing,
                top = Dimens.sectionSpacing,
                end = Dimens.sectionSpacing,
                bottom = Dimens.sectionSpacing
            )
        ) {
            // Inside this scope, phone and email resolve to properties of the model.
            with(onCallShiftAgentUiModel) {
                Column(verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
                    MemberItemTitle(onCallShiftAgentUiModel)
                    // Separates the title block from the contact rows, which add only their own
                    // item padding.
                    Spacer(Modifier.height(Dimens.sectionSpacing))
                    // Phone comes first and email second, and each row is paired with its own
                    // callback; swapping the callbacks would send an address to the phone handler.
                    MemberItemDetail(
                        ContactType.phoneIcon,
                        phone,
                        phoneIconClicked
                    )
                    MemberItemDetail(
                        ContactType.mailIcon,
                        email,
                        mailIconClicked
                    )
                }
            }
        }
    }
}


/**
 * Draws one contact row as an icon followed by its text, and reports taps with that same text.
 */
@Composable
private fun MemberItemDetail(
    iconRes: Int,
    text: String,
    onClick: (String) -> Unit,
) {
    // Padding comes before clickable in the modifier chain, so the padded margin above and below
    // the row does not respond to taps.
    Row(
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top,
        modifier = Modifier
            .padding(top = Dimens.itemSpacing, bottom = Dimens.itemSpacing)
            .clickable {
                // Nothing to act on when the contact value is empty
                if (text.isNotEmpty()) {
                    onClick(text)
                }
            }
    ) {
        // The contact value doubles as the accessibility description, so an empty value leaves the
        // icon with an empty description.
        Icon(
            painter = painterResource(iconRes),
            contentDescription = text,
            tint = AppTheme.colors.content.icon
        )
        Spacer(Modifier.width(Dimens.iconSpacing))
        Text(
            text = text,
            color = AppTheme.colors.content.text,
            style = AppTheme.typography.body2
        )
    }
}

/**
 * Lays out the avatar beside a column holding the name above the role.
 */
@Composable
private fun MemberItemTitle(onCallShiftAgentUiModel: OnCallShiftAgentUiModel) {
    Row(
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        // The row itself aligns children to the top, but the avatar overrides this to sit centred
        // against the two text lines.
        userAvatarItem(
            onCallShiftAgentUiModel.name,
            onCallShiftAgentUiModel.iconUrl,
            modifier = Modifier.align(Alignment.CenterVertically)
        )
        Spacer(Modifier.width(Dimens.avatarSpacing))
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Text(
                text = onCallShiftAgentUiModel.name,
                style = AppTheme.typography.body1.copy(
                    fontWeight = FontWeight.Medium,
                )
            )
            Text(
                text = onCallShiftAgentUiModel.role.string,
                style = AppTheme.typography.body2
            )
        }
    }
}
