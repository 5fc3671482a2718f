package app.ui.topbar;

import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.material.AppBarKt;
import androidx.compose.material.IconButtonKt;
import androidx.compose.material.TextKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.text.font.FontWeight;
import androidx.compose.ui.unit.Dp;

import app.content.StringValue;
import app.content.StringValueKt;

import kotlin.Unit;

import dimens.Dimens;
import drawables.AppDrawables;
import theme.AppTheme;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

/**
 * Top app bar with an optional title, a navigation icon button and trailing actions.
 */
public abstract class FsTopBar {

    /**
     * Default navigation click handler; it does nothing.
     */
    private static Unit emptyAction() {
        return Unit.INSTANCE;
    }

    public static void topBar(StringValue title, Modifier modifier, int navigationIconRes, Function0 onNavigationClick,
                              Function3 actions, long containerColor, float elevation,
                              Composer composer, int $changed, int $default) {

        // Everything from here to endRestartGroup forms one restartable group under this key.
        Composer $composer = composer.startRestartGroup(1366613438);

        int $dirty = $changed;

        // Each parameter gets its own slot in $dirty: defaulted ones are marked fixed, and others
        // are checked with the composer unless the caller already reported their state.
        if (($default & 1) != 0) {
            $dirty |= 6;
        } else if (($changed & 6) == 0) {
            // Bit 8 of $changed selects instance comparison rather than equality for the title.
            $dirty |= (($changed & 8) == 0 ? $composer.changed(title) : $composer.changedInstance(title)) ? 4 : 2;
        }

        if (($default & 2) != 0) {
            $dirty |= 48;
        } else if (($changed & 48) == 0) {
            $dirty |= $composer.changed(modifier) ? 32 : 16;
        }

        // For navigationIconRes and containerColor, a defaulted value is not marked fixed, because
        // the default is read during composition; its slot is cleared again below.
        if (($changed & 384) == 0) {
            $dirty |= (($default & 4) == 0 && $composer.changed(navigationIconRes)) ? 256 : 128;
        }

        if (($default & 8) != 0) {
            $dirty |= 3072;
        } else if (($changed & 3072) == 0) {
            $dirty |= $composer.changedInstance(onNavigationClick) ? 2048 : 1024;
        }

        if (($default & 16) != 0) {
            $dirty |= 24576;
        } else if (($changed & 24576) == 0) {
            $dirty |= $composer.changedInstance(actions) ? 16384 : 8192;
        }

        if (($changed & 196608) == 0) {
            $dirty |= (($default & 32) == 0 && $composer.changed(containerColor)) ? 131072 : 65536;
        }

        if (($default & 64) != 0) {
            $dirty |= 1572864;
        } else if (($changed & 1572864) == 0) {
            $dirty |= $composer.changed(elevation) ? 1048576 : 524288;
        }

        // Skips only when every parameter slot matches the all-unchanged pattern and the composer
        // permits skipping.
        if (($dirty & 599187) == 599186 && $composer.getSkipping()) {
            $composer.skipToGroupEnd();
        } else {
            $composer.startDefaults();
            // Defaults are recomputed on a fresh call or when invalidated; restarts set bit 0
            // through topBarWithFlags and keep the values already resolved.
            if (($changed & 1) == 0 || $composer.getDefaultsInvalid()) {
                if (($default & 2) != 0) {
                    modifier = Modifier.Companion_2;
                }
                if (($default & 4) != 0) {
                    navigationIconRes = AppDrawables.navigationIcon;
                    $dirty &= ~896;
                }

                // Remembered so the default click handler keeps one identity across
                // recompositions, and the button does not see a new lambda each time.
                if (($default & 8) != 0) {
                    $composer.startReplaceGroup(2046788018);
                    Object it$iv = $composer.rememberedValue();
                    if (it$iv == Composer.Companion_2.getEmpty()) {
                        it$iv = new Function0() {
                            public final Unit invoke() {
                                return emptyAction();
                            }
                        };
                        $composer.updateRememberedValue(it$iv);
                    }
                    onNavigationClick = (Function0) it$iv;
                    $composer.endReplaceGroup();
                }

                if (($default & 16) != 0) {
                    actions = AppBarComposables.instance.getRowContentLambda();
                }

                if (($default & 32) != 0) {
                    // The default colour comes from the current theme, so it can change between
                    // compositions.
                    containerColor = AppTheme.INSTANCE.getColors($composer, AppTheme.stability).getBackground().getTopBar();
                    $dirty &= ~458752;
                }

                if (($default & 64) != 0) {
                    // Default elevation is 0 dp.
                    elevation = Dp.constructor_impl(0);
                }
            } else {
                // Skips the defaults group on restart; the slot clearing still has to match the
                // fresh path so the flags passed on stay consistent.
                $composer.skipToGroupEnd();
                if (($default & 4) != 0) {
                    $dirty &= ~896;
                }

                if (($default & 32) != 0) {
                    $dirty &= ~458752;
                }
            }

            $composer.endDefaults();
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(1366613438, $dirty, -1,
                        "talnero.libraries.common.ui.view.common.components.topbar.FSTopBar (FSTopBar.kt:36)");
            }

            final StringValue title$iv;
            title$iv = title;
            ComposableLambda title2$iv = ComposableLambdaKt.rememberComposableLambda(
                    1243151501,
                    true,
                    new Function2() {
                        public final void renderTitle(Composer composer, int i) {
                            if ((i & 3) == 2 && composer.getSkipping()) {
                                composer.skipToGroupEnd();
                                return;
                            }

                            if (ComposerKt.isTraceInProgress()) {
                                ComposerKt.traceEventStart(1243151501, i, -1,
                                        "talnero.libraries.common.ui.view.common.components.topbar" +
                                                ".FSTopBar.<anonymous> (FSTopBar.kt:38)");
                            }
                            // A null title draws nothing, but the title slot is still passed to
                            // TopAppBar.
                            if (title$iv != null) {
                                String text$iv = StringValueKt.getString(title$iv, composer, 0);
                                FontWeight bold$iv = FontWeight.Companion.getSemiBold();
                                long fontSize$iv = Dimens.getTitleFontSize();
                                TextKt.Text__4IGK_g(text$iv, null, AppTheme.INSTANCE.getColors(composer, AppTheme.stability).getText().getPrimary(), fontSize$iv, null,
                                        bold$iv, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                                        null, composer, 196608, 0, 131026);
                            }
                            if (ComposerKt.isTraceInProgress()) {
                                ComposerKt.traceEventEnd();
                            }
                        }

                        @Override
                        public Object invoke(Object obj, Object obj2) {
                            renderTitle((Composer) obj, ((Number) obj2).intValue());
                            return Unit.INSTANCE;
                        }
                    },
                    $composer,
                    54
            );
            final Function0 navigationClick$iv = onNavigationClick;
            final int navigationIconRes$iv = navigationIconRes;
            ComposableLambda navigationIcon$iv = ComposableLambdaKt.rememberComposableLambda(
                    358821844,
                    true,
                    new Function2() {
                        private static Unit invokeClick(Function0 click) {
                            click.invoke();
                            return Unit.INSTANCE;
                        }

                        public final void renderNavigation(Composer composer, int i) {
                            if ((i & 3) == 2 && composer.getSkipping()) {
                                composer.skipToGroupEnd();
                                return;
                            }

                            if (ComposerKt.isTraceInProgress()) {
                                ComposerKt.traceEventStart(358821844, i, -1,
                                        "talnero.libraries.common.ui.view.common.components.topbar" +
                                                ".FSTopBar.<anonymous> (FSTopBar.kt:49)");
                            }
                            composer.startReplaceGroup(-1978093110);
                            // The click wrapper is rebuilt only when the handler changes, and is
                            // reused otherwise.
                            boolean changed$iv = composer.changed(navigationClick$iv);
                            Function0 function0$iv = navigationClick$iv;
                            Object value$iv = composer.rememberedValue();
                            if (changed$iv || value$iv == Composer.Companion_2.getEmpty()) {
                                value$iv = new Function0() {
                                    public final Unit invoke() {
                                        return invokeClick(function0$iv);
                                    }
                                };
                                composer.updateRememberedValue(value$iv);
                            }
                            Function0 function0$iv2 = (Function0) value$iv;
                            composer.endReplaceGroup();
                            // The navigation button always has a fixed 48 dp square size.
                            Modifier modifier2$iv$iv = SizeKt.size_3ABfNKs(Modifier.Companion_2, Dp.constructor_impl(48));
                            IconButtonKt.IconButton(function0$iv2,
                                    modifier2$iv$iv, false, null,
                                    ComposableLambdaKt.rememberComposableLambda(
                                            2088993976, true, new TopBarNavIcon(navigationIconRes$iv), composer, 54),
                                    composer,
                                    24624, 12);
                            if (ComposerKt.isTraceInProgress()) {
                                ComposerKt.traceEventEnd();
                            }
                        }

                        @Override
                        public Object invoke(Object obj, Object obj2) {
                            renderNavigation((Composer) obj, ((Number) obj2).intValue());
                            return Unit.INSTANCE;
                        }
                    },
                    $composer,
                    54
            );
            // Reorders this call's change flags into TopAppBar's parameter order, where actions,
            // colour and elevation sit at other positions; contentColor (0L) falls back to
            // TopAppBar's default.
            AppBarKt.TopAppBar_xWeB9_s(
                    title2$iv,
                    modifier,
                    navigationIcon$iv,
                    actions,
                    containerColor,
                    0L,
                    elevation,
                    $composer,
                    ($dirty & 112) | 390 | (($dirty >> 3) & 7168) | (($dirty >> 3) & 57344) | (
                            $dirty & 3670016),
                    32
            );

            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }

        // endRestartGroup returns null when nothing read here can trigger a restart; otherwise the
        // restart re-runs with the resolved values and the original $default.
        ScopeUpdateScope updateScope = $composer.endRestartGroup();
        if (updateScope != null) {
            Modifier modifier$iv = modifier;
            int navigationIconRes$iv2 = navigationIconRes;
            Function0 onNavigationClick$iv = onNavigationClick;
            Function3 actions$iv = actions;
            long containerColor$iv = containerColor;
            float elevation$iv = elevation;
            Function2 function2 = (composer2, j) ->
                    FsTopBar.topBarWithFlags(title, modifier$iv, navigationIconRes$iv2, onNavigationClick$iv,
                            actions$iv, containerColor$iv, elevation$iv, $changed, $default,
                            (Composer) composer2, (Integer) j);
            updateScope.updateScope(function2);
        }
    }

    /**
     * Restart entry point; OR-ing bit 0 marks the call as a restart, so the defaults are not
     * recomputed. j is unused.
     */
    private static Unit topBarWithFlags(StringValue title, Modifier modifier, int navigationIconRes,
                                       Function0 onNavigationClick, Function3 actions, long containerColor,
                                       float elevation, int $changed, int $default, Composer composer, int j) {
        topBar(title, modifier, navigationIconRes, onNavigationClick, actions, containerColor,
                elevation, composer, RecomposeScopeImplKt.updateChangedFlags($changed | 1), $default);
        return Unit.INSTANCE;
    }
}
