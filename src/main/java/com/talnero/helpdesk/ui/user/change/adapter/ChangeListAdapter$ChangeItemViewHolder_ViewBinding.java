/*
 * Binds the views of one change list row onto the fields of a
 * ChangeListAdapter.ChangeItemViewHolder and clears them again. The constructor looks up each view
 * by id in the inflated row and stores it in the holder field of the same role. unbind reverses
 * this. The constructor must run first, and unbind may run only once.
 */
package com.talnero.helpdesk.ui.user.change.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.talnero.helpdesk.R;
import com.talnero.helpdesk.ui.common.view.UserAvatarView;

import butterknife.internal.Utils;

public class ChangeListAdapter$ChangeItemViewHolder_ViewBinding implements Unbinder {
    /**
     * Holder that receives the views; unbind sets it to null, which marks the binding as cleared.
     */
    private ChangeListAdapter.ChangeItemViewHolder target;

    @UiThread
    public ChangeListAdapter$ChangeItemViewHolder_ViewBinding(ChangeListAdapter.ChangeItemViewHolder target, View source) {
        this.target = target;
        // findRequiredViewAsType fails if the id is absent from the row or the view has another
        // type, and its error message reports the quoted field name.
        target.tvSubject = Utils.findRequiredViewAsType(source, R.id.subject, "field 'tvSubject'", TextView.class);
        target.tvDisplayId = Utils.findRequiredViewAsType(source, R.id.displayId, "field 'tvDisplayId'", TextView.class);
        target.layoutLine1 = Utils.findRequiredViewAsType(source, R.id.layout_line1, "field 'layoutLine1'", LinearLayout.class);
        target.layoutLine2 = Utils.findRequiredViewAsType(source, R.id.layout_line2, "field 'layoutLine2'", LinearLayout.class);
        target.layoutField1 = Utils.findRequiredViewAsType(source, R.id.layout_field1, "field 'layoutField1'", LinearLayout.class);
        target.layoutField2 = Utils.findRequiredViewAsType(source, R.id.layout_field2, "field 'layoutField2'", LinearLayout.class);
        target.layoutField3 = Utils.findRequiredViewAsType(source, R.id.layout_field3, "field 'layoutField3'", LinearLayout.class);
        target.layoutField4 = Utils.findRequiredViewAsType(source, R.id.layout_field4, "field 'layoutField4'", LinearLayout.class);
        target.selectedTick = Utils.findRequiredViewAsType(source, R.id.selected_tick, "field 'selectedTick'", ImageView.class);
        target.unSelectedCircle = Utils.findRequiredViewAsType(source, R.id.unselected_circle, "field 'unSelectedCircle'", ImageView.class);
        target.workspaceAvatarView = Utils.findRequiredViewAsType(source, R.id.workspace_avatar, "field 'workspaceAvatarView'", UserAvatarView.class);
    }

    @Override
    public void unbind() {
        ChangeListAdapter.ChangeItemViewHolder target = this.target;
        // A second unbind finds target already null and throws instead of clearing the fields
        // twice.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            // Nulling the holder's fields as well lets the row's views be released along with the
            // holder.
            this.target = null;
            target.tvSubject = null;
            target.tvDisplayId = null;
            target.layoutLine1 = null;
            target.layoutLine2 = null;
            target.layoutField1 = null;
            target.layoutField2 = null;
            target.layoutField3 = null;
            target.layoutField4 = null;
            target.selectedTick = null;
            target.unSelectedCircle = null;
            target.workspaceAvatarView = null;
        }
    }
}
