/*
 * Fills the root, field-container and progress-bar fields of a RequesterDetailOverviewFragment
 * from its layout and nulls them again in unbind, which may run once per binding.
 */
package com.talnero.helpdesk.ui.user.customer.fragment;

import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talnero.helpdesk.R;

public class RequesterDetailOverviewFragment_ViewBinding implements Unbinder {
    private RequesterDetailOverviewFragment target;

    @UiThread
    public RequesterDetailOverviewFragment_ViewBinding(RequesterDetailOverviewFragment target, View source) {
        this.target = target;

        // Throws, naming the field, if the id is missing from source or the view is of another
        // type.
        target.vgRoot = Utils.findRequiredViewAsType(source, R.id.root1, "field 'vgRoot'", ViewGroup.class);
        target.linearLayout = Utils.findRequiredViewAsType(source, R.id.field_view_holder, "field 'linearLayout'", LinearLayout.class);
        target.progressBar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'progressBar'", ProgressBar.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        RequesterDetailOverviewFragment target = this.target;
        // A second unbind throws here rather than clearing again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.vgRoot = null;
        target.linearLayout = null;
        target.progressBar = null;
    }
}
