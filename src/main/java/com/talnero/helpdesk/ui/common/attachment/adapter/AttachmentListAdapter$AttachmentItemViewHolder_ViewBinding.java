package com.talnero.helpdesk.ui.common.attachment.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.talnero.helpdesk.R;
import com.talnero.helpdesk.ui.common.attachment.view.AttachmentThumbnailImageView;

import h.b_2;
import h.c_2;

/**
 * Binds the holder's four view fields from source and sends remove-icon clicks to
 * onRemoveAttachmentClicked. Call unbind at most once per instance.
 */
public class AttachmentListAdapter$AttachmentItemViewHolder_ViewBinding implements Unbinder {
    private AttachmentListAdapter.AttachmentItemViewHolder target;

    private View view2131297384;

    @UiThread
    public AttachmentListAdapter$AttachmentItemViewHolder_ViewBinding(final AttachmentListAdapter.AttachmentItemViewHolder target, View source) {
        this.target = target;

        View view;
        target.tivThumbnail = c_2.d(source, R.id.tiv_thumbnail, "field 'tivThumbnail'", AttachmentThumbnailImageView.class);
        target.tvName = c_2.d(source, R.id.tv_name, "field 'tvName'", TextView.class);
        target.tvSize = c_2.d(source, R.id.tv_size, "field 'tvSize'", TextView.class);
        view = c_2.c(source, R.id.iv_remove_attachment, "field 'ivRemoveAttachment' and method 'onRemoveAttachmentClicked'");
        target.ivRemoveAttachment = c_2.a(view, R.id.iv_remove_attachment, "field 'ivRemoveAttachment'", ImageView.class);
        // Kept so unbind can clear the click listener on this same view.
        view2131297384 = view;
        view.setOnClickListener(new b_2() {
            @Override
            public void b(View clickedView) {
                target.onRemoveAttachmentClicked();
            }
        });
    }

    @Override
    public void unbind() {
        AttachmentListAdapter.AttachmentItemViewHolder target = this.target;
        // A second unbind throws instead of passing silently.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tivThumbnail = null;
        target.tvName = null;
        target.tvSize = null;
        target.ivRemoveAttachment = null;

        // The listener captures target. Clearing it drops the view's reference to the holder.
        view2131297384.setOnClickListener(null);
        view2131297384 = null;
    }
}
