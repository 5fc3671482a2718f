/*
 * Draws a full-width button whose face is an inner, surface-coloured and bordered box holding an
 * optional icon and the add resolution note label. Clicks go straight to the caller's callback.
 * The enabled flag both gates clicks and picks the label colour.
 */
package resolutionnote.view.component

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Button
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import theme.AppTheme
import dimens.Dimens
import ticket.StringResources
import drawables.AppDrawables

/**
 * showIcon adds the leading icon and its gap; enabled set to false blocks clicks and greys the
 * text.
 */
@Composable
fun AddResolutionNoteButton(
    showIcon: Boolean,
    enabled: Boolean,
    onClickAddResolutionNote: () -> Unit
) {
    Button(
        onClick = onClickAddResolutionNote,
        modifier = Modifier
            .fillMaxWidth(),
        enabled = enabled,
        elevation = ButtonDefaults.elevation(
            defaultElevation = Dimens.buttonElevation,
            pressedElevation = Dimens.buttonElevation,
            disabledElevation = Dimens.buttonElevation,
            hoveredElevation = Dimens.buttonElevation,
            focusedElevation = Dimens.buttonElevation,
        ),
        shape = RoundedCornerShape(Dimens.buttonSpacing),
        colors = ButtonDefaults.buttonColors(
            backgroundColor = AppTheme.colors.background.button
        ),
        contentPadding = PaddingValues(
            horizontal = Dimens.buttonHorizontalPadding,
            vertical = Dimens.buttonSpacing
        )
    ) {
        // The box paints its own surface background and a 1dp border inside the button's content
        // padding, so a band of the button's background colour shows around it. All three shapes
        // use the same corner radius.
        Box(
            modifier = Modifier
                .background(
                    color = AppTheme.colors.background.surface,
                    shape = RoundedCornerShape(Dimens.buttonSpacing)
                ).border(
                    width = 1.dp,
                    color = AppTheme.colors.border.neutral.light,
                    shape = RoundedCornerShape(Dimens.buttonSpacing)
                ).fillMaxWidth(),
            contentAlignment = Alignment.TopStart
        ) {
            Row(
                modifier = Modifier.padding(Dimens.spacing),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top
            ) {
                // When the icon is hidden the spacer goes too, so the text starts right at the row
                // padding.
                if (showIcon) {
                    // There is no content description because the label beside the icon already
                    // says what the button does. Color.Unspecified draws the drawable in its own
                    // colours instead of tinting it.
                    Icon(
                        painter = painterResource(AppDrawables.ic_add_resolution_note),
                        contentDescription = null,
                        modifier = Modifier.size(Dimens.iconSize),
                        tint = Color.Unspecified
                    )

                    Spacer(modifier = Modifier.size(Dimens.spacing))
                }

                Text(
                    text = stringResource(StringResources.add_resolution_note),
                    color = if (enabled) {
                        AppTheme.colors.text.primary
                    } else {
                        AppTheme.colors.text.disabled
                    },
                    style = AppTheme.typography.body1.copy(
                        lineHeight = Dimens.lineHeight
                    ),
                )
            }
        }
    }
}
