/*
 * Draws a Material top app bar for a screen. The title slot shows the given text only when a title
 * is passed. The navigation slot wraps the icon resource in a 48dp button that calls
 * onNavigationClick. Actions, background colour and elevation go straight to TopAppBar, with the
 * background colour taken from AppTheme by default.
 */
package app.ui.topbar

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Text
import androidx.compose.material.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.content.StringValue
import app.content.string
import dimens.Dimens
import drawables.AppDrawables
import theme.AppTheme

/**
 * Top app bar with an optional title, a navigation icon button and trailing actions.
 */
@Composable
fun FSTopBar(
    title: StringValue?,
    modifier: Modifier = Modifier,
    navigationIcon: Int = AppDrawables.navigationIcon,
    onNavigationClick: () -> Unit = {},
    actions: @Composable RowScope.() -> Unit = {},
    backgroundColor: Color = AppTheme.colors.background.topBar,
    elevation: Dp = 0.dp
) {
    // The elevation default of 0dp draws the bar with no shadow unless a caller passes one.
    TopAppBar(
        title = {
            if (title != null) {
                // With a null title the slot stays empty, while the navigation icon and actions
                // still show.
                Text(
                    text = title.string,
                    color = AppTheme.colors.text.primary,
                    fontSize = Dimens.titleFontSize(),
                    fontWeight = FontWeight.SemiBold
                )
            }
        },
        modifier = modifier,
        navigationIcon = {
            IconButton(onClick = { onNavigationClick() }, modifier = Modifier.size(48.dp)) {
                // Color.Unspecified keeps the drawable's own colours instead of tinting it with
                // the bar's content colour.
                Icon(painterResource(navigationIcon), null, tint = Color.Unspecified)
            }
        },
        actions = actions,
        backgroundColor = backgroundColor,
        // contentColor falls back to TopAppBar's default.
        elevation = elevation
    )
}
