/*
 * Shows a profile menu as a modal dialog: a card with the user's title item, a divider, one
 * clickable row per action from the UI model, and a fixed footer with a caption and a right arrow.
 * A tapped row hands its ProfileDialogAction back through onOptionClicked, and dismissal goes
 * through onDismiss. The dialog never hides itself, so the caller decides whether to stop showing
 * it after either callback.
 */
package app.profiledialog

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.material.Divider
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import com.talnero.helpdesk.R
import profile.ProfileDialogAction
import profile.ProfileDialogUiModel
import ui.extension.clickable.clickableWithIndication
import theme.AppTheme
import dimens.Dimens

@Composable
fun ProfileDialog(
    profileDialogUiModel: ProfileDialogUiModel,
    onOptionClicked: (ProfileDialogAction) -> Unit,
    onDismiss: () -> Unit
) {
    // With default DialogProperties, a back press or a tap outside the card calls onDismiss, but
    // the dialog stays on screen until the caller stops composing it.
    Dialog(
        onDismissRequest = onDismiss,
        properties = DialogProperties()
    ) {
        Card(
            modifier = Modifier.fillMaxWidth(),
            shape = RoundedCornerShape(Dimens.contentPadding),
            backgroundColor = AppTheme.colors.background.primary,
            contentColor = AppTheme.colors.content.primary,
            border = null,
            elevation = Dimens.cardElevation
        ) {
            Column(
                modifier = Modifier
                    .background(color = AppTheme.colors.background.primary),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // Only the user part of the model goes to the title, while the option list takes
                // the whole model.
                ProfileTitleItem(profileDialogUiModel.user)

                Divider(
                    modifier = Modifier.padding(horizontal = Dimens.contentPadding)
                )

                Spacer(modifier = Modifier.height(Dimens.itemSpacing))

                ProfileDialogListOptions(
                    profileDialogUiModel,
                    onOptionClicked
                )

                // The option list already ends with its own spacer after the last shown row, so
                // this adds a second gap before the footer; with no shown options, only the two
                // outer spacers remain.
                Spacer(modifier = Modifier.height(Dimens.itemSpacing))

                // The footer has a fixed 48dp height and a secondary background across the full
                // card width, and its row is centred both ways.
                Box(
                    modifier = Modifier
                        .height(48.dp)
                        .background(
                            color = AppTheme.colors.background.secondary
                        )
                        .fillMaxWidth(),
                    contentAlignment = Alignment.Center
                ) {
                    Row(
                        horizontalArrangement = Arrangement.Start,
                        verticalAlignment = Alignment.Top
                    ) {
                        Text(
                            text = stringResource(id = R.string.settings_profile_switch_to_work),
                            textAlign = TextAlign.Center,
                            style = AppTheme.typography.caption
                        )
                        Spacer(modifier = Modifier.width(Dimens.itemSpacing))
                        // Color.Unspecified draws the drawable in its own colours instead of
                        // tinting it with the content colour.
                        Icon(
                            painter = painterResource(id = R.drawable.ic_arrow_right),
                            contentDescription = "",
                            tint = Color.Unspecified
                        )
                    }
                }
            }
        }
    }
}

@Composable
fun ProfileDialogListOptions(
    profileDialogUiModel: ProfileDialogUiModel,
    onOptionClicked: (ProfileDialogAction) -> Unit
) {
    // Rows keep the order of profileDialogActions, and each row's label is taken from
    // action.style. For example, three actions where the second has a null icon give two rows: the
    // first and the third.
    profileDialogUiModel.profileDialogActions.forEach { action ->
        // Options without an icon are not shown
        action.icon?.let {
            ListOptionWithIcon(
                iconRes = it,
                optionName = action.style,
                modifier = Modifier
                    .fillMaxWidth()
                    .clickableWithIndication { onOptionClicked(action) }
            )
            // The spacer sits inside let, so a skipped action leaves no empty gap.
            Spacer(modifier = Modifier.height(Dimens.itemSpacing))
        }
    }
}
