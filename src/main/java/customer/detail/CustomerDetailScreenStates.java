package customer.detail;

import pager.PagerState2;
import pager.PagerStateFactory;

import androidx.compose.foundation.lazy.LazyListStateKt;
import androidx.compose.material.ModalBottomSheetKt;
import androidx.compose.material.ModalBottomSheetState;
import androidx.compose.material.ModalBottomSheetValue;
import androidx.compose.material.ScaffoldKt;
import androidx.compose.material.ScaffoldState;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.CompositionScopedCoroutineScopeCanceller;
import androidx.compose.runtime.EffectsKt;
import androidx.compose.ui.platform.CompositionLocalsKt;
import androidx.compose.ui.unit.Density;

import com.google.accompanist.swiperefresh.SwipeRefreshKt;

import kotlin.coroutines.EmptyCoroutineContext;

import java.util.ArrayList;

import kotlinx.coroutines.CoroutineScope;

public abstract class CustomerDetailScreenStates {
    /**
     * Remembers each piece of screen state and rebuilds the CustomerDetailScreenState holder only
     * when firstSize, secondSize or pageCount changes. Bits 1–3 of changed describe firstSize,
     * bits 4–6 secondSize and bits 7–9 pageCount (masks 14, 112 and 896).
     */
    public static final CustomerDetailScreenState rememberCustomerDetailScreenState(float firstSize, float secondSize, int pageCount, Composer composer, int changed) {
        composer.startReplaceGroup(263183044);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(263183044, changed, -1, "talnero.features.customer.ui.detail.overview.view.components.stateholder.rememberCustomerDetailScreenState (CustomerDetailScreenState.kt:47)");
        }
        Object rememberedValue = composer.rememberedValue();
        // The scope is created only on the first composition and reused afterwards, so
        // recomposition does not restart coroutines launched on it.
        if (rememberedValue == Composer.Companion.getEmpty()) {
            CompositionScopedCoroutineScopeCanceller compositionScopedCoroutineScopeCanceller = new CompositionScopedCoroutineScopeCanceller(EffectsKt.createCompositionCoroutineScope(EmptyCoroutineContext.INSTANCE, composer));
            composer.updateRememberedValue(compositionScopedCoroutineScopeCanceller);
            rememberedValue = compositionScopedCoroutineScopeCanceller;
        }
        CoroutineScope coroutineScope = ((CompositionScopedCoroutineScopeCanceller) rememberedValue).getCoroutineScope();
        ScaffoldState rememberScaffoldState = ScaffoldKt.rememberScaffoldState(null, null, composer, 0, 3);
        PagerState2 pagerState = PagerStateFactory.rememberPagerState(0, composer, 0, 1);
        composer.startReplaceGroup(518506951);
        // Each loop has its own replace group, and entries are remembered by position, so a page
        // keeps its state while its index stays below pageCount.
        ArrayList lazyListStates = new ArrayList(pageCount);
        for (int index = 0; index < pageCount; index++) {
            lazyListStates.add(LazyListStateKt.rememberLazyListState(0, 0, composer, 0, 3));
        }
        composer.endReplaceGroup();
        composer.startReplaceGroup(518509279);
        ArrayList swipeRefreshStates = new ArrayList(pageCount);
        for (int index = 0; index < pageCount; index++) {
            swipeRefreshStates.add(SwipeRefreshKt.rememberSwipeRefreshState(false, composer, 6));
        }
        composer.endReplaceGroup();
        Density density = composer.consume(CompositionLocalsKt.getLocalDensity());
        composer.startReplaceGroup(518513498);
        // Recompute when the caller flags the argument as changed or the composer sees a new value.
        boolean firstSizeChanged = (((changed & 14) ^ 6) > 4 && composer.changed(firstSize)) || (changed & 6) == 4;
        Object rememberedValue2 = composer.rememberedValue();
        if (firstSizeChanged || rememberedValue2 == Composer.Companion.getEmpty()) {
            // The size is rounded to whole pixels but stored as a Float: at density 2.75, 10.3 dp
            // gives 28.325 and is kept as 28.
            rememberedValue2 = Float.valueOf(density.roundToPx_0680j_4(firstSize));
            composer.updateRememberedValue(rememberedValue2);
        }
        float firstSizePx = ((Number) rememberedValue2).floatValue();
        composer.endReplaceGroup();
        composer.startReplaceGroup(518517274);
        boolean secondSizeChanged = (((changed & 112) ^ 48) > 32 && composer.changed(secondSize)) || (changed & 48) == 32;
        Object rememberedValue3 = composer.rememberedValue();
        if (secondSizeChanged || rememberedValue3 == Composer.Companion.getEmpty()) {
            rememberedValue3 = Float.valueOf(density.roundToPx_0680j_4(secondSize));
            composer.updateRememberedValue(rememberedValue3);
        }
        float secondSizePx = ((Number) rememberedValue3).floatValue();
        composer.endReplaceGroup();
        // The bottom sheet starts hidden. Its state is remembered outside the holder, so it
        // survives when the holder is rebuilt.
        ModalBottomSheetState rememberModalBottomSheetState = ModalBottomSheetKt.rememberModalBottomSheetState(ModalBottomSheetValue.Hidden, null, null, false, composer, 6, 14);
        composer.startReplaceGroup(518525357);
        boolean firstSizeInvalid = (((changed & 14) ^ 6) > 4 && composer.changed(firstSize)) || (changed & 6) == 4;
        // The non-short-circuit | makes every composer.changed check run on each pass, so the same
        // slots are read whatever the earlier results.
        boolean stateInvalid = ((((changed & 112) ^ 48) > 32 && composer.changed(secondSize)) || (changed & 48) == 32)
                | firstSizeInvalid
                | ((((changed & 896) ^ 384) > 256 && composer.changed(pageCount)) || (changed & 384) == 256);
        Object rememberedValue4 = composer.rememberedValue();
        if (stateInvalid || rememberedValue4 == Composer.Companion.getEmpty()) {
            // A rebuilt holder reuses the scaffold, pager and sheet states remembered above.
            rememberedValue4 = new CustomerDetailScreenState(coroutineScope, firstSizePx, secondSizePx, rememberScaffoldState, pagerState, lazyListStates, swipeRefreshStates, rememberModalBottomSheetState);
            composer.updateRememberedValue(rememberedValue4);
        }
        CustomerDetailScreenState customerDetailScreenState = (CustomerDetailScreenState) rememberedValue4;
        composer.endReplaceGroup();
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        // This closes the group opened on entry. Every startReplaceGroup here must be matched in
        // the same order, or the composer's groups no longer line up.
        composer.endReplaceGroup();
        return customerDetailScreenState;
    }
}
