/*
 * Lists attachment items in a RecyclerView, one row each with name, size, thumbnail and a remove
 * icon. Rows are inflated from item_ticket_attachment and filled by the holder's bind method. A
 * tap on remove does not change the list here; it posts a RemoveAttachmentEvent with the row's
 * adapter position on the EventBus passed in. The subscriber to that event decides what is
 * removed. The item list comes from BaseSelectableAdapter and is read through its items field.
 */
package com.talnero.helpdesk.ui.common.attachment.adapter;

import ticket.attachment.AttachmentItem;
import ticket.attachment.AttachmentSource;

import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.talnero.helpdesk.R;
import com.talnero.helpdesk.ui.common.adapter.BaseSelectableAdapter;
import com.talnero.helpdesk.ui.common.attachment.view.AttachmentThumbnailImageView;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import events.RemoveAttachmentEvent;
import ui.tracking.ViewEventTracker;

public class AttachmentListAdapter extends BaseSelectableAdapter {

    /**
     * The bus that removal requests go to. The caller supplies it, so the adapter and the
     * subscriber share one instance.
     */
    private EventBus eventBus;

    public AttachmentListAdapter(List<AttachmentItem> items, EventBus eventBus) {
        super(items);
        this.eventBus = eventBus;
    }

    @Override
    public BaseSelectableViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_ticket_attachment, parent, false);
        return new AttachmentItemViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ((AttachmentItemViewHolder) holder).bind((AttachmentItem) items.get(position));
    }

    /**
     * A holder is reused for many positions, so it keeps no item state of its own and reads
     * everything from the item given to bind.
     */
    class AttachmentItemViewHolder extends BaseSelectableViewHolder {

        @BindView(R.id.tiv_thumbnail)
        AttachmentThumbnailImageView tivThumbnail;

        @BindView(R.id.tv_name)
        TextView tvName;

        @BindView(R.id.tv_size)
        TextView tvSize;

        @BindView(R.id.iv_remove_attachment)
        ImageView ivRemoveAttachment;

        AttachmentItemViewHolder(View itemView) {
            // Passes the outer adapter to the base holder. The views are bound right away, so the
            // fields are set before the first bind call.
            super(itemView, AttachmentListAdapter.this);
            bindButterKnife();
        }

        private void bindButterKnife() {
            ButterKnife.bind(this, itemView);
        }

        /**
         * Puts a recycled row back into an empty state: blank texts, and a thumbnail with no uri,
         * no mime type and drawable id 0.
         */
        private void clearViews() {
            ViewEventTracker.setTextValue(tvName, "");
            ViewEventTracker.setTextValue(tvSize, "");
            tivThumbnail.setAttachment(null, null, 0);
        }

        void bind(AttachmentItem attachmentItem) {

            // Runs before the new values are set, so no value left by a previous item can remain
            // on a reused row.
            clearViews();

            ViewEventTracker.setTextValue(tvName, attachmentItem.getName());
            ViewEventTracker.setTextValue(tvSize, attachmentItem.getDisplaySize());

            Uri mediaUri = null;
            String mimeType = null;
            AttachmentItem item = attachmentItem;
            // Only an AttachmentSource carries a uri and a mime type. For any other item both stay
            // null and the thumbnail gets just the ic_unknown drawable id.
            if (item instanceof AttachmentSource) {
                AttachmentSource attachmentSource = (AttachmentSource) item;
                mediaUri = attachmentSource.getUri();
                mimeType = attachmentSource.getMimeType();
            }
            tivThumbnail.setAttachment(mediaUri, mimeType, R.drawable.ic_unknown);
        }

        @OnClick(R.id.iv_remove_attachment)
        void onRemoveAttachmentClicked() {
            // getAdapterPosition returns -1 (NO_POSITION) when the holder has no current position,
            // for example while its row is being removed. In that case nothing is posted, so a
            // stale tap cannot remove the wrong item.
            if (getAdapterPosition() >= 0)
                eventBus.post(new RemoveAttachmentEvent(getAdapterPosition()));
        }
    }
}
