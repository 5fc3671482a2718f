package talnero.libraries.approval.lib.ui.detail.view.components.content.data;

import approval.detail.state.ApprovalDetailScreenState;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import app.approval.detail.ApprovalDetailUIModel;

import pl.a_2;
import pl.l_2;
import pl.p_2;

// Captures the arguments of ApprovalDetailData so it can be invoked again on recomposition.
public final class ApprovalDetailDataLambda implements p_2 {
    public final Modifier modifier;
    public final ApprovalDetailUIModel approval;
    public final ApprovalDetailScreenState strings;
    public final l_2 actions;
    public final a_2 onApprove;
    public final a_2 onReject;
    public final a_2 onClick;
    /**
     * Passed through as-is on every invocation and never recomputed here.
     */
    public final int flags;

    public ApprovalDetailDataLambda(Modifier modifier, ApprovalDetailUIModel approval, ApprovalDetailScreenState strings, l_2 actions, a_2 onApprove, a_2 onReject, a_2 onClick, int flags) {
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
        // composer must be a Composer and changed a boxed Integer, or the casts throw
        // ClassCastException. The captured values are reused unchanged on each call.
        return ApprovalDetailDataKt.invokeApprovalDetailData(modifier, approval, strings, actions, onApprove, onReject, onClick, flags, (Composer) composer, (Integer) changed);
    }
}
