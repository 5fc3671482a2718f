/*
 * Compose body that renders ResolutionNoteDataUi for the data from ResolutionNoteDataProvider,
 * with its boolean argument set to true and two callbacks that do nothing. invoke adapts the
 * generic two-argument function call to render, which lets the instance be wrapped as a composable
 * lambda. Each callback is remembered in its own replace group, so the same function objects are
 * reused on every recomposition instead of being recreated.
 */
package resolutionnote.view.component;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import resolution.notes.ResolutionNoteData;
import resolution.provider.ResolutionNoteDataProvider;

final class ContentComposable implements Function2 {

    public static final ContentComposable instance = new ContentComposable();

    private static Unit noopA() {
        return Unit.INSTANCE;
    }

    private static Unit noopB() {
        return Unit.INSTANCE;
    }

    public final void render(Composer composer, int flags) {
        // The body is skipped only when the low two bits of flags equal 2 and the composer allows
        // skipping; in every other case it runs.
        if ((flags & 3) != 2 || !composer.getSkipping()) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-14813038, flags, -1, "talnero.features.ticket.ui.resolutionnote.view.component.ComposableSingletons$ResolutionNoteDataUiKt.lambda-2.<anonymous> (ResolutionNoteDataUi.kt:147)");
            }

            ResolutionNoteData data = ResolutionNoteDataProvider.instance.getResolutionNoteData();

            composer.startReplaceGroup(1297146611);
            // On the first composition this returns the Empty sentinel, so the lambda is created
            // and stored; later passes return the stored lambda.
            Object existingA = composer.rememberedValue();

            if (existingA == Composer.Companion.getEmpty()) {
                existingA = (Function0) () -> noopA();
                composer.updateRememberedValue(existingA);
            }

            Function0 firstCallback = (Function0) existingA;
            composer.endReplaceGroup();
            composer.startReplaceGroup(1297147731);

            Object existingB = composer.rememberedValue();

            if (existingB == Composer.Companion.getEmpty()) {
                existingB = (Function0) () -> noopB();
                composer.updateRememberedValue(existingB);
            }

            Function0 secondCallback = (Function0) existingB;
            composer.endReplaceGroup();

            ResolutionNoteDataUiKt.ResolutionNoteDataUi(data, true, firstCallback, secondCallback, composer, 3504);

            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composer.skipToGroupEnd();
        }
    }

    @Override
    public Object invoke(Object composer, Object flags) {
        render((Composer) composer, ((Number) flags).intValue());
        return Unit.INSTANCE;
    }
}
