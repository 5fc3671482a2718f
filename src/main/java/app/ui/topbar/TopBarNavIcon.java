package app.ui.topbar;

import androidx.compose.material.IconKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.graphics.Color;
import androidx.compose.ui.res.PainterResources_androidKt;

import kotlin.Unit;

import kotlin.jvm.functions.Function2;

// Navigation icon drawn inside the top bar's icon button.
final class TopBarNavIcon implements Function2 {
    final int iconResId;

    /**
     * Holds a drawable resource id, which painterResource resolves on every composition.
     */
    TopBarNavIcon(int i) {
        this.iconResId = i;
    }

    public final void renderIcon(Composer composer, int i) {
        // The icon is skipped only when the low two bits of i equal 2 and the composer allows
        // skipping.
        if ((i & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
            return;
        }

        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(2088993976, i, -1, "talnero.libraries.common.ui.view.common.components.topbar" +
                    ".FSTopBar.<anonymous>.<anonymous> (FSTopBar.kt:53)");
        }

        // No content description is passed, and the Unspecified tint draws the drawable in its own
        // colours.
        IconKt.Icon_ww6aTOc_3(PainterResources_androidKt.painterResource(this.iconResId, composer, 0), null,
                null, Color.Companion.getUnspecified_0d7_KjU(), composer, 3120, 4);

        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
    }

    @Override
    public Object invoke(Object obj, Object obj2) {
        renderIcon((Composer) obj, ((Number) obj2).intValue());
        return Unit.INSTANCE;
    }
}
