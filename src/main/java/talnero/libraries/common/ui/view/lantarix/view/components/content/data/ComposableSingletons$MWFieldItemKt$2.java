/*
 * A shared composable body that renders a WorkspaceItem for a scope obtained from
 * TicketSummaryScopeProvider. It is registered as lambda_2 in ComposableSingletons$MWFieldItemKt.
 * The generic invoke unboxes its arguments and hands off to the typed invoke, which may skip when
 * the composer allows it and emits trace events while tracing is active.
 */
package talnero.libraries.common.ui.view.lantarix.view.components.content.data;

import androidx.compose.runtime.Composable;
import androidx.compose.runtime.ComposableTarget;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import app.core.util.UnitValue;

import app.ui.workspace.WorkspaceItemKt;

import gi.TicketSummaryScopeProvider;

import kotlin.jvm.functions.Function2;

final class ComposableSingletons$MWFieldItemKt$2 implements Function2 {
    public static final ComposableSingletons$MWFieldItemKt$2 INSTANCE = new ComposableSingletons$MWFieldItemKt$2();

    ComposableSingletons$MWFieldItemKt$2() {
    }

    @Override
    public Object invoke(Object composer, Object num) {
        invoke((Composer) composer, ((Number) num).intValue());
        // There is no value to return, so the Function2 result is always UnitValue.instance.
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
            // The trace key equals the one used to register lambda_2, which links trace output to
            // this body.
            ComposerKt.traceEventStart(1714711274, $changed, -1, "talnero.libraries.common.ui.view.lantarix.view.components.content.data.ComposableSingletons$MWFieldItemKt.lambda-2.<anonymous> (MWFieldItem.kt:99)");
        }
        // provide$default runs each time this body executes, so every recomposition asks the
        // provider for a scope again.
        WorkspaceItemKt.WorkspaceItem(TicketSummaryScopeProvider.provide$default(TicketSummaryScopeProvider.INSTANCE, null, 1, null), null, 0.0f, $composer, 0, 6);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
    }
}
