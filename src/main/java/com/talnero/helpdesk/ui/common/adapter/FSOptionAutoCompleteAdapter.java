/*
 * Supplies the dropdown rows for an auto-complete field of DropDownItem options, extending
 * AutoCompleteAdapter, which receives the context, EventBus, default text and items. When no
 * reusable view is given, getView inflates item_fs_auto_complete and tags it with a new
 * OptionViewHolder; otherwise it reuses the given row. It then has the holder show the item at
 * that position. Each row shows the option's name and up to two secondary key/value labels, taken
 * from the front of the option's label list.
 */
package com.talnero.helpdesk.ui.common.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.talnero.helpdesk.R;
import com.talnero.helpdesk.core.form.model.DropDownItem;
import com.heapanalytics.android.internal.HeapInternal;

import java.util.List;

public class FSOptionAutoCompleteAdapter extends AutoCompleteAdapter<DropDownItem> {

	public FSOptionAutoCompleteAdapter(Context context, org.greenrobot.eventbus.EventBus eventBus, String defaultText,
			List<DropDownItem> items) {
		super(context, eventBus, defaultText, items);
	}

	@NonNull @Override public View getView(int position, View convertView, ViewGroup parent) {
		final OptionViewHolder holder;

		if (convertView == null) {
			convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_fs_auto_complete, parent, false);
			holder = new OptionViewHolder(convertView);

			// Storing the holder as the tag lets the reuse branch fetch it without looking up the
			// views again.
			convertView.setTag(holder);
		}
		else {
			holder = (OptionViewHolder) convertView.getTag();
		}

		// bindOption accepts null, and in that case leaves the name empty and all four label views
		// hidden.
		holder.bindOption(getItem(position));

		return convertView;
	}

	static class OptionViewHolder {
		@BindView(R.id.name)
		TextView tvName;

		@BindView(R.id.secondaryLabelKey1)
		TextView secondaryLabelKey1;

		@BindView(R.id.secondaryLabelValue1)
		TextView secondaryLabelValue1;

		@BindView(R.id.secondaryLabelKey2)
		TextView secondaryLabelKey2;

		@BindView(R.id.secondaryLabelValue2)
		TextView secondaryLabelValue2;

		private OptionViewHolder(View itemView) {
			bindViews(itemView);
		}

		void bindOption(@Nullable  DropDownItem option) {
			// Resetting first means a recycled row shows nothing left over from the option it
			// displayed before.
			clearViews();

			if (option != null) {
				HeapInternal.suppress_android_widget_TextView_setText(tvName, option.getName());

				// With labels [(A,1)], pair one is shown and pair two is hidden. With
				// [(A,1),(B,2),(C,3)], A/1 and B/2 are shown and the third pair is dropped, since
				// only indexes 0 and 1 are read.
				if (option.getSecondaryLabels() != null && !option.getSecondaryLabels().isEmpty()) {
					secondaryLabelKey1.setVisibility(View.VISIBLE);
					secondaryLabelValue1.setVisibility(View.VISIBLE);
					HeapInternal.suppress_android_widget_TextView_setText(secondaryLabelKey1,
							option.getSecondaryLabels().get(0).getFirst());
					HeapInternal.suppress_android_widget_TextView_setText(secondaryLabelValue1,
							option.getSecondaryLabels().get(0).getSecond());

					if (option.getSecondaryLabels().size() > 1) {
						secondaryLabelKey2.setVisibility(View.VISIBLE);
						secondaryLabelValue2.setVisibility(View.VISIBLE);
						HeapInternal.suppress_android_widget_TextView_setText(secondaryLabelKey2,
								option.getSecondaryLabels().get(1).getFirst());
						HeapInternal.suppress_android_widget_TextView_setText(secondaryLabelValue2,
								option.getSecondaryLabels().get(1).getSecond());
					}
					else {
						secondaryLabelKey2.setVisibility(View.GONE);
						secondaryLabelValue2.setVisibility(View.GONE);
					}
				}
				else {
					secondaryLabelKey1.setVisibility(View.GONE);
					secondaryLabelValue1.setVisibility(View.GONE);
					secondaryLabelKey2.setVisibility(View.GONE);
					secondaryLabelValue2.setVisibility(View.GONE);
				}
			}
		}

		private void bindViews(View itemView) {
			ButterKnife.bind(this, itemView);
		}

		private void clearViews() {
			HeapInternal.suppress_android_widget_TextView_setText(tvName, "");
			secondaryLabelKey1.setVisibility(View.GONE);
			secondaryLabelValue1.setVisibility(View.GONE);
			secondaryLabelKey2.setVisibility(View.GONE);
			secondaryLabelValue2.setVisibility(View.GONE);
		}
	}
}
