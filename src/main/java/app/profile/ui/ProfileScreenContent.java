/*
 * Replays one profile screen call. The constructor captures the modifier, translation state,
 * screen state, the action callback, four click callbacks and two int values in final fields. Each
 * invoke passes exactly those values to ProfileScreenKt.restartProfileScreen, and only the
 * Composer and the Integer arrive fresh with each call.
 */
package app.profile.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import app.content.TranslateState;

import approval.detail.state.ApprovalDetailScreenState;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * Recomposition lambda that calls the profile screen again with its captured arguments.
 */
public final class ProfileScreenContent implements Function2 {
    public final Modifier modifier;
    public final TranslateState translateState;
    public final ApprovalDetailScreenState screenState;
    public final Function1 onAction;
    public final Function0 onLeadingClick;
    public final Function0 onTrailingClick;
    public final Function0 onBodyClick;
    public final Function0 onFooterClick;
    /**
     * changed and the next field, defaults, are passed to restartProfileScreen unchanged on every
     * invoke; this class never reads or alters them.
     */
    public final int changed;
    public final int defaults;

    public ProfileScreenContent(final Modifier modifier, final TranslateState translateState, final ApprovalDetailScreenState screenState, final Function1 onAction, final Function0 onLeadingClick, final Function0 onTrailingClick, final Function0 onBodyClick, final Function0 onFooterClick, final int changed, final int defaults) {
        this.modifier = modifier;
        this.translateState = translateState;
        this.screenState = screenState;
        this.onAction = onAction;
        this.onLeadingClick = onLeadingClick;
        this.onTrailingClick = onTrailingClick;
        this.onBodyClick = onBodyClick;
        this.onFooterClick = onFooterClick;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        // The first argument must be a Composer and the second an Integer, or the casts throw
        // ClassCastException. The result of restartProfileScreen is returned as is.
        return ProfileScreenKt.restartProfileScreen(modifier, translateState, screenState, onAction, onLeadingClick, onTrailingClick, onBodyClick, onFooterClick, changed, defaults, (Composer) o, (Integer) o1);
    }
}
