/*
 * Builds the light-theme ColorScheme during composition by turning AppColorRes color resources
 * into nested palette objects. The public getLightFSColors2 is the entry point. It calls private
 * builders for the text, icon, fill, boundary, misc and overlay palettes, and several of those
 * call further builders for their semantic, neutral, border and divider sub-palettes. Each builder
 * takes the current Composer, wraps its work in a Compose replace group with an optional trace
 * event, and passes 0 as the int to every nested builder. No result is remembered here, so each
 * call resolves every resource again.
 */
package colors;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.res.ColorResources_androidKt;
import misc.MiscColorsSource;
import res.AppColorRes;

/**
 * Light mode FSColors model implementation.
 */
public abstract class LightFSColors2Kt {
    /**
     * Builds the icon semantic palette from the Tone6 resource of each of five families, in the
     * order first, second, error, primary, fifth. getLightIconColors is its only caller.
     */
    private static final IconColors.IconSemanticColors getIconSemanticColors(Composer composer, int i) {
        // The integer is this group's key. The matching endReplaceGroup must run before the method
        // returns, or the composer's group stack is left unbalanced; every builder in this class
        // follows the same start, build, end order.
        composer.startReplaceGroup(-462129242);
        // Tracing only happens while a trace is in progress, and the int parameter is used nowhere
        // except traceEventStart.
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-462129242, i, -1, "talnero.libraries.core.ui.theme.colors.<get-iconSemanticColors> (LightFSColors2.kt:44)");
        }
        // getTextSemanticColors passes these same five Tone6 resources in the same order, so the
        // text and icon semantic palettes resolve to identical colors.
        IconColors.IconSemanticColors iconSemanticColors = new IconColors.IconSemanticColors(ColorResources_androidKt.colorResource(AppColorRes.firstSemanticTone6, composer, 0), ColorResources_androidKt.colorResource(AppColorRes.secondSemanticTone6, composer, 0), ColorResources_androidKt.colorResource(AppColorRes.errorTone6, composer, 0), ColorResources_androidKt.colorResource(AppColorRes.primaryTone6, composer, 0), ColorResources_androidKt.colorResource(AppColorRes.fifthSemanticTone6, composer, 0), null);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        composer.endReplaceGroup();
        return iconSemanticColors;
    }

    /**
     * Builds the divider palette from the first two resources of the border palette, borderDefault
     * and borderSecondary, so dividers match those border slots.
     */
    private static final BoundaryColors.DividerColors getBoundaryDividerColors(Composer composer, int i) {
        composer.startReplaceGroup(1633337865);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(1633337865, i, -1, "talnero.libraries.core.ui.theme.colors.<get-boundaryDividerColors> (LightFSColors2.kt:125)");
        }
        BoundaryColors.DividerColors dividerColors = new BoundaryColors.DividerColors(ColorResources_androidKt.colorResource(AppColorRes.borderDefault, composer, 0), ColorResources_androidKt.colorResource(AppColorRes.borderSecondary, composer, 0), null);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        composer.endReplaceGroup();
        return dividerColors;
    }

    /**
     * Builds the overlay semantic palette from the Tone2 resource of each family, in the same
     * family order as the text and icon semantic palettes.
     */
    private static final OverlayColors.OverlaySemanticColors getOverlaySemanticColors(Composer composer, int i) {
        composer.startReplaceGroup(-63525354);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-63525354, i, -1, "talnero.libraries.core.ui.theme.colors.<get-overlaySemanticColors> (LightFSColors2.kt:179)");
        }
        OverlayColors.OverlaySemanticColors overlaySemanticColors = new OverlayColors.OverlaySemanticColors(ColorResources_androidKt.colorResource(AppColorRes.firstSemanticTone2, composer, 0), ColorResources_androidKt.colorResource(AppColorRes.secondSemanticTone2, composer, 0), ColorResources_androidKt.colorResource(AppColorRes.errorTone2, composer, 0), ColorResources_androidKt.colorResource(AppColorRes.primaryTone2, composer, 0), ColorResources_androidKt.colorResource(AppColorRes.fifthSemanticTone2, composer, 0), null);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        composer.endReplaceGroup();
        return overlaySemanticColors;
    }

    /**
     * Builds the border palette. Its first three slots are the border resources; the fourth and
     * fifth borrow textSecondary and primaryFill.
     */
    private static final BoundaryColors.BorderColors getBoundaryBorderColors(Composer composer, int i) {
        composer.startReplaceGroup(-67967138);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-67967138, i, -1, "talnero.libraries.core.ui.theme.colors.<get-boundaryBorderColors> (LightFSColors2.kt:116)");
        }
        BoundaryColors.BorderColors borderColors = new BoundaryColors.BorderColors(ColorResources_androidKt.colorResource(AppColorRes.borderDefault, composer, 0), ColorResources_androidKt.colorResource(AppColorRes.borderSecondary, composer, 0), ColorResources_androidKt.colorResource(AppColorRes.borderTertiary, composer, 0), ColorResources_androidKt.colorResource(AppColorRes.textSecondary, composer, 0), ColorResources_androidKt.colorResource(AppColorRes.primaryFill, composer, 0), null);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        composer.endReplaceGroup();
        return borderColors;
    }

    /**
     * Builds the misc palette. neutralFillVariant is resolved twice, once for each of the first
     * two slots, and MiscColorsSource.provide() is called anew on every invocation.
     */
    private static final MiscColors getLightMiscColors(Composer composer, int i) {
        composer.startReplaceGroup(1772113603);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(1772113603, i, -1, "talnero.libraries.core.ui.theme.colors.<get-lightMiscColors> (LightFSColors2.kt:170)");
        }
        MiscColors miscColors = new MiscColors(ColorResources_androidKt.colorResource(AppColorRes.neutralFillVariant, composer, 0), ColorResources_androidKt.colorResource(AppColorRes.neutralFillVariant, composer, 0), MiscColorsSource.provide(), null);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        composer.endReplaceGroup();
        return miscColors;
    }

    /**
     * Builds the complete light scheme. It must be called from composition, because every
     * colorResource lookup beneath it goes through the passed Composer.
     */
    public static final ColorScheme getLightFSColors2(Composer composer, int i) {
        composer.startReplaceGroup(194502259);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(194502259, i, -1, "talnero.libraries.core.ui.theme.colors.<get-LightFSColors2> (LightFSColors2.kt:11)");
        }
        // Java evaluates arguments left to right, so the nested groups open inside this one in the
        // order text, icon, fill, boundary, misc, overlay. Each nested group closes before the
        // next one opens.
        ColorScheme colorScheme = new ColorScheme(getLightTextColors(composer, 0), getLightIconColors(composer, 0), getLightFillColors(composer, 0), getLightBoundaryColors(composer, 0), getLightMiscColors(composer, 0), getLightOverlayColors(composer, 0));
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        composer.endReplaceGroup();
        return colorScheme;
    }

    /**
     * Builds the text semantic palette with the same five Tone6 resources as the icon semantic
     * palette. getLightTextColors is its only caller.
     */
    private static final TextColors.TextSemanticColors getTextSemanticColors(Composer composer, int i) {
        composer.startReplaceGroup(-1610967746);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-1610967746, i, -1, "talnero.libraries.core.ui.theme.colors.<get-textSemanticColors> (LightFSColors2.kt:22)");
        }
        TextColors.TextSemanticColors textSemanticColors = new TextColors.TextSemanticColors(ColorResources_androidKt.colorResource(AppColorRes.firstSemanticTone6, composer, 0), ColorResources_androidKt.colorResource(AppColorRes.secondSemanticTone6, composer, 0), ColorResources_androidKt.colorResource(AppColorRes.errorTone6, composer, 0), ColorResources_androidKt.colorResource(AppColorRes.primaryTone6, composer, 0), ColorResources_androidKt.colorResource(AppColorRes.fifthSemanticTone6, composer, 0), null);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        composer.endReplaceGroup();
        return textSemanticColors;
    }

    /**
     * Builds the neutral fill palette from neutralFill and neutralFillVariant. neutralFillVariant
     * is also the source for both colour slots of the misc palette.
     */
    private static final FillColors.FillNeutralColors getFillNeutralColors(Composer composer, int i) {
        composer.startReplaceGroup(34071857);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(34071857, i, -1, "talnero.libraries.core.ui.theme.colors.<get-fillNeutralColors> (LightFSColors2.kt:64)");
        }
        FillColors.FillNeutralColors fillNeutralColors = new FillColors.FillNeutralColors(ColorResources_androidKt.colorResource(AppColorRes.neutralFill, composer, 0), ColorResources_androidKt.colorResource(AppColorRes.neutralFillVariant, composer, 0), null);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        composer.endReplaceGroup();
        return fillNeutralColors;
    }

    /**
     * Builds the boundary palette. It nests the border, divider and semantic sub-palettes, and
     * passes primaryTone4 directly as the third argument.
     */
    private static final BoundaryColors getLightBoundaryColors(Composer composer, int i) {
        composer.startReplaceGroup(1121361029);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(1121361029, i, -1, "talnero.libraries.core.ui.theme.colors.<get-lightBoundaryColors> (LightFSColors2.kt:160)");
        }
        // primaryTone4 here is the same resource used as the third color of the primary variant in
        // getBoundarySemanticColors.
        BoundaryColors boundaryColors = new BoundaryColors(getBoundaryBorderColors(composer, 0), getBoundaryDividerColors(composer, 0), ColorResources_androidKt.colorResource(AppColorRes.primaryTone4, composer, 0), getBoundarySemanticColors(composer, 0), null);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        composer.endReplaceGroup();
        return boundaryColors;
    }

    /**
     * Builds the fill palette. It passes the primary, secondary and tertiary fill resources, then
     * the neutral sub-palette, then primaryTone6, then the semantic sub-palette.
     */
    private static final FillColors getLightFillColors(Composer composer, int i) {
        composer.startReplaceGroup(645445740);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(645445740, i, -1, "talnero.libraries.core.ui.theme.colors.<get-lightFillColors> (LightFSColors2.kt:104)");
        }
        // The neutral builder's group runs before the semantic builder's group because of argument
        // order. primaryTone6 is resolved between the two.
        FillColors fillColors = new FillColors(ColorResources_androidKt.colorResource(AppColorRes.primaryFill, composer, 0), ColorResources_androidKt.colorResource(AppColorRes.secondaryFill, composer, 0), ColorResources_androidKt.colorResource(AppColorRes.tertiaryFill, composer, 0), getFillNeutralColors(composer, 0), ColorResources_androidKt.colorResource(AppColorRes.primaryTone6, composer, 0), getFillSemanticColors(composer, 0), null);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        composer.endReplaceGroup();
        return fillColors;
    }

    /**
     * Builds the icon palette. Its first four resources are textTertiary, primaryTone6,
     * borderTertiary and lightSurface, which match slots three, one, four and six of
     * getLightTextColors.
     */
    private static final IconColors getLightIconColors(Composer composer, int i) {
        composer.startReplaceGroup(-1057131530);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-1057131530, i, -1, "talnero.libraries.core.ui.theme.colors.<get-lightIconColors> (LightFSColors2.kt:53)");
        }
        IconColors iconColors = new IconColors(ColorResources_androidKt.colorResource(AppColorRes.textTertiary, composer, 0), ColorResources_androidKt.colorResource(AppColorRes.primaryTone6, composer, 0), ColorResources_androidKt.colorResource(AppColorRes.borderTertiary, composer, 0), ColorResources_androidKt.colorResource(AppColorRes.lightSurface, composer, 0), getIconSemanticColors(composer, 0), null);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        composer.endReplaceGroup();
        return iconColors;
    }

    /**
     * Builds five boundary variants, one per family, in the order first, second, error, primary,
     * fifth. Each variant takes Tone5, Tone1 and Tone4 of its family in that order.
     */
    private static final BoundaryColors.SemanticColors getBoundarySemanticColors(Composer composer, int i) {
        composer.startReplaceGroup(-1453336444);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-1453336444, i, -1, "talnero.libraries.core.ui.theme.colors.<get-boundarySemanticColors> (LightFSColors2.kt:131)");
        }
        // Example: the error variant resolves errorTone5, errorTone1 and errorTone4, which gives
        // fifteen resource lookups inside this one group.
        BoundaryColors.SemanticColors semanticColors = new BoundaryColors.SemanticColors(new BoundaryColors.SemanticColors.VariantColors(ColorResources_androidKt.colorResource(AppColorRes.firstSemanticTone5, composer, 0), ColorResources_androidKt.colorResource(AppColorRes.firstSemanticTone1, composer, 0), ColorResources_androidKt.colorResource(AppColorRes.firstSemanticTone4, composer, 0), null), new BoundaryColors.SemanticColors.VariantColors(ColorResources_androidKt.colorResource(AppColorRes.secondSemanticTone5, composer, 0), ColorResources_androidKt.colorResource(AppColorRes.secondSemanticTone1, composer, 0), ColorResources_androidKt.colorResource(AppColorRes.secondSemanticTone4, composer, 0), null), new BoundaryColors.SemanticColors.VariantColors(ColorResources_androidKt.colorResource(AppColorRes.errorTone5, composer, 0), ColorResources_androidKt.colorResource(AppColorRes.errorTone1, composer, 0), ColorResources_androidKt.colorResource(AppColorRes.errorTone4, composer, 0), null), new BoundaryColors.SemanticColors.VariantColors(ColorResources_androidKt.colorResource(AppColorRes.primaryTone5, composer, 0), ColorResources_androidKt.colorResource(AppColorRes.primaryTone1, composer, 0), ColorResources_androidKt.colorResource(AppColorRes.primaryTone4, composer, 0), null), new BoundaryColors.SemanticColors.VariantColors(ColorResources_androidKt.colorResource(AppColorRes.fifthSemanticTone5, composer, 0), ColorResources_androidKt.colorResource(AppColorRes.fifthSemanticTone1, composer, 0), ColorResources_androidKt.colorResource(AppColorRes.fifthSemanticTone4, composer, 0), null));
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        composer.endReplaceGroup();
        return semanticColors;
    }

    /**
     * Builds the text palette from six single colors followed by the semantic sub-palette.
     * primaryTone6 comes first and lightSurface sixth.
     */
    private static final TextColors getLightTextColors(Composer composer, int i) {
        composer.startReplaceGroup(-1370833342);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-1370833342, i, -1, "talnero.libraries.core.ui.theme.colors.<get-lightTextColors> (LightFSColors2.kt:31)");
        }
        // The semantic sub-palette's group opens only after all six single resources have been
        // resolved, because it is the last argument.
        TextColors textColors = new TextColors(ColorResources_androidKt.colorResource(AppColorRes.primaryTone6, composer, 0), ColorResources_androidKt.colorResource(AppColorRes.textSecondary, composer, 0), ColorResources_androidKt.colorResource(AppColorRes.textTertiary, composer, 0), ColorResources_androidKt.colorResource(AppColorRes.borderTertiary, composer, 0), ColorResources_androidKt.colorResource(AppColorRes.textQuinary, composer, 0), ColorResources_androidKt.colorResource(AppColorRes.lightSurface, composer, 0), getTextSemanticColors(composer, 0), null);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        composer.endReplaceGroup();
        return textColors;
    }

    /**
     * Builds five fill variants, one per family, in the order first, second, error, primary,
     * fifth. Each variant takes Tone5, Tone3, Tone4 and Tone6 of its family in that order.
     */
    private static final FillColors.FillSemanticColors getFillSemanticColors(Composer composer, int i) {
        composer.startReplaceGroup(-1136197358);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-1136197358, i, -1, "talnero.libraries.core.ui.theme.colors.<get-fillSemanticColors> (LightFSColors2.kt:70)");
        }
        // Example: the primary variant resolves primaryTone5, primaryTone3, primaryTone4 and
        // primaryTone6, which gives twenty resource lookups inside this one group, the most of any
        // builder here.
        FillColors.FillSemanticColors fillSemanticColors = new FillColors.FillSemanticColors(new FillColors.FillSemanticColors.FillVariantColors(ColorResources_androidKt.colorResource(AppColorRes.firstSemanticTone5, composer, 0), ColorResources_androidKt.colorResource(AppColorRes.firstSemanticTone3, composer, 0), ColorResources_androidKt.colorResource(AppColorRes.firstSemanticTone4, composer, 0), ColorResources_androidKt.colorResource(AppColorRes.firstSemanticTone6, composer, 0), null), new FillColors.FillSemanticColors.FillVariantColors(ColorResources_androidKt.colorResource(AppColorRes.secondSemanticTone5, composer, 0), ColorResources_androidKt.colorResource(AppColorRes.secondSemanticTone3, composer, 0), ColorResources_androidKt.colorResource(AppColorRes.secondSemanticTone4, composer, 0), ColorResources_androidKt.colorResource(AppColorRes.secondSemanticTone6, composer, 0), null), new FillColors.FillSemanticColors.FillVariantColors(ColorResources_androidKt.colorResource(AppColorRes.errorTone5, composer, 0), ColorResources_androidKt.colorResource(AppColorRes.errorTone3, composer, 0), ColorResources_androidKt.colorResource(AppColorRes.errorTone4, composer, 0), ColorResources_androidKt.colorResource(AppColorRes.errorTone6, composer, 0), null), new FillColors.FillSemanticColors.FillVariantColors(ColorResources_androidKt.colorResource(AppColorRes.primaryTone5, composer, 0), ColorResources_androidKt.colorResource(AppColorRes.primaryTone3, composer, 0), ColorResources_androidKt.colorResource(AppColorRes.primaryTone4, composer, 0), ColorResources_androidKt.colorResource(AppColorRes.primaryTone6, composer, 0), null), new FillColors.FillSemanticColors.FillVariantColors(ColorResources_androidKt.colorResource(AppColorRes.fifthSemanticTone5, composer, 0), ColorResources_androidKt.colorResource(AppColorRes.fifthSemanticTone3, composer, 0), ColorResources_androidKt.colorResource(AppColorRes.fifthSemanticTone4, composer, 0), ColorResources_androidKt.colorResource(AppColorRes.fifthSemanticTone6, composer, 0), null));
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        composer.endReplaceGroup();
        return fillSemanticColors;
    }

    /**
     * Builds the overlay palette from the single overlay resource plus the Tone2 semantic
     * sub-palette. It is the last sub-palette that getLightFSColors2 builds.
     */
    private static final OverlayColors getLightOverlayColors(Composer composer, int i) {
        composer.startReplaceGroup(-443315151);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-443315151, i, -1, "talnero.libraries.core.ui.theme.colors.<get-lightOverlayColors> (LightFSColors2.kt:189)");
        }
        OverlayColors overlayColors = new OverlayColors(ColorResources_androidKt.colorResource(AppColorRes.overlay, composer, 0), getOverlaySemanticColors(composer, 0), null);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        composer.endReplaceGroup();
        return overlayColors;
    }
}
