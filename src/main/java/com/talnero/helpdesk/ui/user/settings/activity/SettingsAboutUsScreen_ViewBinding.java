/*
 * Binds the about screen's three fields and its three tappable legal entries to the activity. Each
 * tap goes through a debounced listener to the matching handler on the screen. The views carrying
 * listeners are kept so that unbind can detach them and null the activity's fields, and a second
 * unbind throws.
 */
package com.talnero.helpdesk.ui.user.settings.activity;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;

import com.talnero.helpdesk.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class SettingsAboutUsScreen_ViewBinding implements Unbinder {
    private SettingsAboutUsScreen target;
    private View privacyPolicyView;
    private View termsView;
    private View attributionsView;

    /**
     * Every lookup is required, so a missing id or a view of the wrong type throws with the quoted
     * field or method name in the message.
     */
    @UiThread
    public SettingsAboutUsScreen_ViewBinding(final SettingsAboutUsScreen settingsAboutUsScreen, View view) {
        this.target = settingsAboutUsScreen;
        settingsAboutUsScreen.vgRoot = (ViewGroup) Utils.findRequiredViewAsType(view, R.id.ns_root, "field 'vgRoot'", ViewGroup.class);
        settingsAboutUsScreen.tvVersion = (TextView) Utils.findRequiredViewAsType(view, R.id.tv_app_version, "field 'tvVersion'", TextView.class);
        settingsAboutUsScreen.toolbar = (Toolbar) Utils.findRequiredViewAsType(view, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        // The three legal entries are looked up only for their clicks. The activity has no field
        // for them, so only this binder holds them.
        View findRequiredView = Utils.findRequiredView(view, R.id.tv_privacypolicy, "method 'privacyPolicyClicked'");
        this.privacyPolicyView = findRequiredView;
        // Debouncing drops a second tap that arrives while an earlier debounced click is still
        // pending, so one tap opens one link.
        findRequiredView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                settingsAboutUsScreen.privacyPolicyClicked();
            }
        });
        View findRequiredView2 = Utils.findRequiredView(view, R.id.tv_tac, "method 'termsClicked'");
        this.termsView = findRequiredView2;
        findRequiredView2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                settingsAboutUsScreen.termsClicked();
            }
        });
        View findRequiredView3 = Utils.findRequiredView(view, R.id.tv_attributions, "method 'attributionsClicked'");
        this.attributionsView = findRequiredView3;
        findRequiredView3.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                settingsAboutUsScreen.attributionsClicked();
            }
        });
    }

    /**
     * The target is nulled before anything else, which is what makes a repeated call reach the
     * exception.
     */
    @Override
    public void unbind() {
        SettingsAboutUsScreen settingsAboutUsScreen = this.target;
        if (settingsAboutUsScreen != null) {
            this.target = null;
            settingsAboutUsScreen.vgRoot = null;
            settingsAboutUsScreen.tvVersion = null;
            settingsAboutUsScreen.toolbar = null;
            // Removing the listeners cuts the path from these views back to the activity through
            // the captured reference.
            this.privacyPolicyView.setOnClickListener(null);
            this.privacyPolicyView = null;
            this.termsView.setOnClickListener(null);
            this.termsView = null;
            this.attributionsView.setOnClickListener(null);
            this.attributionsView = null;
            return;
        }
        throw new IllegalStateException("Bindings already cleared.");
    }
}
