/*
 * Compose body that draws the error icon painter with no content description, no modifier and a
 * Color.Unspecified tint, which Material's Icon treats as leaving the painter untinted. invoke
 * unboxes the flags and forwards them to render, then returns Unit.
 */
package resolutionnote.view.component;

import androidx.compose.material.IconKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.graphics.Color;
import androidx.compose.ui.res.PainterResources_androidKt;

import icons.ErrorIcon;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

final class IconComposable implements Function2 {

    public static final IconComposable instance = new IconComposable();

    public final void render(Composer composer, int flags) {
        // When the low two bits of flags are 2 and the composer is skipping, nothing is drawn and
        // the group is skipped.
        if ((flags & 3) != 2 || !composer.getSkipping()) {
            // This trace key matches the key the instance is registered with in
            // ResolutionNoteComposables.
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-488149291, flags, -1, "talnero.features.ticket.ui.resolutionnote.view.component.ComposableSingletons$ResolutionNoteDataUiKt.lambda-1.<anonymous> (ResolutionNoteDataUi.kt:131)");
            }

            IconKt.Icon_ww6aTOc_3(
                    PainterResources_androidKt.painterResource(
                            ErrorIcon.iconRes,
                            composer,
                            0
                    ),
                    null,
                    null,
                    Color.Companion.getUnspecified_0d7_KjU(),
                    composer,
                    3120,
                    4
            );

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
