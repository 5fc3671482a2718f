/*
 * Renders one approver's row in an approval detail list: an avatar, the name, optional approval
 * and delegatee lines, any remarks and a status icon, followed by a divider.
 * ApprovalDetailApprovalItem lays out the row. It hands secondary lines to InformationText and
 * remark blocks to Remarks. Remarks also uses InformationText, so every secondary line shares one
 * style. All content comes from the single ApprovalUIModel passed in, and no state is held here.
 */
package approval.detail.view

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Divider
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import app.approval.detail.ApprovalUIModel
import app.avatar.userAvatarItem
import app.content.StringValue
import app.content.string
import app.download.isValidMessage
import theme.AppTheme
import dimens.Dimens

@Composable
internal fun ApprovalDetailApprovalItem(member: ApprovalUIModel) {
    Column(
        horizontalAlignment = Alignment.Start,
        verticalArrangement = Arrangement.Top,
        modifier = Modifier.fillMaxWidth()
    ) {
        Row(
            modifier = Modifier.padding(top = Dimens.spacingLarge),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.Top
        ) {
            userAvatarItem(name = member.name, url = member.avatarUrl)
            Spacer(modifier = Modifier.size(Dimens.spacingMedium))
            // weight(1F) gives this column the width left over after the avatar, spacer and icon,
            // so long text wraps instead of pushing the status icon out of the row.
            Column(
                horizontalAlignment = Alignment.Start,
                verticalArrangement = Arrangement.Top,
                modifier = Modifier.weight(1F)
            ) {
                Text(
                    text = member.name,
                    style = AppTheme.typography.body1.copy(
                        fontWeight = FontWeight.Medium,
                        lineHeight = Dimens.body1LineHeight
                    ),
                    color = AppTheme.colors.text.primary
                )
                // A null approval or delegatee line is skipped entirely. The approval line sits
                // directly under the name, while the delegatee line gets a small spacer only when
                // it is present.
                member.approvalInformation?.let { text -> InformationText(text) }
                member.delegateeInformation?.let { text ->
                    Spacer(modifier = Modifier.size(Dimens.spacingSmall))
                    InformationText(text)
                }
                Remarks(member)
            }
            // Color.Unspecified draws the drawable in its own colors rather than a theme tint, and
            // a null contentDescription leaves the icon out of accessibility announcements.
            Icon(painter = painterResource(id = member.approvalIconRes), contentDescription = null, tint = Color.Unspecified)
        }
        Spacer(modifier = Modifier.size(Dimens.spacingLarge))
        Divider()
    }
}

@Composable
private fun InformationText(text: StringValue) {
    Text(
        text = text.string,
        style = AppTheme.typography.body2.copy(lineHeight = Dimens.body2LineHeight),
        color = AppTheme.colors.text.secondary
    )
}

@Composable
private fun Remarks(approval: ApprovalUIModel) {
    // Every remark adds its information line, then a card-backed message bubble only when
    // isValidMessage accepts the message. An empty remarks list adds nothing below the delegatee
    // line. Each remark starts with a small spacer, so consecutive remarks stay separated.
    approval.remarks.forEach { remark ->
        Spacer(modifier = Modifier.size(Dimens.spacingSmall))
        InformationText(remark.information)
        Spacer(modifier = Modifier.size(Dimens.spacingMedium))
        if (remark.message.isValidMessage()) {
            Box(
                modifier = Modifier.background(color = AppTheme.colors.background.card, shape = RoundedCornerShape(Dimens.cornerRadius)),
                contentAlignment = Alignment.TopStart
            ) {
                // orEmpty() turns a possibly null message into a String for Text. The vertical
                // padding reuses the corner radius value so the text clears the rounded corners.
                Text(
                    text = remark.message.orEmpty(),
                    style = AppTheme.typography.caption,
                    color = AppTheme.colors.text.primary,
                    modifier = Modifier.padding(horizontal = Dimens.spacingMedium, vertical = Dimens.cornerRadius)
                )
            }
        }
    }
}
