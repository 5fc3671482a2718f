/*
 * A shared composable body that shows MWInfoMsgItem with a fixed warning about ticket fields being
 * deleted or set to null. It is registered as lambda_1 in ComposableSingletons$MWInfoMsgItemKt,
 * and lambda_2 uses it as the content of a Surface. It skips work when the composer allows it and
 * emits trace events only while tracing is active.
 */
package talnero.libraries.common.ui.view.lantarix.view.components.content.data;

import androidx.compose.runtime.Composable;
import androidx.compose.runtime.ComposableTarget;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import app.core.util.UnitValue;

import kotlin.jvm.functions.Function2;

final class ComposableSingletons$MWInfoMsgItemKt$1 implements Function2 {
    public static final ComposableSingletons$MWInfoMsgItemKt$1 INSTANCE = new ComposableSingletons$MWInfoMsgItemKt$1();

    ComposableSingletons$MWInfoMsgItemKt$1() {
    }

    @Override
    public Object invoke(Object composer, Object num) {
        invoke((Composer) composer, ((Number) num).intValue());
        return UnitValue.instance;
    }

    @Composable
    @ComposableTarget(applier = "androidx.compose.ui.UiComposable")
    public final void invoke(Composer $composer, int $changed) {
        // Skipping leaves the message as it was last composed, since its text is constant.
        if (($changed & 3) == 2 && $composer.getSkipping()) {
            $composer.skipToGroupEnd();
            return;
        }
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(1269516142, $changed, -1, "talnero.libraries.common.ui.view.lantarix.view.components.content.data.ComposableSingletons$MWInfoMsgItemKt.lambda-1.<anonymous> (MWInfoMsgItem.kt:48)");
        }
        // The message is a string literal rather than a resource, so changing its wording means
        // editing this call.
        MWInfoMsgItemKt.MWInfoMsgItem("Ticket fields which are not present in destination workspace will be deleted forever. Any new fields from destination workspace will be set to null value.", null, $composer, 6, 2);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
    }
}
