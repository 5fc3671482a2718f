/*
 * Backs a load-more list for choosing assets to associate, where each row shows an asset's name
 * and CI type name and can be toggled as selected. Selection is kept per adapter position in a
 * sparse set. toggleSelection flips one position and asks for that row to be redrawn, and each
 * bind reads the set to mark the row's selected state. getSelectedCount and getSelectedIds report
 * the set to callers.
 */
package com.talnero.helpdesk.ui.user.asset.adapter;

import android.content.Context;
import android.util.SparseBooleanArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import app.template.TemplateRenderer;

import asset.model.AssetListItemViewModel;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.talnero.helpdesk.R;
import com.talnero.helpdesk.ui.common.adapter.FSBaseWithLoadMoreAdapter;

import java.util.ArrayList;
import java.util.List;

import ui.tracking.ViewEventTracker;

public class AssociateAssetAdapter extends FSBaseWithLoadMoreAdapter {
	private Context context;
	/**
	 * Keys are adapter positions. Only selected positions are stored, each with the value true, so
	 * size() equals the selection count.
	 */
	private SparseBooleanArray selectedPositions;

	public AssociateAssetAdapter(Context context, List items) {
		super(items);
		this.context = context;
		selectedPositions = new SparseBooleanArray();
	}

	@Override
	public BaseSelectableViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
		return new AssociateAssetViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.view_item_asset_associate, parent, false));
	}

	@Override
	public void bindItemViewHolder(BaseSelectableViewHolder holder, int position) {
		AssociateAssetViewHolder associateAssetViewHolder = (AssociateAssetViewHolder) holder;
		AssetListItemViewModel item = (AssetListItemViewModel) items.get(position);
		associateAssetViewHolder.bind(item);
	}

	@Override
	public String getLoadedResultsText(int loadedItemCount) {
		return TemplateRenderer.INSTANCE.render(context.getResources().getQuantityString(R.plurals.assets, loadedItemCount,
				loadedItemCount));
	}

	public int getSelectedCount() {
		return selectedPositions.size();
	}

	public List getSelectedIds() {
		// Returns the stored keys, which are positions, in the ascending order SparseBooleanArray
		// keeps. For example, toggling 4 and then 1 gives [1, 4].
		List selectedIds = new ArrayList<Integer>(selectedPositions.size());

		for (int i = 0; i < selectedPositions.size(); i++) {
			selectedIds.add(selectedPositions.keyAt(i));
		}

		return selectedIds;
	}

	public void toggleSelection(int pos) {
		// Deleting an entry, rather than storing false, keeps unselected positions out of the set,
		// and both getSelectedCount and getSelectedIds rely on that.
		if (selectedPositions.get(pos, false)) {
			selectedPositions.delete(pos);
		} else {
			selectedPositions.put(pos, true);
		}

		// Rebinding the row lets bind apply the new selected state.
		notifyItemChanged(pos);
	}

	class AssociateAssetViewHolder extends BaseSelectableViewHolder {
		@BindView(2131297189)
		TextView tvName;
		@BindView(2131297816)
		TextView tvUsedBy;

		private AssociateAssetViewHolder(View itemView) {
			super(itemView, AssociateAssetAdapter.this);
			bindViews();
		}

		private void bindViews() {
			ButterKnife.bind(this, itemView);
		}

		private void resetViews() {
			ViewEventTracker.setTextValue(tvName, "");
			ViewEventTracker.setTextValue(tvUsedBy, "");
			itemView.setSelected(false);
		}

		void bind(AssetListItemViewModel item) {
			resetViews();
			ViewEventTracker.setTextValue(tvName, item.getName());
			ViewEventTracker.setTextValue(tvUsedBy, item.getCiTypeName());
			// The holder's position when it is bound is looked up in the set; positions not in the
			// set count as unselected.
			if (selectedPositions.get(getAdapterPosition(), false)) {
				itemView.setSelected(true);
			} else {
				itemView.setSelected(false);
			}
		}
	}
}
