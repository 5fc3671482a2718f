package app.oncall2;

import androidx.compose.runtime.internal.ComposableLambdaKt;

import kotlin.jvm.functions.Function2;

public final class ComposableSingletons {
    public static final ComposableSingletons instance = new ComposableSingletons();
    public static Function2 contentLambda;

    static {
        // Built once at class load so every caller shares one lambda instance; its key is the same
        // value LorveLorContent uses for tracing.
        contentLambda = ComposableLambdaKt.composableLambdaInstance(-260508653, false, LorveLorContent.instance);
    }

    public final Function2 getContentLambda() {
        return contentLambda;
    }
}
