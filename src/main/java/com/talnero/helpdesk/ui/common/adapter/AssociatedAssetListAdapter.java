/*
 * Lists Asset objects on top of BaseRecyclerAdapter, one row each with a name, a type and a remove
 * button. Rows are inflated in onCreateItemViewHolder and filled in onBindItemViewHolder by the
 * holder's bindAsset. bindAsset also wires the button to the AssetRemoveListener given to the
 * constructor, and the adapter itself only reports which asset was tapped.
 */
package com.talnero.helpdesk.ui.common.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.talnero.helpdesk.R;
import com.talnero.helpdesk.domain.asset.model.Asset;
import com.heapanalytics.android.internal.HeapInternal;

import java.util.List;

public class AssociatedAssetListAdapter extends BaseRecyclerAdapter {

	/**
	 * Set once in the constructor and called from every row's remove button.
	 */
	private AssetRemoveListener listener;

	public AssociatedAssetListAdapter(List<Asset> items, AssetRemoveListener listener) {
		super(items);
		this.listener = listener;
	}

	@Override public BaseRecyclerAdapter.BaseViewHolder onCreateItemViewHolder(ViewGroup parent, int viewType) {
		final View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_asset_to_associate, parent, false);
		return new AssociatedAssetViewHolder(view);
	}

	@Override public void onBindItemViewHolder(BaseRecyclerAdapter.BaseViewHolder holder, int position) {
		((AssociatedAssetViewHolder) holder).bindAsset((Asset) items.get(position));
	}

	class AssociatedAssetViewHolder extends BaseRecyclerAdapter.BaseViewHolder {
		@BindView(R.id.remove_asset)
		Button removeAsset;

		@BindView(R.id.asset_name)
		TextView assetName;

		@BindView(R.id.asset_type)
		TextView assetType;

		AssociatedAssetViewHolder(View itemView) {
			super(itemView, AssociatedAssetListAdapter.this);

			ButterKnife.bind(this, itemView);
		}

		void bindAsset(@NonNull Asset asset) {
			// A new click listener is set on each bind and captures this asset, so a recycled row
			// reports the asset it now shows rather than an earlier one.
			removeAsset.setOnClickListener(new View.OnClickListener() {
				@Override public void onClick(View v) {
					HeapInternal.capture_android_view_View_OnClickListener_onClick(v);
					listener.onAssetRemove(asset);
				}
			});

			HeapInternal.suppress_android_widget_TextView_setText(assetName, asset.getName());
			HeapInternal.suppress_android_widget_TextView_setText(assetType, asset.getType());
		}
	}


	public interface AssetRemoveListener {
		void onAssetRemove(Asset asset);
	}
}
