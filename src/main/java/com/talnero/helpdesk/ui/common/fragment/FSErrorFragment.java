/*
 * Shows a full-screen error made of an optional icon, title and message, and reports taps anywhere
 * on the error layout to a listener. newInstance stores the three display values in the fragment
 * arguments and keeps the listener in a field. onCreate reads the arguments back, onCreateView
 * inflates and binds the views, and onActivityCreated fills them, so the views are populated only
 * after both earlier steps. With a null listener, taps do nothing.
 */
package com.talnero.helpdesk.ui.common.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.talnero.helpdesk.R;

import ui.tracking.ViewEventTracker;

/**
 * Simple fragment that displays error views full screen based on the parameters passed in the newInstance function
 *
 * @see FSErrorFragment#newInstance(int, String, String, ErrorViewListener)
 *
 */
public class FSErrorFragment extends Fragment {
    @BindView(R.id.iv_error_fss)
    ImageView ivIcon;

    @BindView(R.id.tv_error_title_fss)
    TextView tvTitle;

    @BindView(R.id.tv_error_message_fss)
    TextView tvMessage;

    private ErrorViewListener listener;
    private Unbinder unbinder;
    /**
     * A value of -1 means no icon, and bindViews then leaves the image view as the layout defines
     * it.
     */
    private int icon = -1;
    private String title;
    private String message;

    public static FSErrorFragment newInstance(int resId, String title, String content, ErrorViewListener listener) {
        FSErrorFragment fragment = new FSErrorFragment();
        fragment.putArguments(resId, title, content, listener);
        return fragment;
    }

    private void putArguments(int resId, String title, String content, ErrorViewListener listener) {
        Bundle bundle = new Bundle();
        bundle.putInt("EXTRA_KEY_ICON", resId);
        bundle.putString("EXTRA_KEY_TITLE", title);
        bundle.putString("EXTRA_KEY_MESSAGE", content);
        setArguments(bundle);

        this.listener = listener;
    }

    private void readArguments(Bundle args) {
        if (args != null) {
            // A missing icon entry falls back to the same -1 value.
            icon = args.getInt("EXTRA_KEY_ICON", -1);
            title = args.getString("EXTRA_KEY_TITLE");
            message = args.getString("EXTRA_KEY_MESSAGE");
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        bindViews();
    }

    private void bindViews() {
        if (icon != -1) {
            ivIcon.setImageResource(icon);
        }
        // Title and message are each set to GONE when null or empty, so passing null for one
        // removes it from the layout instead of showing blank text.
        if (!TextUtils.isEmpty(title)) {
            ViewEventTracker.setTextValue(tvTitle, title);
            tvTitle.setVisibility(View.VISIBLE);
        } else {
            tvTitle.setVisibility(View.GONE);
        }
        if (!TextUtils.isEmpty(message)) {
            ViewEventTracker.setTextValue(tvMessage, message);
            tvMessage.setVisibility(View.VISIBLE);
        } else {
            tvMessage.setVisibility(View.GONE);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        readArguments(getArguments());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_error_full_screen, container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        // Unbinding clears the bound view fields and the click listener; a second unbind without a
        // new bind throws.
        unbinder.unbind();
        super.onDestroyView();
    }

    @OnClick(R.id.layout_error_view_fss)
    public void onErrorViewClicked() {
        if (listener != null) {
            listener.onAction();
        }
    }

    /*
     * Event to get triggered on clicking ErrorView
     */
    public interface ErrorViewListener {
        /**
         * Called on each tap of the error layout that reaches onErrorViewClicked.
         */
        void onAction();
    }

}
