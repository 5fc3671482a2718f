/*
 * Builds the dialog's top bar: a transparent TopAppBar on the theme background, padded by
 * Dimens.headerPadding, with its title from RequestedItemHeaderComposables.lambda1Composable and
 * an IconButton in the navigation slot that forwards clicks to onNavigationIconClick.
 */
package solveVo

import theme.AppTheme
import dimens.Dimens
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material.IconButton
import androidx.compose.material.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color

@Composable
fun RequestedItemHeader(
    onNavigationIconClick: () -> Unit
) {
    // The bar's backgroundColor is transparent, so the visible colour comes from the modifier's
    // background, which is applied before the padding and so covers the padded area too.
    TopAppBar(
        modifier = Modifier
            .background(color = AppTheme.current.colors().background())
            .padding(all = Dimens.headerPadding),
        title = RequestedItemHeaderComposables.lambda1Composable,
        navigationIcon = { NavigationIconComposable(onNavigationIconClick) },
        backgroundColor = Color.Transparent,
        elevation = Dimens.appBarElevation
    )
}

@Composable
private fun NavigationIconComposable(
    onNavigationIconClick: () -> Unit
) {
    // Puts Dimens.iconSpacing of space before the button in the navigation slot.
    Spacer(modifier = Modifier.width(width = Dimens.iconSpacing))
    IconButton(
        onClick = onNavigationIconClick,
        content = RequestedItemHeaderComposables.lambda2Composable
    )
}
