/*
 * A composable lambda that draws the swipe-refresh indicator for a given SwipeRefreshState in the
 * theme's accent color. The caller supplies the trigger distance, so how far the user must pull to
 * refresh depends on the height passed in.
 */
package talnero.features.customer.ui.detail.tickets.view.components.data

import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.Dp
import theme.AppTheme
import com.google.accompanist.swiperefresh.SwipeRefreshState
import com.google.accompanist.swiperefresh.SwipeRefreshIndicator

internal val ticketsSliderContent = @Composable { slider: SwipeRefreshState, dynamicHeight: Dp ->
    SwipeRefreshIndicator(
        state = slider,
        refreshTriggerDistance = dynamicHeight,
        contentColor = AppTheme.colors.palette.accent,
    )
}
