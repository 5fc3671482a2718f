/*
 * Connects an FSAttachmentFragment to its layout. It finds the root group, the attachment
 * RecyclerView and the details text by id and stores them in the fragment's fields. A missing or
 * wrongly typed view throws. The binding has no click handlers, so unbind only sets the three
 * fields back to null.
 */
package com.talnero.helpdesk.ui.common.attachment.fragment;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.talnero.helpdesk.R;

import butterknife.internal.Utils;

public class FSAttachmentFragment_ViewBinding implements Unbinder {
    private FSAttachmentFragment target;

    @UiThread
    public FSAttachmentFragment_ViewBinding(FSAttachmentFragment target, View source) {
        this.target = target;

        target.vgRoot = Utils.findRequiredViewAsType(source, R.id.vg_root, "field 'vgRoot'", ViewGroup.class);
        target.rvAttachments = Utils.findRequiredViewAsType(source, R.id.rv_attachments, "field 'rvAttachments'", RecyclerView.class);
        // The field is filled from tv_feather_attachment_main_text, so renaming that id in the
        // layout breaks the binding at runtime.
        target.tvAttachmentDetails = Utils.findRequiredViewAsType(source, R.id.tv_feather_attachment_main_text, "field 'tvAttachmentDetails'", TextView.class);
    }

    @Override
    public void unbind() {
        FSAttachmentFragment target = this.target;
        // Releasing twice throws because the first call already cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.vgRoot = null;
        target.rvAttachments = null;
        target.tvAttachmentDetails = null;
    }
}
