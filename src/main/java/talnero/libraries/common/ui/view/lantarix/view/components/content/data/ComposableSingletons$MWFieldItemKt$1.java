/*
 * A shared composable body that draws the outlined keyboard-arrow-down icon. It is registered as
 * lambda_1 in ComposableSingletons$MWFieldItemKt. The generic invoke unboxes the composer and the
 * change flags, then hands off to the typed invoke. The typed invoke may skip its work when the
 * composer allows it, and wraps the drawing in trace events while tracing is active.
 */
package talnero.libraries.common.ui.view.lantarix.view.components.content.data;

import androidx.compose.material.IconKt;
import androidx.compose.material.icons.Icons;
import androidx.compose.material.icons.outlined.KeyboardArrowDownKt;
import androidx.compose.runtime.Composable;
import androidx.compose.runtime.ComposableTarget;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import app.core.util.UnitValue;

import kotlin.jvm.functions.Function2;

final class ComposableSingletons$MWFieldItemKt$1 implements Function2 {
    public static final ComposableSingletons$MWFieldItemKt$1 INSTANCE = new ComposableSingletons$MWFieldItemKt$1();

    ComposableSingletons$MWFieldItemKt$1() {
    }

    @Override
    public Object invoke(Object composer, Object num) {
        invoke((Composer) composer, ((Number) num).intValue());
        return UnitValue.instance;
    }

    @Composable
    @ComposableTarget(applier = "androidx.compose.ui.UiComposable")
    public final void invoke(Composer $composer, int $changed) {
        if (($changed & 3) == 2 && $composer.getSkipping()) {
            // Returning early keeps the previously emitted icon unchanged.
            $composer.skipToGroupEnd();
            return;
        }
        if (ComposerKt.isTraceInProgress()) {
            // The trace key matches the key passed to composableLambdaInstance for lambda_1. The
            // label names the source location that shows up in traces.
            ComposerKt.traceEventStart(-152023221, $changed, -1, "talnero.libraries.common.ui.view.lantarix.view.components.content.data.ComposableSingletons$MWFieldItemKt.lambda-1.<anonymous> (MWFieldItem.kt:70)");
        }
        // The content description is null, so accessibility services treat the icon as decorative.
        IconKt.Icon_ww6aTOc(KeyboardArrowDownKt.getKeyboardArrowDown(Icons.Outlined.INSTANCE), null, null, 0L, $composer, 48, 12);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
    }
}
