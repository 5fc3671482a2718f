/*
 * Connects the coach mark activity's annotated fields to views found under the source view and
 * wires its three click handlers. The constructor looks up each required view by id and assigns it
 * to the target. Views that also carry a click handler are kept and cast separately, and their
 * debouncing listeners forward taps to onClickGotItView, onClickHowToEnable and onClickRootLayout.
 * unbind reverses all of this once: it nulls the fields, detaches the listeners and drops its own
 * references, and a second call throws IllegalStateException.
 */
package com.talnero.helpdesk.ui.user.ticket.activity;

import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talnero.helpdesk.R;

public class CustomizeTicketCoachMarkActivity_ViewBinding implements Unbinder {

    /**
     * Set in the constructor and cleared in unbind; a null target marks the bindings as already
     * cleared.
     */
    private CustomizeTicketCoachMarkActivity target;

    /**
     * Views that carry click listeners are kept so unbind can remove those listeners later.
     */
    private View gotItView;
    private View rootView;
    private View expandView;

    @UiThread
    public CustomizeTicketCoachMarkActivity_ViewBinding(CustomizeTicketCoachMarkActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is missing or the view has the wrong type; the
        // quoted text names the field in that error.
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'tvTitle'", TextView.class);
        target.expandDescriptionContainer = Utils.findRequiredViewAsType(source, R.id.expand_description_container, "field 'expandDescriptionContainer'", LinearLayout.class);
        // The got-it view is looked up once and serves both the tvCloseView field and the click
        // listener, which is why the error text names both.
        gotItView = Utils.findRequiredView(source, R.id.got_it_view, "field 'tvCloseView' and method 'onClickGotItView'");
        target.tvCloseView = Utils.castView(gotItView, R.id.got_it_view, "field 'tvCloseView'", TextView.class);
        // ButterKnife's DebouncingOnClickListener ignores further taps until the current one has
        // been handled, so a quick double tap does not call onCloseClicked twice.
        gotItView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickGotItView();
            }
        });
        expandView = Utils.findRequiredView(source, R.id.expand_view, "field 'tvHowToEnable' and method 'onClickHowToEnable'");
        target.tvHowToEnable = Utils.castView(expandView, R.id.expand_view, "field 'tvHowToEnable'", TextView.class);
        expandView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickHowToEnable();
            }
        });
        target.tvDescriptionExpand = Utils.findRequiredViewAsType(source, R.id.description_expand, "field 'tvDescriptionExpand'", TextView.class);
        target.tvDescriptionCollapse = Utils.findRequiredViewAsType(source, R.id.description_collapsed, "field 'tvDescriptionCollapse'", TextView.class);
        target.vgContainer = Utils.findRequiredViewAsType(source, R.id.container, "field 'vgContainer'", ViewGroup.class);
        target.vgViewContainer = Utils.findRequiredViewAsType(source, R.id.view_container, "field 'vgViewContainer'", ViewGroup.class);
        // The root gets its own listener, so taps on the background outside the inner views reach
        // onClickRootLayout.
        rootView = Utils.findRequiredView(source, R.id.root, "field 'vgRoot' and method 'onClickRootLayout'");
        target.vgRoot = Utils.castView(rootView, R.id.root, "field 'vgRoot'", ViewGroup.class);
        rootView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickRootLayout();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        CustomizeTicketCoachMarkActivity target = this.target;
        // The target is copied to a local so the field can be cleared first; the null check makes
        // a second unbind fail loudly.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvTitle = null;
        target.expandDescriptionContainer = null;
        target.tvCloseView = null;
        target.tvHowToEnable = null;
        target.tvDescriptionExpand = null;
        target.tvDescriptionCollapse = null;
        target.vgContainer = null;
        target.vgViewContainer = null;
        target.vgRoot = null;

        // Listeners are removed before the references are dropped, so the views no longer hold
        // callbacks into the activity.
        gotItView.setOnClickListener(null);
        gotItView = null;
        expandView.setOnClickListener(null);
        expandView = null;
        rootView.setOnClickListener(null);
        rootView = null;
    }
}
