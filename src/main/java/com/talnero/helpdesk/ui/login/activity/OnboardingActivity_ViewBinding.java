/*
 * Looks up OnboardingActivity's views in the given root, writes them into its bound fields and
 * wires the next and skip buttons to gotoNextScreen and onSkipClicked through debouncing click
 * listeners. unbind reverses this: it nulls every bound field, removes both click listeners and
 * throws if it is called a second time. The two button views are kept in fields of their own so
 * unbind can still detach their listeners after the target's fields have been cleared.
 */
package com.talnero.helpdesk.ui.login.activity;

import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;

import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;

import com.talnero.helpdesk.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class OnboardingActivity_ViewBinding implements Unbinder {
    private OnboardingActivity target;

    private View nextButtonView;

    private View skipButtonView;

    /**
     * The findRequired calls throw when an id is missing from the layout or the view has the wrong
     * type, so the layout must keep all six ids.
     */
    @UiThread
    public OnboardingActivity_ViewBinding(final OnboardingActivity target, View source) {
        this.target = target;

        View view;
        target.vgRoot = Utils.findRequiredViewAsType(source, R.id.vg_root, "field 'vgRoot'", ViewGroup.class);
        view = Utils.findRequiredView(source, R.id.nextButton, "field 'nextButton' and method 'gotoNextScreen'");
        target.nextButton = Utils.castView(view, R.id.nextButton, "field 'nextButton'", Button.class);
        nextButtonView = view;
        // The debouncing listener ignores further clicks until the next frame, so a rapid double
        // tap does not advance the pager two pages.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.gotoNextScreen();
            }
        });
        target.mViewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'mViewPager'", ViewPager.class);
        view = Utils.findRequiredView(source, R.id.skipButton, "field 'skipButton' and method 'onSkipClicked'");
        target.skipButton = Utils.castView(view, R.id.skipButton, "field 'skipButton'", Button.class);
        skipButtonView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onSkipClicked();
            }
        });
        target.backgroundElements = Utils.findRequiredViewAsType(source, R.id.background_rectangles, "field 'backgroundElements'", ImageView.class);
        target.backgroundBlock = Utils.findRequiredViewAsType(source, R.id.background_block, "field 'backgroundBlock'", ImageView.class);
    }

    @Override
    public void unbind() {
        // Clearing this.target before anything else makes any second call fail on the null check
        // above.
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

        // The listeners are removed through the saved views because the target's button fields are
        // already null at this point.
        nextButtonView.setOnClickListener(null);
        nextButtonView = null;
        skipButtonView.setOnClickListener(null);
        skipButtonView = null;
    }
}
