package ui.actionbar

import app.args.UserItem
import app.avatar.userAvatarItem
import app.content.IconProvider
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.IconButton
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.material.TopAppBar
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.pluralStringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import theme.AppTheme
import dimens.Dimens.appBarElevation
import dimens.Dimens.appBarIconPadding
import dimens.Dimens.appBarTitleSize
import com.talnero.helpdesk.R

/**
 * Top application bar composable for multi-select action mode.
 *
 * Displays selected item count, an icon button for the primary action,
 * and a navigation icon.
 *
 * @param count Number of selected items
 * @param icon Icon for the primary action button
 * @param onNavigationClick Callback when the navigation icon is clicked
 * @param onActionClick Callback when the primary action icon is clicked
 */
@Composable
private fun ActionBarInMultiSelectMode(
    count: Int,
    icon: IconProvider,
    onNavigationClick: () -> Unit,
    onActionClick: () -> Unit,
) {
    // In pluralStringResource the first count picks the plural form and the second fills the
    // format argument, so a count of 3 picks the "other" form and shows 3.
    TopAppBar(
        title = {
            Text(
                fontWeight = FontWeight.SemiBold,
                text = pluralStringResource(
                    R.plurals.selected_items,
                    count, count
                ),
                color = AppTheme.colors.text.title,
                fontSize = appBarTitleSize
            )
        },
        backgroundColor = AppTheme.colors.background.actionBar,
        navigationIcon = {
            IconButton(
                onClick = onNavigationClick,
                modifier = Modifier.size(48.dp)
            ) {
                Icon(
                    imageVector = Icons.Default.Close,
                    contentDescription = null
                )
            }
        },
        actions = {
            IconButton(
                onClick = onActionClick,
                modifier = Modifier.size(48.dp)
            ) {
                // Color.Unspecified turns off the content tint, so the drawable keeps its own
                // colors. The Close icon above uses the default tint.
                Icon(
                    painter = painterResource(icon.icon),
                    contentDescription = null,
                    tint = Color.Unspecified
                )
            }
        }
    )
}

/**
 * Normal top application bar with title and action buttons.
 *
 * @param title Title text displayed in the bar
 * @param onSearchClick Callback when search icon is clicked
 * @param onNotificationClick Callback when notification icon is clicked
 * @param onProfileIconClick Callback when profile icon is clicked
 * @param user User whose avatar is shown, if any
 */
@Composable
fun ActionBarInNormalMode(
    title: String,
    onSearchClick: () -> Unit,
    onNotificationClick: () -> Unit,
    onProfileIconClick: () -> Unit,
    user: UserItem?
) {
    val elevation = appBarElevation
    // The Column paints the same action-bar color as the TopAppBar's backgroundColor, so the area
    // behind the bar matches it.
    Column(modifier = Modifier.background(AppTheme.colors.background.actionBar)) {
        TopAppBar(
            title = {
                Text(
                    text = title,
                    fontWeight = FontWeight.SemiBold,
                    color = AppTheme.colors.text.title,
                    fontSize = appBarTitleSize
                )
            },
            modifier = Modifier.fillMaxWidth(),
            actions = {
                TopAppBarActionButton(R.drawable.ic_search, "Search", Modifier, { onSearchClick() })
                Spacer(modifier = Modifier.width(17.dp))
                TopAppBarActionButton(
                    R.drawable.ic_notification,
                    "Notification",
                    Modifier.padding(appBarIconPadding),
                    { onNotificationClick() }
                )
                user?.let {
                    // The avatar is composed only when a user is present. With a null user, no
                    // space is kept for it and the notification button is the last action.
                    val name = it.displayName
                    val avatarUrl = it.avatarUrl
                    // Padding comes before clickable, so only the area inside the padding responds
                    // to taps.
                    userAvatarItem(
                        name,
                        avatarUrl,
                        modifier = Modifier.padding(appBarIconPadding).clickable { onProfileIconClick() }
                    )
                }
            },
            backgroundColor = AppTheme.colors.background.actionBar,
            elevation = elevation
        )
    }
}

/**
 * Home action bar that switches between multi-select mode and normal mode.
 *
 * When [showBack] is true and [icon] is set, the multi-select bar is shown.
 *
 * @param title Title text displayed in the bar
 * @param user User whose avatar is shown, if any
 * @param showBack If true and [icon] is set, show the multi-select bar
 * @param onNavigationIconClick Callback when the navigation icon is clicked in multi-select mode
 * @param onSearchClick Callback when search icon is clicked
 * @param onNotificationClick Callback when notification icon is clicked
 * @param onProfileIconClick Callback when profile icon is clicked
 * @param navIcon Number of selected items shown in multi-select mode
 * @param icon Optional icon displayed in the action area
 * @param onActionClick Callback receiving the [icon] when the action button is clicked
 */
@Composable
fun HomeActionBar(
    title: String,
    user: UserItem?,
    showBack: Boolean,
    onNavigationIconClick: () -> Unit,
    onSearchClick: () -> Unit,
    onNotificationClick: () -> Unit,
    onProfileIconClick: () -> Unit,
    navIcon: Int = 0,
    icon: IconProvider?,
    onActionClick: (IconProvider) -> Unit,
) {
    // The multi-select bar needs both conditions. With showBack true but icon null, the normal bar
    // is shown instead, because the action button has nothing to draw or pass back.
    if (showBack && icon != null) {
        // navIcon is used as the selected count here and defaults to 0. The action callback is
        // wrapped so it receives the icon that was non-null when this branch was chosen.
        ActionBarInMultiSelectMode(
            count = navIcon,
            icon = icon,
            onNavigationClick = onNavigationIconClick,
            onActionClick = {
                onActionClick(icon)
            }
        )
    } else {
        // In normal mode, navIcon, icon and onNavigationIconClick are ignored.
        ActionBarInNormalMode(
            title = title,
            onSearchClick = onSearchClick,
            onNotificationClick = onNotificationClick,
            onProfileIconClick = onProfileIconClick,
            user = user
        )
    }
}

/**
 * Top app bar action button with consistent theme styling.
 *
 * @param iconRes Icon drawable resource ID
 * @param description Content description for accessibility
 * @param modifier Modifier for styling
 * @param onClick Click handler
 */
@Composable
private fun TopAppBarActionButton(
    iconRes: Int,
    description: String,
    modifier: Modifier,
    onClick: () -> Unit
) {
    // The caller's modifier goes on the Icon, not the IconButton. Padding therefore shrinks the
    // drawn icon inside the button's fixed touch target and leaves the button size unchanged.
    IconButton(onClick = { onClick() }) {
        Icon(
            painter = painterResource(iconRes),
            contentDescription = description,
            modifier = modifier,
            tint = AppTheme.colors.icon.actionBar,
        )
    }
}
