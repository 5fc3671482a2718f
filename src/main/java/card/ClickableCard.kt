/*
 * Wraps the Material card overload that takes an onClick. It fills in the theme's corner radius,
 * elevation, card background and primary text colour, so callers pass only a modifier, the tap
 * handler and the content.
 */
package card

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import dimens.Dimens
import theme.AppTheme

/**
 * A themed card that reports taps on its whole area.
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
fun ClickableCard(
    modifier: Modifier = Modifier,
    onClick: () -> Unit,
    content: @Composable () -> Unit
) {
    Card(
        onClick = onClick,
        modifier = modifier,
        shape = RoundedCornerShape(Dimens.cornerRadius),
        backgroundColor = AppTheme.colors.card.background,
        contentColor = AppTheme.colors.text.primary,
        elevation = Dimens.elevation,
        content = content
    )
}
