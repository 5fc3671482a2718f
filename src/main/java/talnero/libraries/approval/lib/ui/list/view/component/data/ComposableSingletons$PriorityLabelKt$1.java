/*
 * Draws PriorityLabel with Modifier.Companion_2 and ApprovalPriority.URGENT, so this content
 * always shows the URGENT priority. The draw is bracketed by Compose trace calls only while
 * tracing is active.
 */
package talnero.libraries.approval.lib.ui.list.view.component.data;

import androidx.compose.runtime.Composable;
import androidx.compose.runtime.ComposableTarget;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;

import talnero.libraries.approval.lib.data.model.ApprovalPriority;

import kotlin.jvm.functions.Function2;

final class ComposableSingletons$PriorityLabelKt$1 implements Function2 {
    public static final ComposableSingletons$PriorityLabelKt$1 INSTANCE = new ComposableSingletons$PriorityLabelKt$1();

    /**
     * Forwards the untyped call to the typed overload. changed must be a Number, and the result is
     * always Unit.
     */
    @Override
    public Object invoke(Object composer, Object changed) {
        invoke((Composer) composer, ((Number) changed).intValue());
        return Unit.INSTANCE;
    }

    @Composable
    @ComposableTarget(applier = "androidx.compose.ui.UiComposable")
    public final void invoke(Composer composer, int changed) {
        // Skips when changed & 3 equals 2 and the composer is skipping. For example, changed 2 may
        // skip, while changed 3 gives 3 and draws the label.
        if ((changed & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-1266950576, changed, -1, "talnero.libraries.approval.lib.ui.list.view.component.data.ComposableSingletons$PriorityLabelKt.lambda-1.<anonymous> (PriorityLabel.kt:51)");
            }
            PriorityLabelKt.PriorityLabel(Modifier.Companion_2, ApprovalPriority.URGENT, composer, 54);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
    }
}
