/*
 * Shows a pageable list of task rows, each filled from a TaskListItemViewModel. Item storage and
 * the load-more footer come from FSBaseWithLoadMoreAdapter. This class supplies the row holder,
 * the binding of the item at a position and a plural count label. A TaskItemViewHolder is built
 * once per inflated row and rebound as rows are recycled. So bind first clears what the previous
 * item left behind.
 */
package com.talnero.helpdesk.ui.user.task.adapter;

import task.list.model.TaskListItemViewModel;

import ui.card.FieldTextView;
import ui.card.LabelValueView;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.talnero.helpdesk.R;
import com.talnero.helpdesk.ui.common.adapter.BaseSelectableAdapter;
import com.talnero.helpdesk.ui.common.adapter.FSBaseWithLoadMoreAdapter;
import com.talnero.helpdesk.ui.common.view.UserAvatarView;
import com.google.android.material.color.MaterialColors;

import app.content.WorkspaceUiModel;

import java.util.List;

import ui.tracking.ViewEventTracker;

public class TaskListAdapter extends FSBaseWithLoadMoreAdapter {

    /**
     * Used only to resolve the plural string for the loaded-results text.
     */
    private Context mContext;

    public TaskListAdapter(Context context, List<TaskListItemViewModel> items) {
        super(items);
        mContext = context;
    }

    /**
     * createItemViewHolder only returns TaskItemViewHolder, and the list must hold
     * TaskListItemViewModel items, or these casts fail.
     */
    @Override
    public void bindItemViewHolder(BaseSelectableAdapter.BaseSelectableViewHolder viewHolder, int position) {
        ((TaskItemViewHolder) viewHolder).bind((TaskListItemViewModel) items.get(position));
    }

    @Override
    public BaseSelectableAdapter.BaseSelectableViewHolder createItemViewHolder(ViewGroup parent, int layoutType) {
        // attachToRoot is false because the RecyclerView attaches the row itself; the parent only
        // supplies layout params.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_task, parent, false);
        return new TaskItemViewHolder(view, this);
    }

    @Override
    public String getLoadedResultsText(int numResults) {
        // numResults both picks the plural form and fills the format argument, e.g. 1 selects the
        // singular text and 12 the plural text with 12 inserted.
        return mContext.getResources().getQuantityString(R.plurals.task_result, numResults, numResults);
    }

    public static class TaskItemViewHolder extends BaseSelectableAdapter.BaseSelectableViewHolder {
        @BindView(R.id.tv_title) TextView tvTitle;
        @BindView(R.id.tv_task_id) TextView tvTaskId;
        @BindView(R.id.tv_sla_status) TextView tvSlaStatus;
        @BindView(R.id.secondary_field_3_container) LinearLayout secondaryField3Container;
        @BindView(R.id.layout_line1) LinearLayout layoutLine1;
        @BindView(R.id.layout_field1) LinearLayout layoutField1;
        @BindView(R.id.layout_field2) LinearLayout layoutField2;
        @BindView(R.id.workspace_avatar_view) UserAvatarView workspaceAvatarView;

        public TaskItemViewHolder(View itemView, BaseSelectableAdapter baseSelectableAdapter) {
            super(itemView, baseSelectableAdapter);
            bindViews();
        }

        private void bindViews() {
            ButterKnife.bind(this, itemView);
        }

        /**
         * The id, status and avatar views are overwritten on every bind, so only the title, the
         * two field containers and their line need a reset.
         */
        private void resetViews() {
            ViewEventTracker.setTextValue(tvTitle, "");
            // Without removing the old children, each rebind would stack another requester and
            // status view under the previous ones.
            layoutField1.removeAllViews();
            layoutField2.removeAllViews();
            layoutLine1.setVisibility(View.GONE);
        }

        /**
         * A null workspace hides the avatar; otherwise the avatar is shown and loaded from the
         * workspace's avatar URL, name and id.
         */
        private void bindWorkspaceAvatar(WorkspaceUiModel workspace) {
            if (workspace != null) {
                workspace.getName();
                workspaceAvatarView.setVisibility(View.VISIBLE);
                workspaceAvatarView.loadLargeAvatar(workspace.getAvatarUrl(), workspace.getName(), workspace.getWorkspaceId());
            } else {
                workspaceAvatarView.setVisibility(View.GONE);
            }
        }

        public void bind(TaskListItemViewModel item) {
            resetViews();
            ViewEventTracker.setTextValue(tvTitle, item.getTitle());
            tvTaskId.setVisibility(View.VISIBLE);
            // The shown id is the display id with a fixed prefix, e.g. display id 42 gives TSK-42.
            ViewEventTracker.setTextValue(tvTaskId,"TSK-" + item.getDisplayId());
            bindWorkspaceAvatar(item.getDetails());
            // getStatus() must not be null here. Pinned items and status "3" show the date info in
            // the item's status color. With empty date info, tvSlaStatus is cleared.
            if (item.isPinned() || item.getStatus().equals("3")) {
                if (!TextUtils.isEmpty(item.getDateInfo())) {
                    ViewEventTracker.setTextValue(tvSlaStatus, item.getDateInfo());
                    // Clearing the background and padding removes the badge style that the other
                    // branch may have left on this recycled view.
                    tvSlaStatus.setBackground(null);
                    tvSlaStatus.setPaddingRelative(0, 0, 0, 0);
                    tvSlaStatus.setTextColor(MaterialColors.getColor(itemView, item.getStatusColor()));
                } else {
                    ViewEventTracker.setTextValue(tvSlaStatus, "");
                    tvSlaStatus.setBackground(null);
                    tvSlaStatus.setPaddingRelative(0, 0, 0, 0);
                }
            } else {
                // Any other item shows the fixed new-status label as a padded badge.
                ViewEventTracker.setTextById(tvSlaStatus, R.string.status_new);
                tvSlaStatus.setBackgroundResource(R.drawable.bg_sla_status_new);
                tvSlaStatus.setPaddingRelative(8, 8, 8, 8);
                tvSlaStatus.setTextColor(MaterialColors.getColor(tvSlaStatus, R.attr.colorOnBackground));
            }
            // Fresh views are made on each bind and added to containers that resetViews emptied:
            // the requester goes in the first field and the status name in the second.
            LabelValueView userInfoView = new LabelValueView(itemView.getContext(),
                                                             itemView.getContext().getString(R.string.label_requester),
                                                             item.getUserInfo());
            FieldTextView statusInfoView = new FieldTextView(itemView.getContext(),
                                                             itemView.getContext().getString(R.string.secondary_field_3_label),
                                                             item.getStatusName());
            layoutField1.addView(userInfoView);
            layoutLine1.setVisibility(View.VISIBLE);
            layoutField2.addView(statusInfoView);
        }
    }

}
