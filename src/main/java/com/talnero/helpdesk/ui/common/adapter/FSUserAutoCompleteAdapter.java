/*
 * Supplies dropdown rows for an auto-complete field of Agent2 users on top of AutoCompleteAdapter.
 * It uses the same item_fs_auto_complete layout as the option adapter but fills only the name
 * view. When no reusable view is given, getView inflates a row and tags it with a UserViewHolder;
 * otherwise it takes the holder from the tag. It then binds the user at that position.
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
import com.talnero.helpdesk.core.form.model.Agent2;
import com.heapanalytics.android.internal.HeapInternal;

import java.util.List;

public class FSUserAutoCompleteAdapter extends AutoCompleteAdapter<Agent2> {

	public FSUserAutoCompleteAdapter(Context context, org.greenrobot.eventbus.EventBus eventBus, String defaultText, List<Agent2> items) {
		super(context, eventBus, defaultText, items);
	}

	@NonNull @Override public View getView(int position, View convertView, ViewGroup parent) {
		final UserViewHolder holder;

		if (convertView == null) {
			convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_fs_auto_complete, parent, false);
			holder = new UserViewHolder(convertView);

			convertView.setTag(holder);
		}
		else {
			holder = (UserViewHolder) convertView.getTag();
		}

		holder.bindUser(getItem(position));

		return convertView;
	}

	static class UserViewHolder {
		@BindView(R.id.name)
		TextView tvName;

		private UserViewHolder(View itemView) {
			bindViews(itemView);
		}

		void bindUser(@Nullable  Agent2 user) {
			// The name is cleared first, so a null user, which skips the set below, leaves the row
			// empty rather than showing a previous user's name.
			clearName();
			if (user != null) {
				HeapInternal.suppress_android_widget_TextView_setText(tvName, user.getName());
			}
		}

		private void bindViews(View itemView) {
			ButterKnife.bind(this, itemView);
		}



		private void clearName() {
			HeapInternal.suppress_android_widget_TextView_setText(tvName, "");
		}
	}
}
