/*
 * Builds the same customer detail top bar layout, but takes its back icon, more-actions icon and
 * title label from ConversationNoteProvider instead. The back button sits in the navigation slot,
 * and an optional rotated more-actions button sits in the actions slot. Both forward taps to
 * lambdas supplied by CustomerDetailTopBar's caller.
 */
package customer.topbar

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.LocalContentColor
import androidx.compose.material.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import dimens.Dimens
import theme.AppTheme

@Composable
private fun NavigationIconComposable(onClick: () -> Unit) {
    // This spacer pushes the back button 16 dp in from the leading edge.
    Spacer(Modifier.width(16.dp))
    IconButton(
        content = {
            with(ConversationNoteProvider) {
                Icon(
                    contentDescription = "Back Button",
                    painter = painterResource(id = icons.backIcon),
                )
            }
        },
        onClick = onClick
    )
}

@Composable
private fun Actions(onClick: () -> Unit){
    Box(
        modifier = Modifier,
        contentAlignment = Alignment.TopStart
    ){
        IconButton(
            content = {
                with(ConversationNoteProvider) {
                    // The icon is rotated a quarter turn clockwise before drawing.
                    Icon(
                        contentDescription = "More Actions",
                        painter = painterResource(id = icons.moreActionsIcon),
                        modifier = Modifier.rotate(90f)
                    )
                }
            },
            onClick = { onClick() }
        )
    }
    // This spacer is only composed when the actions slot renders Actions, so hiding the button
    // also removes the gap.
    Spacer(Modifier.width(16.dp))
}

@Composable
fun CustomerDetailTopBar(
    showActionsIcon: Boolean,
    onNavigationIconClick: () -> Unit,
    onMoreActionsIconClicked: () -> Unit,
) {
    // The theme background is set before the padding, so the color covers the padding too.
    val modifier = Modifier
        .background(
            AppTheme.colors.background.primary
        ).padding(Dimens.topBarPadding())
    // With a transparent backgroundColor, the modifier's background is what shows behind the bar.
    TopAppBar(
        elevation = Dimens.topBarElevation(),
        backgroundColor = Color.Transparent,
        navigationIcon = { NavigationIconComposable(onNavigationIconClick) },
        title = {
            with(ConversationNoteProvider) {
                // The title takes its color from the content color the app bar exposes, and that
                // color is passed twice to AutoSizeText.
                val color = LocalContentColor.current
                // Allowed sizes run from 16 sp to 50 sp in 1 sp steps; the label comes from the
                // provider's translations.
                AutoSizeText(
                    text = translations.customerDetailHeaderLabel,
                    style = TextStyle(color = color),
                    textAlign = TextAlign.Center,
                    color = color,
                    fontWeight = FontWeight.SemiBold,
                    fontStyle = FontStyle.Italic,
                    minFontSize = 16.sp,
                    maxFontSize = 50.sp,
                    stepSize = 1.sp,
                )
            }
        },
        actions = {if (showActionsIcon) Actions(onMoreActionsIconClicked)},
        modifier = modifier
    )
}
