/*
 * A Compose lambda that renders MWScreen on each pass. It skips the call when the change flags and
 * the composer allow it, and it brackets rendering with trace events only while tracing is on.
 * invoke adapts the untyped Function2 call into render.
 */
package app.lantarix;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import app.lantarix.ui2.MWScreenKt;

final class LantaRixLambda implements Function2 {
    public static final LantaRixLambda INSTANCE = new LantaRixLambda();

    public final void render(Composer composer, int changed) {
        // Skip when nothing changed and the composer allows skipping
        if ((changed & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(1812840228, changed, -1, "talnero.libraries.common.ui.view.lantarix.view.activity.ComposableSingletons$LantaRixActivityKt.lambda-1.<anonymous> (LantaRixActivity.kt:48)");
            }

            MWScreenKt.MWScreen(composer, 0);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }

        }
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        this.render((Composer) composer, ((Number) changed).intValue());
        return Unit.INSTANCE;
    }
}
