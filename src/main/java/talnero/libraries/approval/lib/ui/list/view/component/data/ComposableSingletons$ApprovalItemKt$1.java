/*
 * Draws ApprovalItem for the sample approval built from 1L. It passes a list-content state from
 * rememberApprovalListContentState and a click handler that does nothing. The handler is stored in
 * composition memory inside a replace group, so each recomposition passes ApprovalItem the same
 * handler instance.
 */
package talnero.libraries.approval.lib.ui.list.view.component.data;

import approval.ui.ApprovalUIModel;

import approval.list.ApprovalListContentState;
import approval.list.ApprovalListContentStateKt;

import preview.TicketSummaryScopeProvider;

import androidx.compose.runtime.Composable;
import androidx.compose.runtime.ComposableTarget;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

final class ComposableSingletons$ApprovalItemKt$1 implements Function2 {
    public static final ComposableSingletons$ApprovalItemKt$1 INSTANCE = new ComposableSingletons$ApprovalItemKt$1();

    /**
     * Casts the generic arguments and calls the typed overload. changed must be a Number, and Unit
     * is always returned.
     */
    @Override
    public Object invoke(Object composer, Object changed) {
        invoke((Composer) composer, ((Number) changed).intValue());
        return Unit.INSTANCE;
    }

    @Composable
    @ComposableTarget(applier = "androidx.compose.ui.UiComposable")
    public final void invoke(Composer composer, int changed) {
        // Skips when changed & 3 equals 2 and the composer is skipping, so neither the state nor
        // the handler is looked up on that pass.
        if ((changed & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-397450006, changed, -1, "talnero.libraries.approval.lib.ui.list.view.component.data.ComposableSingletons$ApprovalItemKt.lambda-1.<anonymous> (ApprovalItem.kt:76)");
            }
            ApprovalListContentState state = ApprovalListContentStateKt.rememberApprovalListContentState(composer, 0);
            ApprovalUIModel approval = TicketSummaryScopeProvider.Companion.sampleApproval(1L);
            composer.startReplaceGroup(1638639556);
            // Remember a no-op click handler across recompositions.
            Object rememberedValue = composer.rememberedValue();
            // On first composition the slot holds the Empty sentinel, so the handler is created
            // and stored. Later passes find it and reuse it, which keeps onClick stable across
            // recompositions.
            if (rememberedValue == Composer.Companion_2.getEmpty()) {
                rememberedValue = (Function0) () -> invoke$lambda$1$lambda$0();
                composer.updateRememberedValue(rememberedValue);
            }
            Function0 onClick = (Function0) rememberedValue;
            // Closes the group opened before the remembered lookup. Every path through the block
            // reaches this call, so the groups stay balanced.
            composer.endReplaceGroup();
            ApprovalItemKt.ApprovalItem(approval, onClick, state, composer, 48);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
    }

    /**
     * Body of the remembered click handler. It only returns Unit, so clicks on the sample item
     * have no effect.
     */
    private static final Unit invoke$lambda$1$lambda$0() {
        return Unit.INSTANCE;
    }
}
