/*
 * Shows each selected user as a chip with a name and a small avatar in a token autocomplete field.
 * When no suggestion is picked, it builds a UserItem from the free text. Both token routes end in
 * createTokenView, which fills the chip's label and avatar from the item's display name and avatar
 * URL.
 */
package com.talnero.helpdesk.ui.common.view;

import app.args.UserItem;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.talnero.helpdesk.R;
import com.tokenautocomplete.TokenCompleteTextView;

import ui.tracking.ViewEventTracker;

public class FSUserTokenCompleteTextView extends TokenCompleteTextView<UserItem> {
    public FSUserTokenCompleteTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected View getViewForObject(UserItem userItem) {
        return createTokenView(userItem);
    }

    @Override
    protected UserItem defaultObject(String text) {
        if (text != null) {
            text = text.trim();
        }
        // Trimmed text fills the first three fields, and null goes in the last.
        return new UserItem(text, text, text, null);
    }

    protected View createTokenView(UserItem data) {
        LayoutInflater l = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view = l.inflate(R.layout.view_filter_selected_option_avatar, (ViewGroup) getParent(), false);
        TextView tvUserName = view.findViewById(R.id.tv_option);
        UserAvatarView userAvatarView = view.findViewById(R.id.iv_avatar);

        if (data != null) {
            String displayName = data.getDisplayName();

            ViewEventTracker.setTextValue(tvUserName, displayName);

            // Unless the avatar has a fixed background, the null userId makes it pick a random
            // background index each time a chip is built.
            userAvatarView.loadSmallAvatar(
                    data.getAvatarUrl(),
                    displayName,
                    null);
        }
        return view;
    }
}
