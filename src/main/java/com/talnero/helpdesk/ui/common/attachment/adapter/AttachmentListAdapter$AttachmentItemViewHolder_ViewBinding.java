/*
 * Connects an AttachmentItemViewHolder to the views of its row. The constructor looks up the
 * thumbnail, name, size and remove views by id, stores them in the holder's fields, and routes
 * clicks on the remove icon to the holder's onRemoveAttachmentClicked. unbind undoes both steps
 * and can succeed only once for each binding object.
 */
package com.talnero.helpdesk.ui.common.attachment.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.talnero.helpdesk.R;
import com.talnero.helpdesk.ui.common.attachment.view.AttachmentThumbnailImageView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class AttachmentListAdapter$AttachmentItemViewHolder_ViewBinding implements Unbinder {
    private AttachmentListAdapter.AttachmentItemViewHolder target;

    /**
     * Keeps the remove view apart from the holder's field so unbind can still detach its click
     * listener after the holder fields are cleared.
     */
    private View view2131297384;

    @UiThread
    public AttachmentListAdapter$AttachmentItemViewHolder_ViewBinding(final AttachmentListAdapter.AttachmentItemViewHolder target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws when the id is missing from the row or the view has
        // another type; the quoted text names the field in that error.
        target.tivThumbnail = Utils.findRequiredViewAsType(source, R.id.tiv_thumbnail, "field 'tivThumbnail'", AttachmentThumbnailImageView.class);
        target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
        target.tvSize = Utils.findRequiredViewAsType(source, R.id.tv_size, "field 'tvSize'", TextView.class);
        // A single lookup serves two needs, the ivRemoveAttachment field and the click method, so
        // the description names both.
        view = Utils.findRequiredView(source, R.id.iv_remove_attachment, "field 'ivRemoveAttachment' and method 'onRemoveAttachmentClicked'");
        target.ivRemoveAttachment = Utils.castView(view, R.id.iv_remove_attachment, "field 'ivRemoveAttachment'", ImageView.class);
        view2131297384 = view;
        // A DebouncingOnClickListener ignores clicks that arrive while an earlier click is still
        // being handled, so one fast double tap posts one removal instead of two.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onRemoveAttachmentClicked();
            }
        });
    }

    @Override
    public void unbind() {
        AttachmentListAdapter.AttachmentItemViewHolder target = this.target;
        // Clearing target first makes a second call fail here rather than touch fields that were
        // already released.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tivThumbnail = null;
        target.tvName = null;
        target.tvSize = null;
        target.ivRemoveAttachment = null;

        // Detaches the listener so the view no longer calls back into a holder that is being
        // released.
        view2131297384.setOnClickListener(null);
        view2131297384 = null;
    }
}
