/*
 * Renders the resolution-notes card as a padded column of three stacked parts: a title row with an
 * optional badge, a fixed description, and a section that depends on the state.
 * ResolutionNotesDataContent is the only non-private entry point. It passes the state's icon flag
 * to the title row, and the whole ResolutionNotesState plus three click callbacks to the last
 * section. None of these composables keeps state of its own, and every callback is passed through
 * unchanged.
 */
package resolutionnote.view.component

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import banner.AlertBanner
import resolution.notes.ResolutionNotesState
import drawables.AppDrawables
import strings.StringResources
import theme.AppTheme
import dimens.Dimens

// Title row; when showBadge is set, a bordered badge with an icon and a label follows the title.
@Composable
private fun Line1(showBadge: Boolean) {
    // Uses the same Dimens.textLineHeight that Line2 applies to the description, so both texts
    // share one line height.
    val style = AppTheme.typography.subtitle1.copy(
        fontWeight = FontWeight.Medium,
        lineHeight = Dimens.textLineHeight()
    )
    Row(
        verticalAlignment = Alignment.Top,
        modifier = Modifier
    ) {
        Text(
            text = stringResource(StringResources.title),
            style = style,
            color = AppTheme.colors.text.title
        )
        // The spacer and badge are added together, so a card without a badge has no trailing gap
        // after the title.
        if (showBadge) {
            Spacer(modifier = Modifier.size(Dimens.itemSpacing()))
            // Fill and border use the same corner radius so the outline follows the background;
            // align(CenterVertically) overrides the row's Top alignment for the badge only.
            Box(
                modifier = Modifier
                    .background(
                        color = AppTheme.colors.background.badge.fill.color,
                        shape = RoundedCornerShape(Dimens.itemSpacing())
                    )
                    .border(
                        1.dp,
                        shape = RoundedCornerShape(Dimens.itemSpacing()),
                        color = AppTheme.colors.border.badge.outline.color
                    )
                    .align(Alignment.CenterVertically),
                contentAlignment = Alignment.TopStart
            ) {
                Row(
                    verticalAlignment = Alignment.Top,
                    modifier = Modifier.padding(
                        Dimens.itemSpacing()
                    )
                ) {
                    // A null contentDescription leaves the icon decorative, since the label text
                    // beside it carries the meaning; Color.Unspecified draws the drawable in its
                    // own colours rather than tinting it.
                    Icon(
                        painter = painterResource(
                            AppDrawables.badgeIcon
                        ),
                        contentDescription = null,
                        modifier = Modifier.align(Alignment.CenterVertically),
                        tint = Color.Unspecified
                    )
                    Spacer(
                        modifier = Modifier.size(
                            Dimens.iconSpacing()
                        )
                    )
                    Text(
                        text = stringResource(StringResources.badgeLabel),
                        style = AppTheme.typography.caption.copy(
                            fontWeight = FontWeight.SemiBold,
                            lineHeight = Dimens.captionLineHeight()
                        ),
                        color = AppTheme.colors.text.badge
                    )
                }
            }
        }
    }
}

/**
 * The leading spacer makes the gap between the title row and the description, so the Column needs
 * no arrangement spacing.
 */
@Composable
private fun Line2() {
    Spacer(modifier = Modifier.size(Dimens.itemSpacing()))
    val style = AppTheme.typography.body2.copy(lineHeight = Dimens.textLineHeight())
    Text(
        text = stringResource(StringResources.description),
        style = style,
        color = AppTheme.colors.text.description
    )
}

/**
 * Each callback reaches only one branch: onClickAddResolutionNote goes to the add button, while
 * onClickOverflowIcon and onClickTranslate go only to the note view.
 */
@Composable
private fun Line3(
    resolutionNotesUiModel: ResolutionNotesState,
    onClickAddResolutionNote: () -> Unit,
    onClickOverflowIcon: () -> Unit,
    onClickTranslate: () -> Unit
) {
    Spacer(modifier = Modifier.size(Dimens.sectionSpacing()))
    // The add button's enabled is the inverse of isDisabled, so isDisabled = true gives a disabled
    // button; in the view branch canShowOverflowMenu becomes showActions.
    when (resolutionNotesUiModel) {
        is ResolutionNotesState.NoResolutionNotes -> AlertBanner(message = (resolutionNotesUiModel.alertMessage))
        is ResolutionNotesState.AddResolutionNotes -> AddResolutionNoteButton(
            showIcon = resolutionNotesUiModel.showFreddyIcon,
            enabled = !resolutionNotesUiModel.isDisabled,
            onClickAddResolutionNote = onClickAddResolutionNote
        )

        is ResolutionNotesState.ViewResolutionNotes -> ResolutionNoteDataUi(
            resolutionNoteData = resolutionNotesUiModel.resolutionNoteData,
            showActions = resolutionNotesUiModel.canShowOverflowMenu,
            onClickOverflowIcon = onClickOverflowIcon,
            onClickTranslate = onClickTranslate
        )
    }
}

@Composable
internal fun ResolutionNotesDataContent(
    resolutionNotesUiModel: ResolutionNotesState,
    onClickAddResolutionNote: () -> Unit,
    onClickOverflowIcon: () -> Unit,
    onClickTranslate: () -> Unit
) {
    // Children appear in the fixed order Line1, Line2, Line3; vertical gaps come from the spacers
    // inside Line2 and Line3, not from the arrangement.
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
        modifier = Modifier.padding(
            all = Dimens.contentPadding()
        )
    ) {
        // The flag is read from the state itself, so in the AddResolutionNotes state the title
        // badge and the button icon follow the same value.
        Line1(showBadge = resolutionNotesUiModel.showFreddyIcon)
        Line2()
        Line3(
            resolutionNotesUiModel = resolutionNotesUiModel,
            onClickAddResolutionNote = onClickAddResolutionNote,
            onClickOverflowIcon = onClickOverflowIcon,
            onClickTranslate = onClickTranslate
        )
    }
}
