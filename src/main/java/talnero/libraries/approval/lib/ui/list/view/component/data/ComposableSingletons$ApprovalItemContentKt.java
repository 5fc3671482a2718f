/*
 * Holds the two composable lambdas for ApprovalItemContent as static fields. lambda_1 draws the
 * sample content, and lambda_2 wraps lambda_1 in a Surface. Each is registered under the same key
 * its body passes to traceEventStart.
 */
package talnero.libraries.approval.lib.ui.list.view.component.data;

import androidx.compose.runtime.internal.ComposableLambdaKt;

import kotlin.jvm.functions.Function2;

public final class ComposableSingletons$ApprovalItemContentKt {
    public static final ComposableSingletons$ApprovalItemContentKt INSTANCE = new ComposableSingletons$ApprovalItemContentKt();
    public static Function2 lambda_1 = ComposableLambdaKt.composableLambdaInstance(1792033648, false, ComposableSingletons$ApprovalItemContentKt$1.INSTANCE);
    /**
     * lambda_2 fetches lambda_1 only when it runs, not while this field is set.
     */
    public static Function2 lambda_2 = ComposableLambdaKt.composableLambdaInstance(-2053129428, false, ComposableSingletons$ApprovalItemContentKt$2.INSTANCE);

    public final Function2 getLambda_1$approval_lib_release() {
        return lambda_1;
    }

    public final Function2 getLambda_2$approval_lib_release() {
        return lambda_2;
    }
}
