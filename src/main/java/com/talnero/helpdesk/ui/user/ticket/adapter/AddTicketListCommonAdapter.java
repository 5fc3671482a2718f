/*
 * Shows tickets as selectable rows and tracks which rows the user has picked by adapter position.
 * toggleSelection() flips a position in the shared selection map and asks RecyclerView to redraw
 * that row. The redraw runs onBindViewHolder(), then bindItem(), then
 * AddChildTicketViewHolder.bind(), which reads the same map to show or hide the tick. Each item in
 * the list must be a TicketListItemViewModel, because bindItem() casts it. clearItems() empties
 * the item list and the selection map together.
 */
package com.talnero.helpdesk.ui.user.ticket.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.util.SparseBooleanArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.talnero.helpdesk.R;
import com.talnero.helpdesk.ui.common.adapter.BaseSelectableAdapter;
import com.talnero.helpdesk.ui.common.view.UserAvatarView;

import ui.card.FieldTextView;
import ui.card.LabelValueView;
import ui.tracking.ViewEventTracker;
import app.text.StringUtils;
import ticket.viewmodel.TicketListItemViewModel;
import app.content.WorkspaceUiModel;

import java.util.ArrayList;
import java.util.List;

public class AddTicketListCommonAdapter extends BaseSelectableAdapter {

    // Adapter positions of the selected tickets
    private SparseBooleanArray selection = new SparseBooleanArray();

    public AddTicketListCommonAdapter(List items) {
        super(items);
    }

    /**
     * Only true entries are ever stored, since deselection deletes the key, so the map size equals
     * the number of selected rows.
     */
    public int getSelectedCount() {
        return selection.size();
    }

    /**
     * Returns the selected adapter positions, not values read from the items. They come in
     * ascending order because SparseBooleanArray keeps its keys sorted; with positions 5 and 2
     * selected, the result is [2, 5].
     */
    public List getSelectedIds() {
        List ids = new ArrayList(selection.size());
        for (int i = 0; i < selection.size(); i++) {
            ids.add(selection.keyAt(i));
        }
        return ids;
    }

    @Override
    public BaseSelectableViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Every row uses the same layout and holder type, whatever viewType is.
        View view = LayoutInflater.from(parent.getContext())
                                  .inflate(R.layout.view_item_ticket_list, parent, false);
        return new AddChildTicketViewHolder(view, parent.getContext());
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindItem((BaseSelectableViewHolder) holder, position);
    }

    public void bindItem(BaseSelectableViewHolder viewHolder, int position) {
        ((AddChildTicketViewHolder) viewHolder).bind((TicketListItemViewModel) items.get(position));
    }

    /**
     * Flips one position. Calling toggleSelection(3) on an empty map stores 3, and
     * getSelectedCount() becomes 1; calling it again deletes 3, and the count returns to 0.
     */
    public void toggleSelection(int position) {
        if (selection.get(position, false)) {
            selection.delete(position);
        } else {
            selection.put(position, true);
        }
        // Rebinding the row is what makes the tick and the selected state appear or disappear.
        notifyItemChanged(position);
    }

    @Override
    public void clearItems() {
        super.clearItems();
        // Cleared together with the items because the stored keys are positions, which would
        // otherwise refer to rows of the next list.
        selection.clear();
    }

    class AddChildTicketViewHolder extends BaseSelectableViewHolder {

        @BindView(R.id.iv_selected)
        ImageView selectedTick;
        @BindView(R.id.tv_subject)
        TextView tvSubject;
        @BindView(R.id.tv_ticket_id)
        TextView tvTicketId;
        @BindView(R.id.tv_sla_status)
        TextView tvSlaStatus;
        @BindView(R.id.secondary_field3_container)
        LinearLayout secondaryField3Container;
        @BindView(R.id.line1)
        LinearLayout layoutLine1;
        @BindView(R.id.field1_container)
        LinearLayout layoutField1;
        @BindView(R.id.field2_container)
        LinearLayout layoutField2;
        @BindView(R.id.remove)
        ImageView removeBtn;
        @BindView(R.id.workspace_avatar_view)
        UserAvatarView workspaceAvatarView;

        // Padding of the status field as inflated, restored when a requester field is shown.
        private int field2PaddingLeft, field2PaddingTop, field2PaddingRight, field2PaddingBottom;

        public AddChildTicketViewHolder(View view, Context context) {
            super(view, AddTicketListCommonAdapter.this);
            ButterKnife.bind(this, view);
            // The padding is read once, right after view binding, while it still holds the
            // layout's values, because bind() may later overwrite it with zeros.
            field2PaddingLeft = layoutField2.getPaddingLeft();
            field2PaddingTop = layoutField2.getPaddingTop();
            field2PaddingRight = layoutField2.getPaddingRight();
            field2PaddingBottom = layoutField2.getPaddingBottom();
        }

        private void clearViews() {
            selectedTick.setVisibility(View.GONE);
            ViewEventTracker.setTextValue(tvSubject, "");
            // Both containers get new child views on every bind, so a recycled holder must drop
            // the ones from its previous ticket or they would pile up.
            layoutField1.removeAllViews();
            layoutField2.removeAllViews();
            layoutLine1.setVisibility(View.GONE);
        }

        /**
         * Hides the avatar for a null workspace; otherwise shows it. It calls loadLargeAvatar only
         * when both the id and the name are non-empty, so with either one missing the view keeps
         * whatever it last displayed.
         */
        private void bindAvatar(WorkspaceUiModel workspaceUiModel) {
            if (workspaceUiModel == null) {
                workspaceAvatarView.setVisibility(View.GONE);
            } else {
                workspaceAvatarView.setVisibility(View.VISIBLE);
                if (StringUtils.isNotEmpty(workspaceUiModel.getWorkspaceId()) && StringUtils.isNotEmpty(workspaceUiModel.getName())) {
                    workspaceAvatarView.loadLargeAvatar(
                            workspaceUiModel.getAvatarUrl(),
                            workspaceUiModel.getName(),
                            workspaceUiModel.getWorkspaceId()
                    );
                }
            }
        }

        void bind(TicketListItemViewModel ticketData) {
            clearViews();
            // getAdapterPosition() returns -1 while the holder has no position, and since -1 is
            // never put in the map, the row then shows as unselected.
            if (selection.get(getAdapterPosition(), false)) {
                itemView.setSelected(true);
                selectedTick.setVisibility(View.VISIBLE);
            } else {
                itemView.setSelected(false);
                selectedTick.setVisibility(View.GONE);
            }

            bindAvatar(ticketData.getSource());

            ViewEventTracker.setTextValue(tvSubject, ticketData.getSubject());
            tvTicketId.setVisibility(View.VISIBLE);
            ViewEventTracker.setTextValue(tvTicketId, ticketData.getHumanDisplayId());
            if (!TextUtils.isEmpty(ticketData.getSlaStatus())) {
                secondaryField3Container.setVisibility(View.VISIBLE);
                ViewEventTracker.setTextValue(tvSlaStatus, ticketData.getSlaStatus());
            } else {
                secondaryField3Container.setVisibility(View.GONE);
            }
            // With a requester, a labelled requester value goes into the first field container and
            // the status container keeps its original padding. Without one, the first container is
            // hidden and the status container loses its padding.
            if (ticketData.getRequesterInformation() != null) {
                LabelValueView labelValueView = new LabelValueView(
                        itemView.getContext(),
                        itemView.getContext().getString(R.string.common_requester),
                        ticketData.getRequesterInformation()
                );
                layoutField1.addView(labelValueView);
                layoutField1.setVisibility(View.VISIBLE);
                layoutField2.setPadding(field2PaddingLeft, field2PaddingTop, field2PaddingRight, field2PaddingBottom);
            } else {
                layoutField1.setVisibility(View.GONE);
                layoutField2.setPadding(0, 0, 0, 0);
            }

            // The status field is added on every bind, so each row shows a status line even when
            // the requester field is absent.
            FieldTextView labelValueView = new FieldTextView(
                    itemView.getContext(),
                    itemView.getContext().getString(R.string.common_status),
                    ticketData.getDisplayStatus()
            );
            layoutLine1.setVisibility(View.VISIBLE);
            layoutField2.addView(labelValueView);
        }
    }

}
