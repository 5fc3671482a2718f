/*
 * Binds the four views of one status banner segment into a
 * ChangeStatusBannerAdapter.ChangeStatusBannerViewHolder and releases them on unbind. The
 * constructor must run first, followed by a single unbind call.
 */
package com.talnero.helpdesk.ui.user.change.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.talnero.helpdesk.R;

import butterknife.internal.Utils;

public class ChangeStatusBannerAdapter$ChangeStatusBannerViewHolder_ViewBinding implements Unbinder {
    private ChangeStatusBannerAdapter.ChangeStatusBannerViewHolder target;

    @UiThread
    public ChangeStatusBannerAdapter$ChangeStatusBannerViewHolder_ViewBinding(ChangeStatusBannerAdapter.ChangeStatusBannerViewHolder target, View source) {
        this.target = target;
        // Each lookup fails, naming the quoted field, if the id is missing from the segment layout
        // or the view has another type.
        target.vgRoot = Utils.findRequiredViewAsType(source, R.id.root, "field 'vgRoot'", ViewGroup.class);
        target.ivLeft = Utils.findRequiredViewAsType(source, R.id.left_icon, "field 'ivLeft'", ImageView.class);
        target.tvStatus = Utils.findRequiredViewAsType(source, R.id.status_value, "field 'tvStatus'", TextView.class);
        target.ivRight = Utils.findRequiredViewAsType(source, R.id.right_icon, "field 'ivRight'", ImageView.class);
    }

    @Override
    public void unbind() {
        ChangeStatusBannerAdapter.ChangeStatusBannerViewHolder target = this.target;
        // A repeated unbind throws because the first call already cleared target.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            this.target = null;
            target.vgRoot = null;
            target.ivLeft = null;
            target.tvStatus = null;
            target.ivRight = null;
        }
    }
}
