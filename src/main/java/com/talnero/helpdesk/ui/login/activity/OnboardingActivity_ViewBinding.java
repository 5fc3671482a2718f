package com.talnero.helpdesk.ui.login.activity;

import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;

import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;

import com.talnero.helpdesk.R;

import h.b_2;
import h.c_2;

public class OnboardingActivity_ViewBinding implements Unbinder {
    private OnboardingActivity target;

    private View nextButtonView;

    private View skipButtonView;

    @UiThread
    public OnboardingActivity_ViewBinding(final OnboardingActivity target, View source) {
        this.target = target;

        View view;
        target.vgRoot = c_2.d(source, R.id.vg_root, "field 'vgRoot'", ViewGroup.class);
        view = c_2.c(source, R.id.nextButton, "field 'nextButton' and method 'gotoNextScreen'");
        target.nextButton = c_2.a(view, R.id.nextButton, "field 'nextButton'", Button.class);
        nextButtonView = view;
        view.setOnClickListener(new b_2() {
            @Override
            public void b(View clickedView) {
                target.gotoNextScreen();
            }
        });
        target.mViewPager = c_2.d(source, R.id.view_pager, "field 'mViewPager'", ViewPager.class);
        view = c_2.c(source, R.id.skipButton, "field 'skipButton' and method 'onSkipClicked'");
        target.skipButton = c_2.a(view, R.id.skipButton, "field 'skipButton'", Button.class);
        skipButtonView = view;
        view.setOnClickListener(new b_2() {
            @Override
            public void b(View clickedView) {
                target.onSkipClicked();
            }
        });
        target.backgroundElements = c_2.d(source, R.id.background_rectangles, "field 'backgroundElements'", ImageView.class);
        target.backgroundBlock = c_2.d(source, R.id.background_block, "field 'backgroundBlock'", ImageView.class);
    }

    @Override
    public void unbind() {
        OnboardingActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.vgRoot = null;
        target.nextButton = null;
        target.mViewPager = null;
        target.skipButton = null;
        target.backgroundElements = null;
        target.backgroundBlock = null;

        nextButtonView.setOnClickListener(null);
        nextButtonView = null;
        skipButtonView.setOnClickListener(null);
        skipButtonView = null;
    }
}
