/*
 * Paints a moving shimmer as a background. An infinite transition slides a three-stop gradient
 * (surface, highlight, surface) across the element, one pass every 1000 ms. The element's size is
 * measured after layout and kept in remembered state. Both the animation range and the gradient
 * span are derived from that size.
 */
package app.compose

import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.unit.IntSize
import theme.AppTheme

fun Modifier.shimmerEffect(): Modifier = composed {
    // Starts at zero, so before the first layout both animation bounds are 0 and the gradient has
    // no width.
    var size by remember { mutableStateOf(IntSize.Zero) }
    val transition = rememberInfiniteTransition("")
    // Example: for a 300 px wide element the start x sweeps from -300 to 300, so the 300 px band
    // enters from the left and leaves past the right edge.
    val startOffsetX by transition.animateFloat(
        initialValue = -1 * size.width.toFloat(),
        targetValue = 1 * size.width.toFloat(),
        animationSpec = infiniteRepeatable(
            animation = tween(1_000)
        ),
        ""
    )

    background(
        Brush.linearGradient(
            listOf(
                AppTheme.current().surface().base(),
                AppTheme.current().surfaceHighlight().color(),
                AppTheme.current().surface().base(),
            ),
            start = Offset(startOffsetX, 0f),
            end = Offset(startOffsetX + size.width, size.height.toFloat())
        )
    ).onGloballyPositioned {
        // Writing the measured size causes recomposition, which recomputes the animation bounds
        // and the gradient end point.
        size = it.size
    }
}
