/*
 * Connects CannedResponseActivity to its layout, as the Unbinder that ButterKnife.bind returns.
 * The constructor finds the root, the response list, the empty-view container and the progress bar
 * under source and stores them in the activity's fields. It also routes clicks on cv_cancel to
 * onCancelClicked. unbind clears those fields and the listener, and throws IllegalStateException
 * if it is called a second time.
 */
package com.talnero.helpdesk.ui.user.ticket.activity;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.talnero.helpdesk.R;
import com.talnero.helpdesk.ui.common.view.FSRecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public final class CannedResponseActivity_ViewBinding implements Unbinder {
    private CannedResponseActivity target;

    /**
     * cv_cancel has a click binding but no field, so this reference is what lets unbind remove its
     * listener.
     */
    private View cancelView;

    @UiThread
    public CannedResponseActivity_ViewBinding(CannedResponseActivity target, View source) {
        this.target = target;

        // Unlike the other views, vgRoot is looked up with no type check; the others throw if the
        // view found has the wrong class.
        target.vgRoot = Utils.findRequiredView(source, R.id.vg_root, "field 'vgRoot'");
        target.elvCannedResponse = Utils.findRequiredViewAsType(source, R.id.elv_canned_response, "field 'elvCannedResponse'", FSRecyclerView.class);
        target.vgEmptyViewContainer = Utils.findRequiredViewAsType(source, R.id.vg_empty_view_container, "field 'vgEmptyViewContainer'", ViewGroup.class);
        target.pbProgress = Utils.findRequiredViewAsType(source, R.id.pb_progress, "field 'pbProgress'", ProgressBar.class);
        View view = Utils.findRequiredView(source, R.id.cv_cancel, "method 'onCancelClicked'");
        cancelView = view;
        // The debouncing listener drops a click that follows another too quickly, so
        // onCancelClicked runs once for a double tap.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onCancelClicked();
            }
        });
    }

    @Override
    public void unbind() {
        CannedResponseActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Clearing target first means a repeated unbind hits the check above and throws.
        this.target = null;

        target.vgRoot = null;
        target.elvCannedResponse = null;
        target.vgEmptyViewContainer = null;
        target.pbProgress = null;

        cancelView.setOnClickListener(null);
        cancelView = null;
    }
}
