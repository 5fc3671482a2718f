/*
 * Wraps the icon and content bodies as composable lambdas, each keyed with the same number its
 * trace events use; only the icon lambda has an instance getter.
 */
package resolutionnote.view.component;

import androidx.compose.runtime.internal.ComposableLambdaKt;

import kotlin.jvm.functions.Function2;

public final class ResolutionNoteComposables {

    public static final ResolutionNoteComposables instance = new ResolutionNoteComposables();

    public static Function2 iconLambda = ComposableLambdaKt.composableLambdaInstance(
            -488149291, false, IconComposable.instance
    );

    public static Function2 contentLambda = ComposableLambdaKt.composableLambdaInstance(
            -14813038, false, ContentComposable.instance
    );

    public Function2 getIconLambda() {
        return iconLambda;
    }
}
