/*
 * Draws a profile header row with a 48 dp avatar, a spacer, then a column holding the user's name
 * above their email. Every displayed value comes from the one ProfileUserUiModel passed in, while
 * padding, spacing, type styles and colors come from Dimens and AppTheme.
 */
package app.profiledialog

import dimens.Dimens
import theme.AppTheme
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import app.avatar.userAvatarItem
import profile.ProfileUserUiModel

@Composable
fun ProfileTitleItem(profileUserUiModel: ProfileUserUiModel) {
    Row(
        modifier = Modifier.padding(Dimens.padding()),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top,
    ) {
        // The row aligns children to the top, but the avatar overrides that with CenterVertically,
        // so it sits centered against the height of the two-line text column.
        userAvatarItem(
            name = profileUserUiModel.name,
            url = profileUserUiModel.avatarUrl,
            modifier = Modifier.align(Alignment.CenterVertically),
            size = 48.dp
        )
        Spacer(modifier = Modifier.width(Dimens.spacing()))

        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // The name has no maxLines or overflow setting, so a long name can wrap onto extra
            // lines and make the row taller.
            Text(
                text = profileUserUiModel.name,
                style = AppTheme.typography.body1.copy(
                    fontWeight = FontWeight.Medium
                ),
                color = AppTheme.colors.text.primary
            )
            // The email is limited to one line and ends with an ellipsis when too long, so it
            // never adds height.
            Text(
                text = profileUserUiModel.email,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                style = AppTheme.typography.body2,
                color = AppTheme.colors.text.secondary
            )
        }
    }
}
