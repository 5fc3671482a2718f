/*
 * Links the tvSectionName field of SectionHeaderViewHolder to the TextView with id tv_name in its
 * header layout when ButterKnife.bind is called on the holder.
 */
package com.talnero.helpdesk.ui.common.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.talnero.helpdesk.R;

import butterknife.internal.Utils;

public class SectionSelvoLinAdapter$SectionHeaderViewHolder_ViewBinding implements Unbinder {
    private SectionSelvoLinAdapter.SectionHeaderViewHolder target;

    @UiThread
    public SectionSelvoLinAdapter$SectionHeaderViewHolder_ViewBinding(SectionSelvoLinAdapter.SectionHeaderViewHolder target, View source) {
        this.target = target;

        target.tvSectionName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvSectionName'", TextView.class);
    }

    @Override
    public void unbind() {
        SectionSelvoLinAdapter.SectionHeaderViewHolder target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }

        this.target = null;

        // Because target is cleared first, a later unbind throws rather than running twice.
        target.tvSectionName = null;
    }
}
