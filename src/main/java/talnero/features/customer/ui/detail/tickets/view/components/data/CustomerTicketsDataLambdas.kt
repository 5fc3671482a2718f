package talnero.features.customer.ui.detail.tickets.view.components.data

import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.Dp
import theme.AppTheme
import app.ui.swiperefresh.ApprovalListState
import app.ui.swiperefresh.Slider2

/**
 * Slider state and height come from the caller; only the accent color is fixed here.
 */
internal val ticketsSliderContent = @Composable { slider: ApprovalListState, dynamicHeight: Dp ->
    Slider2.Slider(
        state = slider,
        dynamicHeight = dynamicHeight,
        color = AppTheme.colors.palette.accent,
    )
}
