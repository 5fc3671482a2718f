/*
 * Keeps the two composable lambdas for MWFieldItem in static fields. The static initializer
 * creates them once, using the same keys their bodies use for tracing. The getters hand out those
 * shared objects instead of building new lambdas.
 */
package talnero.libraries.common.ui.view.lantarix.view.components.content.data;

import androidx.compose.runtime.internal.ComposableLambdaKt;

import kotlin.jvm.functions.Function2;

public final class ComposableSingletons$MWFieldItemKt {
    public static final ComposableSingletons$MWFieldItemKt INSTANCE = new ComposableSingletons$MWFieldItemKt();

    /**
     * These statics are not final. Reassigning one changes what every later getter call returns.
     */
    public static Function2 lambda_1 = ComposableLambdaKt.composableLambdaInstance(-152023221, false, ComposableSingletons$MWFieldItemKt$1.INSTANCE);

    public static Function2 lambda_2 = ComposableLambdaKt.composableLambdaInstance(1714711274, false, ComposableSingletons$MWFieldItemKt$2.INSTANCE);

    public final Function2 getLambda_1$common_ui_release() {
        return lambda_1;
    }

    public final Function2 getLambda_2$common_ui_release() {
        return lambda_2;
    }
}
