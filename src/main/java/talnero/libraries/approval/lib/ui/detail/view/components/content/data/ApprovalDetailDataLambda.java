/*
 * Keeps every argument of one ApprovalDetailData call so Compose can run it again. invoke receives
 * the composer and the change value and forwards them, with the stored values, to
 * ApprovalDetailDataKt.invokeApprovalDetailData.
 */
package talnero.libraries.approval.lib.ui.detail.view.components.content.data;

import approval.detail.state.ApprovalDetailScreenState;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import app.approval.detail.ApprovalDetailUIModel;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

// Captures the arguments of ApprovalDetailData so it can be invoked again on recomposition.
public final class ApprovalDetailDataLambda implements Function2 {
    public final Modifier modifier;
    public final ApprovalDetailUIModel approval;
    public final ApprovalDetailScreenState strings;
    public final Function1 actions;
    public final Function0 onApprove;
    public final Function0 onReject;
    public final Function0 onClick;
    /**
     * Passed on unchanged as the flags argument, apart from the changed value supplied to each
     * invoke.
     */
    public final int flags;

    public ApprovalDetailDataLambda(Modifier modifier, ApprovalDetailUIModel approval, ApprovalDetailScreenState strings, Function1 actions, Function0 onApprove, Function0 onReject, Function0 onClick, int flags) {
        this.modifier = modifier;
        this.approval = approval;
        this.strings = strings;
        this.actions = actions;
        this.onApprove = onApprove;
        this.onReject = onReject;
        this.onClick = onClick;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        // changed is cast to Integer and composer to Composer, so an argument of another type
        // fails with ClassCastException before anything is drawn.
        return ApprovalDetailDataKt.invokeApprovalDetailData(modifier, approval, strings, actions, onApprove, onReject, onClick, flags, (Composer) composer, (Integer) changed);
    }
}
