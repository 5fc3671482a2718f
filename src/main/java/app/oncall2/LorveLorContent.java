/*
 * Adapts the screen-drawing composable to a two-argument function: invoke unboxes the composer and
 * change flags, and renderContent either skips or draws LorveLorScreen, wrapped in trace events
 * while tracing is on.
 */
package app.oncall2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import kotlin.Unit;

import oncall.snackbar.LorveLorScreenKt;

import kotlin.jvm.functions.Function2;

final class LorveLorContent implements Function2 {
    public static final LorveLorContent instance = new LorveLorContent();

    LorveLorContent() {
    }

    public final void renderContent(Composer composer, int i) {
        // When the low two flag bits equal 2 and the composer is skipping, the group is skipped
        // and nothing is drawn.
        if ((i & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
            return;
        }
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(
                    -260508653, i, -1,
                    "talnero.features.oncall.ui.lorvelor.view.activity.ComposableSingletons" +
                            "$LorveLorActivityKt.lambda-1.<anonymous> (LorveLorActivity.kt:40)");
        }

        LorveLorScreenKt.LorveLorScreen(composer, 0);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
    }

    @Override
    public Object invoke(Object obj, Object obj2) {
        renderContent((Composer) obj, ((Number) obj2).intValue());
        return Unit.INSTANCE;
    }
}
