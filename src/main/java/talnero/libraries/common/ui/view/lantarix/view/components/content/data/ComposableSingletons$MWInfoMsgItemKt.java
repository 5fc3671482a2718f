/*
 * Keeps the two composable lambdas for MWInfoMsgItem in static fields. The static initializer
 * creates them once. lambda_2 renders lambda_1 inside a Surface, and the getters expose the shared
 * objects.
 */
package talnero.libraries.common.ui.view.lantarix.view.components.content.data;

import androidx.compose.runtime.internal.ComposableLambdaKt;

import kotlin.jvm.functions.Function2;

public final class ComposableSingletons$MWInfoMsgItemKt {
    public static final ComposableSingletons$MWInfoMsgItemKt INSTANCE = new ComposableSingletons$MWInfoMsgItemKt();

    /**
     * Static fields initialize in textual order, so lambda_1 already exists by the time lambda_2
     * is created.
     */
    public static Function2 lambda_1 = ComposableLambdaKt.composableLambdaInstance(1269516142, false, ComposableSingletons$MWInfoMsgItemKt$1.INSTANCE);

    public static Function2 lambda_2 = ComposableLambdaKt.composableLambdaInstance(-339917518, false, ComposableSingletons$MWInfoMsgItemKt$2.INSTANCE);

    public final Function2 getLambda_1$common_ui_release() {
        return lambda_1;
    }

    public final Function2 getLambda_2$common_ui_release() {
        return lambda_2;
    }
}
