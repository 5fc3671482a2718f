package app.lantarix;

import androidx.compose.runtime.internal.ComposableLambdaKt;

import kotlin.jvm.functions.Function2;

public final class LantaRixComposables {
    public static final LantaRixComposables INSTANCE = new LantaRixComposables();
    /**
     * This key is the same one LantaRixLambda passes to traceEventStart. Change both together
     * so that traces match this lambda.
     */
    public static Function2 lantaRixLambda =
            ComposableLambdaKt.composableLambdaInstance(
                    1812840228,    // composable key
                    false,         // do not track changes
                    LantaRixLambda.INSTANCE
            );

    public final Function2 getLantaRixLambda() {
        return lantaRixLambda;
    }
}
