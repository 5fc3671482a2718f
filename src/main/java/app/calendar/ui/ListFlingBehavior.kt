/*
 * Picks the fling behavior for a lazy list: the public flingBehavior returns either the default
 * scrollable fling or a snapping fling tied to the given LazyListState. The snapping path wraps a
 * start-aligned SnapLayoutInfoProvider with SnapLayoutProviders.zeroApproachProvider and hands the
 * result to rememberSnapFlingBehavior.
 */
package app.calendar.ui

import androidx.compose.foundation.gestures.FlingBehavior
import androidx.compose.foundation.gestures.ScrollableDefaults
import androidx.compose.foundation.gestures.TargetedFlingBehavior
import androidx.compose.foundation.gestures.snapping.SnapLayoutInfoProvider
import androidx.compose.foundation.gestures.snapping.SnapPosition
import androidx.compose.foundation.gestures.snapping.rememberSnapFlingBehavior
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember

internal object ListFlingBehavior {
    @Composable
    private fun defaultFlingBehavior(): FlingBehavior {
        val flingBehavior: FlingBehavior =
            ScrollableDefaults.flingBehavior()
        return flingBehavior
    }

    @Composable
    private fun snapFlingBehavior(state: LazyListState): FlingBehavior {
        // Keyed on state, so the provider is rebuilt only when a different LazyListState arrives,
        // not on every recomposition.
        val layoutInfoProvider: SnapLayoutInfoProvider =
            remember(
                state,
                block = {
                    SnapLayoutProviders.zeroApproachProvider(
                        delegate = SnapLayoutInfoProvider(
                            lazyListState = state,
                            snapPosition = SnapPosition.Start,
                        ),
                    )
                },
            )

        val flingBehavior: TargetedFlingBehavior =
            rememberSnapFlingBehavior(
                snapLayoutInfoProvider = layoutInfoProvider,
            )

        return flingBehavior
    }

    @Composable
    fun flingBehavior(
        useSnap: Boolean,
        state: LazyListState,
    ): FlingBehavior {
        // Each branch calls composables, so flipping useSnap drops the other branch's remembered
        // provider, and it is rebuilt when snapping is chosen again.
        val flingBehavior: FlingBehavior =
            if (useSnap) snapFlingBehavior(state)
            else defaultFlingBehavior()
        return flingBehavior
    }
}
