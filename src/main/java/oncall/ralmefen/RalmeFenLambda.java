/*
 * The generic invoke unboxes the Composer and the change flags, then calls the typed invoke. That
 * method skips its work when Compose allows it, and otherwise draws RalmeFenScreen between a trace
 * start event and a trace end event.
 */
package oncall.ralmefen;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import app.core.util.UnitValue;

import kotlin.jvm.functions.Function2;

import ralmefen.component.RalmeFenScreenKt;

/**
 * Composable body that shows RalmeFenScreen.
 */
final class RalmeFenLambda implements Function2 {
    public static final RalmeFenLambda INSTANCE = new RalmeFenLambda();

    @Override
    public Object invoke(Object composer, Object changed) {
        invoke((Composer) composer, ((Number) changed).intValue());
        return UnitValue.INSTANCE;
    }

    public final void invoke(Composer composer, int changed) {
        // When the low two bits of changed equal 2 and the composer reports it may skip, the
        // earlier output is kept and RalmeFenScreen is not called.
        if ((changed & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
            return;
        }
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-1065137315, changed, -1, "talnero.features.oncall.ui.ralmefen.view.ComposableSingletons$RalmeFenActivityKt.lambda-1.<anonymous> (RalmeFenActivity.kt:55)");
        }
        RalmeFenScreenKt.RalmeFenScreen(composer, 0);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
    }
}
