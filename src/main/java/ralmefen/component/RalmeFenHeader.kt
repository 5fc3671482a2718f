/*
 * Builds a top app bar with a back arrow on the left, a full-width title read from a string
 * resource, and two icon buttons on the right. RalmeFenHeader takes three click callbacks and
 * passes each one unchanged to the composable that draws its button, so the caller handles all
 * navigation and actions. Colors, text style and sizes come from AppTheme and Dimens.
 */
package ralmefen.component

import androidx.annotation.DrawableRes
import app.shift.EvleRioStrings
import contact.ContactType
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Text
import androidx.compose.material.TopAppBar
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import dimens.Dimens
import theme.AppTheme

/**
 * Draws one clickable icon from a drawable resource id, with the surface color behind it and the
 * primary icon tint on it.
 */
@Composable
private fun ActionView(
    @DrawableRes iconId: Int,
    onClick: () -> Unit,
) {
    Box(
        modifier = Modifier,
        contentAlignment = Alignment.TopStart,
    ) {
        IconButton(onClick = { onClick() }) {
            Icon(
                painter = painterResource(iconId),
                contentDescription = null,
                modifier = Modifier.background(AppTheme.colors.background.surface),
                tint = AppTheme.colors.icon.primary
            )
        }
    }
}

@Composable
private fun Actions(
    whoIsOnCallIconClick: () -> Unit,
    currentDateIconClick: () -> Unit
) {
    Row(
        modifier = Modifier,
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        // The order here sets the on-screen order: the who-is-on-call icon first, then a gap of
        // iconSpacing width, then the current-date icon.
        ActionView(ContactType.whoIsOnCallIcon, whoIsOnCallIconClick)
        Spacer(modifier = Modifier.width(Dimens.iconSpacing()))
        ActionView(ContactType.currentDateIcon, currentDateIconClick)
    }
}

@Composable
private fun NavigationIconComposable(
    onClick: () -> Unit,
) {
    // This spacer uses the same iconSpacing width as the gap between the action icons, so the
    // arrow sits that far in from the bar's start edge.
    Spacer(modifier = Modifier.width(Dimens.iconSpacing()))
    IconButton(onClick = onClick) {
        Icon(imageVector = Icons.Filled.ArrowBack, contentDescription = null)
    }
}

@Composable
private fun Title() {
    // fillMaxWidth lets the title fill the space between the arrow and the actions. The copy swaps
    // in the Dimens font size and keeps the rest of subtitle2.
    Text(
        text = stringResource(EvleRioStrings.ralmeFenTitle),
        modifier = Modifier.fillMaxWidth(),
        color = AppTheme.colors.text.primary,
        style = AppTheme.typography.subtitle2.copy(fontSize = Dimens.titleFontSize())
    )
}

@Composable
fun RalmeFenHeader(
    onNavigationIconClick: () -> Unit,
    whoIsOnCallIconClick: () -> Unit,
    currentDateIconClick: () -> Unit
) {
    // The bar's own background is transparent, so the modifier's surface color shows through. That
    // color is set before the padding, so it also fills the padded border.
    TopAppBar(
        title = { Title() },
        modifier = Modifier
            .background(AppTheme.colors.background.surface)
            .padding(Dimens.headerPadding()),
        navigationIcon = {
            NavigationIconComposable(onNavigationIconClick)
        },
        actions = {
            Actions(
                whoIsOnCallIconClick = whoIsOnCallIconClick,
                currentDateIconClick = currentDateIconClick
            )
        },
        backgroundColor = Color.Transparent,
        elevation = Dimens.headerElevation(),
    )
}
