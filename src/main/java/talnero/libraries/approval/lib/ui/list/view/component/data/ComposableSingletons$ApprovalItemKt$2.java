/*
 * Puts the ApprovalItem singleton's lambda_1, the sample item with its no-op click handler, inside
 * a Material Surface with default arguments. The Surface call is traced only while a trace is in
 * progress.
 */
package talnero.libraries.approval.lib.ui.list.view.component.data;

import androidx.compose.material.SurfaceKt;
import androidx.compose.runtime.Composable;
import androidx.compose.runtime.ComposableTarget;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import kotlin.Unit;

import kotlin.jvm.functions.Function2;

final class ComposableSingletons$ApprovalItemKt$2 implements Function2 {
    public static final ComposableSingletons$ApprovalItemKt$2 INSTANCE = new ComposableSingletons$ApprovalItemKt$2();

    @Override
    public Object invoke(Object composer, Object changed) {
        invoke((Composer) composer, ((Number) changed).intValue());
        return Unit.INSTANCE;
    }

    @Composable
    @ComposableTarget(applier = "androidx.compose.ui.UiComposable")
    public final void invoke(Composer composer, int changed) {
        // Low two bits of changed equal to 2, together with a skipping composer, end the group at
        // once. Any other value, such as 0, runs the Surface call.
        if ((changed & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(21026214, changed, -1, "talnero.libraries.approval.lib.ui.list.view.component.data.ComposableSingletons$ApprovalItemKt.lambda-2.<anonymous> (ApprovalItem.kt:75)");
            }
            // lambda_1 comes from the getter each time this runs, so the Surface always hosts the
            // current value of the static field.
            SurfaceKt.Surface_F_jzlyU(null, null, 0L, 0L, null, 0.0F, ComposableSingletons$ApprovalItemKt.INSTANCE.getLambda_1$approval_lib_release(), composer, 1572864, 63);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
    }
}
