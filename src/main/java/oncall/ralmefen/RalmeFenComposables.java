/*
 * Holds one composable lambda, built from RalmeFenLambda.INSTANCE when the class is first loaded.
 * The static field and getRalmeFenLambda return the same object.
 */
package oncall.ralmefen;

import androidx.compose.runtime.internal.ComposableLambdaKt;

import kotlin.jvm.functions.Function2;

public final class RalmeFenComposables {
    public static final RalmeFenComposables INSTANCE = new RalmeFenComposables();
    public static Function2 ralmeFenLambda;

    static {
        // This key matches the trace key used in RalmeFenLambda.
        ralmeFenLambda = ComposableLambdaKt.composableLambdaInstance(-1065137315, false, RalmeFenLambda.INSTANCE);
    }

    public final Function2 getRalmeFenLambda() {
        return ralmeFenLambda;
    }
}
