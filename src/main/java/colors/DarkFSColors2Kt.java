/*
 * Builds a dark color scheme for a Compose UI by reading Android color resources during
 * composition and packing them into nested color holder objects. The public getDarkFSColors2 is
 * the only entry point. It calls six private builders for text, icon, fill, boundary, misc and
 * overlay colors, and most of these call smaller builders for their neutral, semantic, border or
 * divider parts. Every method has the same frame: open a replace group with a fixed key, start a
 * trace event if one is being recorded, build the object, end the trace, then close the group.
 * Each color is read through colorResource with the passed Composer, so these methods must run
 * inside a composition. No state is kept between calls, and each call creates new objects.
 */
package colors;

import resources.AppColorRes;
import palette.MiscColorsSource;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.res.ColorResources_androidKt;

/**
 * Holds only static builder methods, and being abstract it cannot be instantiated directly.
 */
public abstract class DarkFSColors2Kt {
    /**
     * Builds the five border colors in the constructor's slot order: neutral1000, neutral900,
     * neutral600, neutral500, then base200 last. Swapping two lookups would silently swap which
     * border role gets which shade.
     */
    private static final BoundaryColors.BorderColors getBoundaryBorderColors(Composer $composer, int $changed) {
        // Opens a replace group under a fixed integer key so the composer tracks this builder's
        // calls as one unit. It must be matched by the endReplaceGroup below on every path, which
        // is why the method has a single return after the group is closed.
        $composer.startReplaceGroup(-106846222);
        // Trace calls run only while a trace is being recorded, so normal composition skips them.
        // The string is only a label for trace tools, and $changed is forwarded to it.
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-106846222, $changed, -1, "talnero.libraries.core.ui.theme.colors.<get-boundaryBorderColors> (DarkFSColors2.kt:116)");
        }
        BoundaryColors.BorderColors borderColors = new BoundaryColors.BorderColors(ColorResources_androidKt.colorResource(AppColorRes.neutral1000, $composer, 0), ColorResources_androidKt.colorResource(AppColorRes.neutral900, $composer, 0), ColorResources_androidKt.colorResource(AppColorRes.neutral600, $composer, 0), ColorResources_androidKt.colorResource(AppColorRes.neutral500, $composer, 0), ColorResources_androidKt.colorResource(AppColorRes.base200, $composer, 0), null);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        // Closes the group before returning; returning earlier would leave the composer's group
        // stack unbalanced.
        $composer.endReplaceGroup();
        return borderColors;
    }

    /**
     * Divider colors reuse the first two border shades, neutral1000 then neutral900, so changing
     * either resource moves both borders and dividers.
     */
    private static final BoundaryColors.DividerColors getBoundaryDividerColors(Composer $composer, int $changed) {
        $composer.startReplaceGroup(-1714533401);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-1714533401, $changed, -1, "talnero.libraries.core.ui.theme.colors.<get-boundaryDividerColors> (DarkFSColors2.kt:125)");
        }
        BoundaryColors.DividerColors dividerColors = new BoundaryColors.DividerColors(ColorResources_androidKt.colorResource(AppColorRes.neutral1000, $composer, 0), ColorResources_androidKt.colorResource(AppColorRes.neutral900, $composer, 0), null);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        $composer.endReplaceGroup();
        return dividerColors;
    }

    /**
     * Builds one variant set for each of the five color families, primary through quinary, in that
     * order. Every variant takes its family's 700, 600 and 300 shades in that order; for example,
     * the second variant is secondary700, secondary600, secondary300.
     */
    private static final BoundaryColors.SemanticColors getBoundarySemanticColors(Composer $composer, int $changed) {
        $composer.startReplaceGroup(-1814103540);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-1814103540, $changed, -1, "talnero.libraries.core.ui.theme.colors.<get-boundarySemanticColors> (DarkFSColors2.kt:131)");
        }
        // Each colorResource call reads through the composer, so the fifteen lookups here (five
        // families times three shades) run inside this group in argument order.
        BoundaryColors.SemanticColors semanticColors = new BoundaryColors.SemanticColors(new BoundaryColors.SemanticColors.VariantColors(ColorResources_androidKt.colorResource(AppColorRes.primary700, $composer, 0), ColorResources_androidKt.colorResource(AppColorRes.primary600, $composer, 0), ColorResources_androidKt.colorResource(AppColorRes.primary300, $composer, 0), null), new BoundaryColors.SemanticColors.VariantColors(ColorResources_androidKt.colorResource(AppColorRes.secondary700, $composer, 0), ColorResources_androidKt.colorResource(AppColorRes.secondary600, $composer, 0), ColorResources_androidKt.colorResource(AppColorRes.secondary300, $composer, 0), null), new BoundaryColors.SemanticColors.VariantColors(ColorResources_androidKt.colorResource(AppColorRes.tertiary700, $composer, 0), ColorResources_androidKt.colorResource(AppColorRes.tertiary600, $composer, 0), ColorResources_androidKt.colorResource(AppColorRes.tertiary300, $composer, 0), null), new BoundaryColors.SemanticColors.VariantColors(ColorResources_androidKt.colorResource(AppColorRes.quaternary700, $composer, 0), ColorResources_androidKt.colorResource(AppColorRes.quaternary600, $composer, 0), ColorResources_androidKt.colorResource(AppColorRes.quaternary300, $composer, 0), null), new BoundaryColors.SemanticColors.VariantColors(ColorResources_androidKt.colorResource(AppColorRes.quinary700, $composer, 0), ColorResources_androidKt.colorResource(AppColorRes.quinary600, $composer, 0), ColorResources_androidKt.colorResource(AppColorRes.quinary300, $composer, 0), null));
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        $composer.endReplaceGroup();
        return semanticColors;
    }

    /**
     * Combines the border, divider and semantic parts with a single quaternary300 color placed
     * between the divider and semantic slots. Each nested builder is passed 0 for $changed, and
     * inside these builders that value only reaches the trace event.
     */
    private static final BoundaryColors getDarkBoundaryColors(Composer $composer, int $changed) {
        $composer.startReplaceGroup(2102386075);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(2102386075, $changed, -1, "talnero.libraries.core.ui.theme.colors.<get-darkBoundaryColors> (DarkFSColors2.kt:160)");
        }
        // Java evaluates these arguments left to right, so the nested groups and lookups run in
        // the same order on every call. Keeping that order fixed keeps the sequence of composer
        // calls the same between compositions.
        BoundaryColors boundaryColors = new BoundaryColors(getBoundaryBorderColors($composer, 0), getBoundaryDividerColors($composer, 0), ColorResources_androidKt.colorResource(AppColorRes.quaternary300, $composer, 0), getBoundarySemanticColors($composer, 0), null);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        $composer.endReplaceGroup();
        return boundaryColors;
    }

    /**
     * Public entry point that returns a fresh ColorScheme. Call it only from composable code and
     * pass the current Composer, since every color is read through it.
     */
    public static final ColorScheme getDarkFSColors2(Composer $composer, int $changed) {
        // Outer group for the whole scheme; the six builder groups opened inside must all close
        // before the endReplaceGroup below.
        $composer.startReplaceGroup(1249100755);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(1249100755, $changed, -1, "talnero.libraries.core.ui.theme.colors.<get-DarkFSColors2> (DarkFSColors2.kt:11)");
        }
        // The six parts are built in the order text, icon, fill, boundary, misc, overlay, which
        // matches the ColorScheme constructor's slots. Each builder opens and closes its own group
        // inside this one, so the groups nest.
        ColorScheme colorScheme = new ColorScheme(getDarkTextColors($composer, 0), getDarkIconColors($composer, 0), getDarkFillColors($composer, 0), getDarkBoundaryColors($composer, 0), getDarkMiscColors($composer, 0), getDarkOverlayColors($composer, 0));
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        $composer.endReplaceGroup();
        return colorScheme;
    }

    /**
     * Fill colors are base200, base300 and base400, then the neutral pair from
     * getFillNeutralColors, then quaternary100, then the semantic fills.
     */
    private static final FillColors getDarkFillColors(Composer $composer, int $changed) {
        $composer.startReplaceGroup(-23874796);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-23874796, $changed, -1, "talnero.libraries.core.ui.theme.colors.<get-darkFillColors> (DarkFSColors2.kt:104)");
        }
        FillColors fillColors = new FillColors(ColorResources_androidKt.colorResource(AppColorRes.base200, $composer, 0), ColorResources_androidKt.colorResource(AppColorRes.base300, $composer, 0), ColorResources_androidKt.colorResource(AppColorRes.base400, $composer, 0), getFillNeutralColors($composer, 0), ColorResources_androidKt.colorResource(AppColorRes.quaternary100, $composer, 0), getFillSemanticColors($composer, 0), null);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        $composer.endReplaceGroup();
        return fillColors;
    }

    /**
     * Icon colors are neutral300, quaternary100, neutral600 and base100, then the semantic icon
     * set. The same quaternary100 resource also appears in the text and fill colors, so editing it
     * changes all three.
     */
    private static final IconColors getDarkIconColors(Composer $composer, int $changed) {
        $composer.startReplaceGroup(851381194);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(851381194, $changed, -1, "talnero.libraries.core.ui.theme.colors.<get-darkIconColors> (DarkFSColors2.kt:53)");
        }
        IconColors iconColors = new IconColors(ColorResources_androidKt.colorResource(AppColorRes.neutral300, $composer, 0), ColorResources_androidKt.colorResource(AppColorRes.quaternary100, $composer, 0), ColorResources_androidKt.colorResource(AppColorRes.neutral600, $composer, 0), ColorResources_androidKt.colorResource(AppColorRes.base100, $composer, 0), getIconSemanticColors($composer, 0), null);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        $composer.endReplaceGroup();
        return iconColors;
    }

    /**
     * Misc colors pass base600 for both of the first two slots, so those two roles share one
     * color. The third value comes from MiscColorsSource.getMiscColor(), which takes no composer
     * argument.
     */
    private static final MiscColors getDarkMiscColors(Composer $composer, int $changed) {
        $composer.startReplaceGroup(923170845);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(923170845, $changed, -1, "talnero.libraries.core.ui.theme.colors.<get-darkMiscColors> (DarkFSColors2.kt:170)");
        }
        MiscColors miscColors = new MiscColors(ColorResources_androidKt.colorResource(AppColorRes.base600, $composer, 0), ColorResources_androidKt.colorResource(AppColorRes.base600, $composer, 0), MiscColorsSource.getMiscColor(), null);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        $composer.endReplaceGroup();
        return miscColors;
    }

    /**
     * Overlay colors pair neutral800 with the semantic set from getOverlaySemanticColors.
     */
    private static final OverlayColors getDarkOverlayColors(Composer $composer, int $changed) {
        $composer.startReplaceGroup(1693553351);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(1693553351, $changed, -1, "talnero.libraries.core.ui.theme.colors.<get-darkOverlayColors> (DarkFSColors2.kt:189)");
        }
        OverlayColors overlayColors = new OverlayColors(ColorResources_androidKt.colorResource(AppColorRes.neutral800, $composer, 0), getOverlaySemanticColors($composer, 0), null);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        $composer.endReplaceGroup();
        return overlayColors;
    }

    /**
     * Text colors are quaternary100, neutral100, neutral300, neutral600 and neutral400, then
     * base100, then the semantic text set. The neutral shades are not in ascending order, because
     * each position maps to its own constructor slot rather than to a ramp.
     */
    private static final TextColors getDarkTextColors(Composer $composer, int $changed) {
        $composer.startReplaceGroup(-666200834);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-666200834, $changed, -1, "talnero.libraries.core.ui.theme.colors.<get-darkTextColors> (DarkFSColors2.kt:31)");
        }
        TextColors textColors = new TextColors(ColorResources_androidKt.colorResource(AppColorRes.quaternary100, $composer, 0), ColorResources_androidKt.colorResource(AppColorRes.neutral100, $composer, 0), ColorResources_androidKt.colorResource(AppColorRes.neutral300, $composer, 0), ColorResources_androidKt.colorResource(AppColorRes.neutral600, $composer, 0), ColorResources_androidKt.colorResource(AppColorRes.neutral400, $composer, 0), ColorResources_androidKt.colorResource(AppColorRes.base100, $composer, 0), getTextSemanticColors($composer, 0), null);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        $composer.endReplaceGroup();
        return textColors;
    }

    /**
     * The neutral fill pair is base500 then base600; base600 is also used twice by the misc
     * colors.
     */
    private static final FillColors.FillNeutralColors getFillNeutralColors(Composer $composer, int $changed) {
        $composer.startReplaceGroup(450634687);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(450634687, $changed, -1, "talnero.libraries.core.ui.theme.colors.<get-fillNeutralColors> (DarkFSColors2.kt:64)");
        }
        FillColors.FillNeutralColors fillNeutralColors = new FillColors.FillNeutralColors(ColorResources_androidKt.colorResource(AppColorRes.base500, $composer, 0), ColorResources_androidKt.colorResource(AppColorRes.base600, $composer, 0), null);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        $composer.endReplaceGroup();
        return fillNeutralColors;
    }

    /**
     * Like the boundary semantic set, this covers the five families primary through quinary, but
     * each variant takes four shades: 700, 400, 300 and 100. For example, the fourth variant is
     * quaternary700, quaternary400, quaternary300, quaternary100, and its last shade is the same
     * resource as the plain quaternary100 fill color.
     */
    private static final FillColors.FillSemanticColors getFillSemanticColors(Composer $composer, int $changed) {
        $composer.startReplaceGroup(-834041922);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-834041922, $changed, -1, "talnero.libraries.core.ui.theme.colors.<get-fillSemanticColors> (DarkFSColors2.kt:70)");
        }
        // Twenty lookups (five families times four shades) run here in argument order inside this
        // one group.
        FillColors.FillSemanticColors fillSemanticColors = new FillColors.FillSemanticColors(new FillColors.FillSemanticColors.FillVariantColors(ColorResources_androidKt.colorResource(AppColorRes.primary700, $composer, 0), ColorResources_androidKt.colorResource(AppColorRes.primary400, $composer, 0), ColorResources_androidKt.colorResource(AppColorRes.primary300, $composer, 0), ColorResources_androidKt.colorResource(AppColorRes.primary100, $composer, 0), null), new FillColors.FillSemanticColors.FillVariantColors(ColorResources_androidKt.colorResource(AppColorRes.secondary700, $composer, 0), ColorResources_androidKt.colorResource(AppColorRes.secondary400, $composer, 0), ColorResources_androidKt.colorResource(AppColorRes.secondary300, $composer, 0), ColorResources_androidKt.colorResource(AppColorRes.secondary100, $composer, 0), null), new FillColors.FillSemanticColors.FillVariantColors(ColorResources_androidKt.colorResource(AppColorRes.tertiary700, $composer, 0), ColorResources_androidKt.colorResource(AppColorRes.tertiary400, $composer, 0), ColorResources_androidKt.colorResource(AppColorRes.tertiary300, $composer, 0), ColorResources_androidKt.colorResource(AppColorRes.tertiary100, $composer, 0), null), new FillColors.FillSemanticColors.FillVariantColors(ColorResources_androidKt.colorResource(AppColorRes.quaternary700, $composer, 0), ColorResources_androidKt.colorResource(AppColorRes.quaternary400, $composer, 0), ColorResources_androidKt.colorResource(AppColorRes.quaternary300, $composer, 0), ColorResources_androidKt.colorResource(AppColorRes.quaternary100, $composer, 0), null), new FillColors.FillSemanticColors.FillVariantColors(ColorResources_androidKt.colorResource(AppColorRes.quinary700, $composer, 0), ColorResources_androidKt.colorResource(AppColorRes.quinary400, $composer, 0), ColorResources_androidKt.colorResource(AppColorRes.quinary300, $composer, 0), ColorResources_androidKt.colorResource(AppColorRes.quinary100, $composer, 0), null));
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        $composer.endReplaceGroup();
        return fillSemanticColors;
    }

    /**
     * Icon semantic colors take the 100 shade of each family, primary through quinary. These are
     * the same five resources the text semantic colors use, but they are built as separate objects
     * of a different type.
     */
    private static final IconColors.IconSemanticColors getIconSemanticColors(Composer $composer, int $changed) {
        $composer.startReplaceGroup(-1643581782);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-1643581782, $changed, -1, "talnero.libraries.core.ui.theme.colors.<get-iconSemanticColors> (DarkFSColors2.kt:44)");
        }
        IconColors.IconSemanticColors iconSemanticColors = new IconColors.IconSemanticColors(ColorResources_androidKt.colorResource(AppColorRes.primary100, $composer, 0), ColorResources_androidKt.colorResource(AppColorRes.secondary100, $composer, 0), ColorResources_androidKt.colorResource(AppColorRes.tertiary100, $composer, 0), ColorResources_androidKt.colorResource(AppColorRes.quaternary100, $composer, 0), ColorResources_androidKt.colorResource(AppColorRes.quinary100, $composer, 0), null);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        $composer.endReplaceGroup();
        return iconSemanticColors;
    }

    /**
     * Overlay semantic colors use the 500 shade of each of the five families. This is the only
     * builder here that reads those five 500 resources.
     */
    private static final OverlayColors.OverlaySemanticColors getOverlaySemanticColors(Composer $composer, int $changed) {
        $composer.startReplaceGroup(586033722);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(586033722, $changed, -1, "talnero.libraries.core.ui.theme.colors.<get-overlaySemanticColors> (DarkFSColors2.kt:179)");
        }
        OverlayColors.OverlaySemanticColors overlaySemanticColors = new OverlayColors.OverlaySemanticColors(ColorResources_androidKt.colorResource(AppColorRes.primary500, $composer, 0), ColorResources_androidKt.colorResource(AppColorRes.secondary500, $composer, 0), ColorResources_androidKt.colorResource(AppColorRes.tertiary500, $composer, 0), ColorResources_androidKt.colorResource(AppColorRes.quaternary500, $composer, 0), ColorResources_androidKt.colorResource(AppColorRes.quinary500, $composer, 0), null);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        $composer.endReplaceGroup();
        return overlaySemanticColors;
    }

    /**
     * Text semantic colors take primary100 through quinary100, one per family in that order,
     * matching the icon semantic set shade for shade.
     */
    private static final TextColors.TextSemanticColors getTextSemanticColors(Composer $composer, int $changed) {
        $composer.startReplaceGroup(1090305554);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(1090305554, $changed, -1, "talnero.libraries.core.ui.theme.colors.<get-textSemanticColors> (DarkFSColors2.kt:22)");
        }
        TextColors.TextSemanticColors textSemanticColors = new TextColors.TextSemanticColors(ColorResources_androidKt.colorResource(AppColorRes.primary100, $composer, 0), ColorResources_androidKt.colorResource(AppColorRes.secondary100, $composer, 0), ColorResources_androidKt.colorResource(AppColorRes.tertiary100, $composer, 0), ColorResources_androidKt.colorResource(AppColorRes.quaternary100, $composer, 0), ColorResources_androidKt.colorResource(AppColorRes.quinary100, $composer, 0), null);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        $composer.endReplaceGroup();
        return textSemanticColors;
    }
}
