/*
 * Draws a full-width, shadowed, rounded card whose background and border switch to primary-based
 * colors when selected, and sends taps and long presses to the given callbacks. The same corner
 * radius shapes both the shadow and the card, so the shadow outline matches the card edge.
 */
package talnero.ui.card

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.combinedClickable
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.unit.dp
import dimens.Dimens.cardCornerRadius
import dimens.Dimens.cardElevation
import dimens.Dimens.cardShadowElevation
import androidx.compose.foundation.ExperimentalFoundationApi
import theme.AppTheme

/**
 * The empty default click lambdas would trip the empty-block lint rule, hence the suppression;
 * combinedClickable needs the experimental foundation opt-in.
 */
@Suppress("EmptyFunctionBlock")
@OptIn(ExperimentalFoundationApi::class)
@Composable
fun TalneroCard(
    modifier: Modifier,
    isSelected: Boolean = false,
    onClick: () -> Unit = {},
    onLongClick: () -> Unit = {},
    content: @Composable () -> Unit,
) {
    // Selected cards use the primary background at 12% opacity rather than the solid card color.
    val backgrounColor = if (isSelected) {
        AppTheme.colors.background.primary.copy(
            alpha = 0.12f
        )
    } else {
        AppTheme.colors.background.card
    }

    // The border is always 1 dp wide; only its color follows selection.
    val borderColor = if (isSelected) {
        AppTheme.colors.border.primary
    } else {
        AppTheme.colors.border.neutral.light
    }
    Card(
        modifier = modifier
            .fillMaxWidth()
            .shadow(
                elevation = cardShadowElevation,
                shape = RoundedCornerShape(size = cardCornerRadius),
                ambientColor = AppTheme.colors.background.shadow,
                spotColor = AppTheme.colors.background.shadow,
            )
            .combinedClickable(onLongClick = onLongClick, onClick = onClick),
        shape = RoundedCornerShape(size = cardCornerRadius),
        backgroundColor = backgrounColor,
        contentColor = AppTheme.colors.text.primary,
        border = BorderStroke(1.dp, color = borderColor),
        elevation = cardElevation,
        content = content,
    )
}
