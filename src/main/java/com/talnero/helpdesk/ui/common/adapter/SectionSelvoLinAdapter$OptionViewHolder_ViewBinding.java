/*
 * Links the annotated fields of OptionViewHolder to the views inside its row layout;
 * ButterKnife.bind(holder, itemView) uses it. The constructor looks up each view by id and type
 * and fails if a view is absent or of another class. unbind nulls the fields and detaches the
 * holder.
 */
package com.talnero.helpdesk.ui.common.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.talnero.helpdesk.R;

import butterknife.internal.Utils;

public class SectionSelvoLinAdapter$OptionViewHolder_ViewBinding implements Unbinder {
    private SectionSelvoLinAdapter.OptionViewHolder target;

    @UiThread
    public SectionSelvoLinAdapter$OptionViewHolder_ViewBinding(SectionSelvoLinAdapter.OptionViewHolder target, View source) {
        this.target = target;

        target.ivIcon = Utils.findRequiredViewAsType(source, R.id.iv_icon, "field 'ivIcon'", ImageView.class);
        target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    }

    @Override
    public void unbind() {
        SectionSelvoLinAdapter.OptionViewHolder target = this.target;
        // A second unbind throws, since the first one nulls target.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }

        this.target = null;

        target.ivIcon = null;
        target.tvName = null;
    }
}
