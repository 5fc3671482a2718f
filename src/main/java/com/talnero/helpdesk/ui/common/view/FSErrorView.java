/*
 * Builds a centered empty or error panel in code: icon, title and message stacked vertically, plus
 * a retry button only when a retry action is passed. The constructor creates the views and then
 * fills them through setContent, which callers can also use later to swap the content. Empty or
 * null texts and a zero icon id hide their views.
 */
package com.talnero.helpdesk.ui.common.view;

import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.talnero.helpdesk.R;

/**
 * Empty and error state: an icon, a title, a message and, when a retry action is given, a retry
 * button. Empty texts are hidden.
 */
public class FSErrorView extends LinearLayout {
    private final ImageView ivIcon;
    private final TextView tvTitle;
    private final TextView tvMessage;

    public FSErrorView(Context context, int iconResId, String title, String message) {
        this(context, iconResId, title, message, null);
    }

    public FSErrorView(Context context, int iconResId, String title, String message, @Nullable Runnable retryAction) {
        super(context);
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER);
        // Fills its parent in both directions, so Gravity.CENTER centers the stack within the
        // whole area.
        setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        ivIcon = new ImageView(context);
        tvTitle = new TextView(context);
        tvMessage = new TextView(context);
        tvTitle.setGravity(Gravity.CENTER);
        tvMessage.setGravity(Gravity.CENTER);
        addView(ivIcon);
        addView(tvTitle);
        addView(tvMessage);
        // The button is added last, below the message, and exists only when an action is given;
        // setContent cannot add or remove it later.
        if (retryAction != null) {
            Button bRetry = new Button(context);
            bRetry.setText(R.string.retry);
            bRetry.setOnClickListener(view -> retryAction.run());
            addView(bRetry);
        }
        // Runs only after all three views exist, since setContent writes to each of them.
        setContent(iconResId, title, message);
    }

    public void setContent(int iconResId, String title, String message) {
        ivIcon.setImageResource(iconResId);
        // A zero id means no icon: the image is cleared and the view hidden.
        ivIcon.setVisibility(iconResId != 0 ? View.VISIBLE : View.GONE);
        tvTitle.setText(title);
        tvTitle.setVisibility(TextUtils.isEmpty(title) ? View.GONE : View.VISIBLE);
        setMessage(message);
    }

    /**
     * Updates only the message, leaving icon and title as they are; TextUtils.isEmpty treats null
     * and an empty string alike, hiding the view for both.
     */
    public void setMessage(String message) {
        tvMessage.setText(message);
        tvMessage.setVisibility(TextUtils.isEmpty(message) ? View.GONE : View.VISIBLE);
    }
}
