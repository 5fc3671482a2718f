/*
 * Binds SplashActivity's root group and Lottie view from the given source view and throws if
 * either id is missing or has the wrong type. unbind nulls both fields, and a second call throws
 * IllegalStateException because the first call already cleared target.
 */
package com.talnero.helpdesk.ui.login.activity;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.airbnb.lottie.LottieAnimationView;
import com.talnero.helpdesk.R;

import butterknife.internal.Utils;

public class SplashActivity_ViewBinding implements Unbinder {

    private SplashActivity target;

    @UiThread
    public SplashActivity_ViewBinding(SplashActivity target, View source) {
        this.target = target;

        target.vgRoot = Utils.findRequiredViewAsType(source, R.id.vg_root_splash, "field 'vgRoot'", ViewGroup.class);
        target.animationView = Utils.findRequiredViewAsType(source, R.id.animationView, "field 'animationView'", LottieAnimationView.class);
    }

    @Override
    public void unbind() {
        SplashActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.vgRoot = null;
        target.animationView = null;
    }
}
