/*
 * Feeds an ExpandableListView: each CannedResponseFolder is a group, and its canned responses are
 * that group's children. A folder whose response list is null shows zero children. Group and child
 * rows reuse views through a holder stored in the view's tag. Each holder resets its views before
 * binding, because recycled rows keep the previous item's state. Dividers are drawn so that a
 * collapsed folder, or the last child of an expanded one, closes its block.
 */
package com.talnero.helpdesk.ui.user.ticket.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.talnero.helpdesk.R;
import com.talnero.helpdesk.data.ticket.model.CannedResponse;
import com.talnero.helpdesk.data.ticket.model.CannedResponseFolder;
import com.heapanalytics.android.internal.HeapInternal;

import java.util.List;

public class CannedResponseAdapter extends BaseExpandableListAdapter {
    private Context context;

    /**
     * Held by reference as given and replaced wholesale by setFolders.
     */
    private List<CannedResponseFolder> folders;

    public CannedResponseAdapter(@NonNull Context context, @NonNull List<CannedResponseFolder> cannedResponseFolders) {
        super();
        this.context = context;
        this.folders = cannedResponseFolders;
    }

    @Override
    public int getGroupCount() {
        return folders.size();
    }

    @Override
    public int getChildrenCount(final int groupPosition) {
        CannedResponseFolder folder = folders.get(groupPosition);
        // A null response list counts as zero children, so the folder can be shown but not
        // expanded into rows.
        return (folder.getCannedResponses() != null ? folder.getCannedResponses().size() : 0);
    }

    @Override
    public Object getGroup(final int groupPosition) {
        return folders.get(groupPosition);
    }

    @Override
    public Object getChild(final int groupPosition, final int childPosition) {
        CannedResponseFolder folder = folders.get(groupPosition);
        return (folder.getCannedResponses() != null ? folder.getCannedResponses().get(childPosition) : null);
    }

    @Override
    public long getGroupId(final int groupPosition) {
        // IDs are just positions, which is consistent with hasStableIds returning false: an ID
        // does not follow an item when the lists change.
        return groupPosition;
    }

    @Override
    public long getChildId(final int groupPosition, final int childPosition) {
        return childPosition;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public View getGroupView(final int groupPosition, final boolean isExpanded, View convertView, final ViewGroup parent) {
        FolderItemViewHolder folderItemViewHolder;
        // The first time a row is needed, it is inflated and its holder is stored in the tag.
        // Later calls reuse the holder from a recycled view.
        if (convertView == null) {
            LayoutInflater inflater = (LayoutInflater) this.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            convertView = inflater.inflate(R.layout.item_canned_response_folder, parent, false);
            folderItemViewHolder = new FolderItemViewHolder(convertView);
            convertView.setTag(folderItemViewHolder);
        } else {
            folderItemViewHolder = (FolderItemViewHolder) convertView.getTag();
        }

        // isExpanded controls both the icon and the divider, so the row must be rebound whenever
        // the group is expanded or collapsed.
        folderItemViewHolder.bind(folders.get(groupPosition), isExpanded);

        return convertView;
    }

    @Override
    public View getChildView(final int groupPosition, final int childPosition, final boolean isLastChild, View convertView, final ViewGroup parent) {
        CannedResponseItemViewHolder cannedResponseItemViewHolder;
        if (convertView == null) {
            LayoutInflater inflater = (LayoutInflater) this.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            convertView = inflater.inflate(R.layout.item_canned_response, parent, false);
            cannedResponseItemViewHolder = new CannedResponseItemViewHolder(convertView);
            convertView.setTag(cannedResponseItemViewHolder);
        } else {
            cannedResponseItemViewHolder = (CannedResponseItemViewHolder) convertView.getTag();
        }

        CannedResponseFolder folder = folders.get(groupPosition);
        // When the folder's response list is null no child rows are requested, since
        // getChildrenCount returned 0.
        if (folder.getCannedResponses() != null) {
            CannedResponse cannedResponse = folder.getCannedResponses().get(childPosition);
            cannedResponseItemViewHolder.bind(cannedResponse, isLastChild);
        }

        return convertView;
    }

    @Override
    public boolean isChildSelectable(final int groupPosition, final int childPosition) {
        return true;
    }

    /**
     * Replaces the whole data set and tells the list view to redraw every group and child.
     */
    public void setFolders(final List<CannedResponseFolder> folders) {
        this.folders = folders;
        notifyDataSetChanged();
    }

    @Nullable
    public CannedResponse getChildItem(final int groupPosition, final int childPosition) {
        CannedResponseFolder folder = folders.get(groupPosition);
        return (folder.getCannedResponses() != null ? folder.getCannedResponses().get(childPosition) : null);
    }

    class CannedResponseItemViewHolder {
        View itemView;


        @BindView(R.id.title)
        TextView tvTitle;

        @BindView(R.id.divider)
        View vDivider;

        CannedResponseItemViewHolder(final View itemView) {
            this.itemView = itemView;
            bindViews();
        }

        void bind(CannedResponse cannedResponse, boolean isLastChild) {
            // Clears the title and hides the divider first, so a recycled row does not keep the
            // divider from an earlier last child.
            resetViews();
            HeapInternal.suppress_android_widget_TextView_setText(tvTitle, cannedResponse.getTitle());
            // Only the last child of a folder shows a divider, which separates the expanded folder
            // from the next group.
            if (isLastChild) {
                vDivider.setVisibility(View.VISIBLE);
            }
        }

        private void bindViews() {
            ButterKnife.bind(this, itemView);
        }

        private void resetViews() {
            HeapInternal.suppress_android_widget_TextView_setText(tvTitle, "");
            vDivider.setVisibility(View.GONE);
        }
    }

    class FolderItemViewHolder {
        View itemView;

        @BindView(R.id.name)
        TextView tvName;

        @BindView(R.id.expand_collapse_indicator)
        ImageView ivExpandCollapseIndicator;

        @BindView(R.id.divider)
        View vDivider;

        FolderItemViewHolder(final View itemView) {
            this.itemView = itemView;
            bindViews();
        }

        void bind(CannedResponseFolder folder, boolean isExpanded) {
            // Restores the collapsed icon and hidden divider before applying this folder's state.
            resetViews();
            HeapInternal.suppress_android_widget_TextView_setText(tvName, folder.getName());
            if (isExpanded) {
                ivExpandCollapseIndicator.setImageResource(R.drawable.ic_expand_less_black_24dp);
            } else {
                ivExpandCollapseIndicator.setImageResource(R.drawable.ic_expand_more_black_24dp);
            }

            // A collapsed folder draws its own divider. An expanded folder leaves that to its last
            // child row.
            if (!isExpanded) {
                vDivider.setVisibility(View.VISIBLE);
            }
        }

        private void bindViews() {
            ButterKnife.bind(this, itemView);
        }

        private void resetViews() {
            HeapInternal.suppress_android_widget_TextView_setText(tvName, "");
            ivExpandCollapseIndicator.setImageResource(R.drawable.ic_expand_more_black_24dp);
            vDivider.setVisibility(View.GONE);
        }
    }
}
