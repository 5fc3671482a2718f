/*
 * Builds androidx Material Colors sets for dark and light themes by resolving AppColorRes
 * resources during composition. Each getter opens a replace group, traces while a trace is in
 * progress, builds one Colors value and closes the group. The two getters differ only in which
 * resources they use and in the isLight flag.
 */
package colors;

import androidx.compose.material.Colors;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.res.ColorResources_androidKt;
import res.AppColorRes;

/**
 * Material colors for light and dark mode.
 */
public abstract class MaterialColors2Kt {
    /**
     * In Colors' parameter order, primary, primaryVariant, secondary and secondaryVariant all
     * resolve primaryTone4. Background is textSecondary, surface darkSurface and error errorTone3.
     * onPrimary, onSecondary and onError are darkSurface, and onBackground and onSurface are
     * borderSecondary.
     */
    public static final Colors getDarkMaterialColors2(Composer composer, int i) {
        composer.startReplaceGroup(-900996392);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-900996392, i, -1, "talnero.libraries.core.ui.theme.colors.<get-DarkMaterialColors2> (MaterialColors2.kt:31)");
        }
        // The boolean is Colors' isLight flag, set to false so that Material components treat this
        // palette as dark.
        Colors colors = new Colors(ColorResources_androidKt.colorResource(AppColorRes.primaryTone4, composer, 0), ColorResources_androidKt.colorResource(AppColorRes.primaryTone4, composer, 0), ColorResources_androidKt.colorResource(AppColorRes.primaryTone4, composer, 0), ColorResources_androidKt.colorResource(AppColorRes.primaryTone4, composer, 0), ColorResources_androidKt.colorResource(AppColorRes.textSecondary, composer, 0), ColorResources_androidKt.colorResource(AppColorRes.darkSurface, composer, 0), ColorResources_androidKt.colorResource(AppColorRes.errorTone3, composer, 0), ColorResources_androidKt.colorResource(AppColorRes.darkSurface, composer, 0), ColorResources_androidKt.colorResource(AppColorRes.darkSurface, composer, 0), ColorResources_androidKt.colorResource(AppColorRes.borderSecondary, composer, 0), ColorResources_androidKt.colorResource(AppColorRes.borderSecondary, composer, 0), ColorResources_androidKt.colorResource(AppColorRes.darkSurface, composer, 0), false, null);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        composer.endReplaceGroup();
        return colors;
    }

    /**
     * Here primaryTone6 fills all four primary and secondary slots. Background is borderDefault,
     * surface lightSurface and error errorTone6. onPrimary, onSecondary and onError are
     * lightSurface, and onBackground and onSurface are textSecondary.
     */
    public static final Colors getLightMaterialColors2(Composer composer, int i) {
        composer.startReplaceGroup(-1293630624);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-1293630624, i, -1, "talnero.libraries.core.ui.theme.colors.<get-LightMaterialColors2> (MaterialColors2.kt:11)");
        }
        // isLight is true here. Otherwise the structure matches the dark getter slot for slot.
        Colors colors = new Colors(ColorResources_androidKt.colorResource(AppColorRes.primaryTone6, composer, 0), ColorResources_androidKt.colorResource(AppColorRes.primaryTone6, composer, 0), ColorResources_androidKt.colorResource(AppColorRes.primaryTone6, composer, 0), ColorResources_androidKt.colorResource(AppColorRes.primaryTone6, composer, 0), ColorResources_androidKt.colorResource(AppColorRes.borderDefault, composer, 0), ColorResources_androidKt.colorResource(AppColorRes.lightSurface, composer, 0), ColorResources_androidKt.colorResource(AppColorRes.errorTone6, composer, 0), ColorResources_androidKt.colorResource(AppColorRes.lightSurface, composer, 0), ColorResources_androidKt.colorResource(AppColorRes.lightSurface, composer, 0), ColorResources_androidKt.colorResource(AppColorRes.textSecondary, composer, 0), ColorResources_androidKt.colorResource(AppColorRes.textSecondary, composer, 0), ColorResources_androidKt.colorResource(AppColorRes.lightSurface, composer, 0), true, null);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        composer.endReplaceGroup();
        return colors;
    }
}
