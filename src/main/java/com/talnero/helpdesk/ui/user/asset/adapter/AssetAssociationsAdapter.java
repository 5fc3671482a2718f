/*
 * Fills a load-more list of asset associations, one row per item showing an icon, a workspace
 * avatar, a type, an id, a status, a subject and a date. The base adapter holds the items and the
 * loading flow. This class only creates row holders, binds the item at a position, and supplies
 * the plural "loaded" text for a count. Each holder first clears its views and then fills them
 * from an AssetAssociationViewModel, so values left by a recycled row's previous item are wiped
 * before the new ones are set.
 */
package com.talnero.helpdesk.ui.user.asset.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import app.content.WorkspaceUiModel;

import asset.model.AssetAssociationIconsKt;
import asset.model.AssetAssociationViewModel;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.talnero.helpdesk.R;
import com.talnero.helpdesk.ui.common.adapter.BaseSelectableAdapter;
import com.talnero.helpdesk.ui.common.adapter.FSBaseWithLoadMoreAdapter;
import com.talnero.helpdesk.ui.common.view.UserAvatarView;

import java.util.List;

import ui.tracking.ViewEventTracker;

public class AssetAssociationsAdapter extends FSBaseWithLoadMoreAdapter {
    /**
     * Used only to read the plural resource for the results text.
     */
    private Context context;

    public AssetAssociationsAdapter(List items, Context context) {
        super(items);
        this.context = context;
    }

    @Override
    public BaseSelectableAdapter.BaseSelectableViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        return new AssetAssociationViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.view_item_asset_association, parent, false));
    }

    @Override
    public void bindItemViewHolder(BaseSelectableAdapter.BaseSelectableViewHolder holder, int position) {
        // The list must hold AssetAssociationViewModel items; any other type fails this cast with
        // a ClassCastException.
        AssetAssociationViewModel item = (AssetAssociationViewModel) items.get(position);
        AssetAssociationViewHolder viewHolder = (AssetAssociationViewHolder) holder;
        viewHolder.bind(item);
    }

    @Override
    public String getLoadedResultsText(int loadedItemCount) {
        // The count is passed twice: once to choose the plural form and once as the format
        // argument. For example, 5 selects the plural text with "5" filled in.
        return context.getResources().getQuantityString(R.plurals.associations, loadedItemCount, loadedItemCount);
    }

    class AssetAssociationViewHolder extends BaseSelectableViewHolder {
        @BindView(2131296935)
        ImageView ivIcon;

        @BindView(2131297882)
        UserAvatarView workspaceAvatarView;

        @BindView(2131296729)
        TextView tvDisplayType;

        @BindView(2131296727)
        TextView tvDisplayId;

        @BindView(2131296728)
        TextView tvDisplayStatus;

        @BindView(2131297629)
        TextView tvSubject;

        @BindView(2131296661)
        TextView tvDate;

        /**
         * Views are looked up once here rather than on every bind; the private constructor leaves
         * createItemViewHolder as the only place rows are made.
         */
        private AssetAssociationViewHolder(View itemView) {
            super(itemView, AssetAssociationsAdapter.this);
            bindViews();
        }

        private void bindViews() {
            ButterKnife.bind(this, itemView);
        }

        private void resetViews() {
            // Resource 0 removes the background, so an item with no icon shows none rather than
            // the previous row's icon.
            ivIcon.setBackgroundResource(0);
            ViewEventTracker.setTextValue(tvDisplayType, "");
            ViewEventTracker.setTextValue(tvDisplayId, "");
            ViewEventTracker.setTextValue(tvDisplayStatus, "");
            ViewEventTracker.setTextValue(tvSubject, "");
            ViewEventTracker.setTextValue(tvDate, "");
        }

        /**
         * A null workspace hides the avatar with GONE, so it takes no space. Otherwise the avatar
         * is shown and loaded from the URL, with the name and workspace id also passed in.
         */
        private void bindAvatar(WorkspaceUiModel workspaceModel) {
            if (workspaceModel != null) {
                workspaceModel.getName();
                workspaceAvatarView.setVisibility(View.VISIBLE);
                workspaceAvatarView.loadLargeAvatar(workspaceModel.getAvatarUrl(), workspaceModel.getName(), workspaceModel.getWorkspaceId());
            } else {
                workspaceAvatarView.setVisibility(View.GONE);
            }
        }

        void bind(AssetAssociationViewModel item) {
            resetViews();

            // The lookup may return null; the background cleared by resetViews then stays empty.
            Integer iconResId = AssetAssociationIconsKt.getAssetAssociationIcon(item);
            if (iconResId != null) {
                ivIcon.setBackgroundResource(iconResId);
            }

            bindAvatar(item.getWorkspaceUiModel());
            // The type is the human display id's part before "-", e.g. "INC" of "INC-42".
            ViewEventTracker.setTextValue(tvDisplayType, item.getModuleHumanDisplayID().split("-")[0]);
            ViewEventTracker.setTextValue(tvDisplayId, item.getModuleDisplayID());
            ViewEventTracker.setTextValue(tvDisplayStatus, item.getStatusName());
            ViewEventTracker.setTextValue(tvSubject, item.getSubject());
            ViewEventTracker.setTextValue(tvDate, item.getCreatedAt());
        }
    }
}
