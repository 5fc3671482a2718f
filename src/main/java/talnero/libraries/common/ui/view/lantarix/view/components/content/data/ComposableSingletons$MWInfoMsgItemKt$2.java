/*
 * A shared composable body that wraps the info-message lambda in a Material Surface. It is
 * registered as lambda_2 in ComposableSingletons$MWInfoMsgItemKt. It follows the same skip and
 * trace pattern as the other bodies.
 */
package talnero.libraries.common.ui.view.lantarix.view.components.content.data;

import androidx.compose.material.SurfaceKt;
import androidx.compose.runtime.Composable;
import androidx.compose.runtime.ComposableTarget;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import app.core.util.UnitValue;

import kotlin.jvm.functions.Function2;

final class ComposableSingletons$MWInfoMsgItemKt$2 implements Function2 {
    public static final ComposableSingletons$MWInfoMsgItemKt$2 INSTANCE = new ComposableSingletons$MWInfoMsgItemKt$2();

    ComposableSingletons$MWInfoMsgItemKt$2() {
    }

    @Override
    public Object invoke(Object composer, Object num) {
        invoke((Composer) composer, ((Number) num).intValue());
        // No value is produced, so the Function2 result is always UnitValue.instance.
        return UnitValue.instance;
    }

    @Composable
    @ComposableTarget(applier = "androidx.compose.ui.UiComposable")
    public final void invoke(Composer $composer, int $changed) {
        if (($changed & 3) == 2 && $composer.getSkipping()) {
            $composer.skipToGroupEnd();
            return;
        }
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-339917518, $changed, -1, "talnero.libraries.common.ui.view.lantarix.view.components.content.data.ComposableSingletons$MWInfoMsgItemKt.lambda-2.<anonymous> (MWInfoMsgItem.kt:47)");
        }
        // The content lambda is read from the holder each time this body runs. Replacing lambda_1
        // there therefore changes what this Surface shows.
        SurfaceKt.Surface_F_jzlyU(null, null, 0L, 0L, null, 0.0f, ComposableSingletons$MWInfoMsgItemKt.INSTANCE.getLambda_1$common_ui_release(), $composer, 1572864, 63);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
    }
}
