/*
 * Shows a dialog with no framework title, whose title, message, two buttons, listeners and
 * cancelability come from an AlertDialogBuilder kept only in a field. The lifecycle runs in order:
 * onCreate picks the no-title style, onCreateView inflates and binds views, onActivityCreated
 * copies the builder's values into them, onStart sizes the window, and onDestroyView releases the
 * bindings. Each button click calls its listener, if any, then dismisses.
 */
package com.talnero.helpdesk.ui.common.fragment;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.talnero.helpdesk.R;
import com.heapanalytics.android.internal.HeapInternal;

public class FSAlertDialogFragment extends DialogFragment {

    @BindView(R.id.title)
    TextView tvTitle;

    @BindView(R.id.message)
    TextView tvMessage;

    @BindView(R.id.positiveButton)
    TextView tvPositiveButton;

    @BindView(R.id.negativeButton)
    TextView tvNegativeButton;

    /**
     * Set only by newInstance and never put in the arguments bundle, so a fragment built any other
     * way has it null.
     */
    private AlertDialogBuilder config;
    private Unbinder unbinder;

    public static FSAlertDialogFragment newInstance(AlertDialogBuilder config) {
        FSAlertDialogFragment alertDialogFragment = new FSAlertDialogFragment();
        alertDialogFragment.setConfig(config);

        return alertDialogFragment;
    }

    protected void setConfig(AlertDialogBuilder config) {
        this.config = config;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Zero as the theme keeps the default dialog theme, while STYLE_NO_TITLE drops the
        // framework title bar; the layout supplies its own title view.
        setStyle(STYLE_NO_TITLE, 0);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_alert_dialog, container, false);
        unbinder = ButterKnife.bind(this, root);

        return root;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // Runs after onCreateView, so the bound views exist when populateViews writes to them.
        populateViews();
    }

    @Override
    public void onStart() {
        super.onStart();

        Dialog dialog = getDialog();
        if (dialog != null && dialog.getWindow() != null) {
            // Full width but only as tall as its content, and the transparent background lets the
            // layout's own background show.
            dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
    }

    @Override
    public void onDestroyView() {
        // Relies on onCreateView having set unbinder, and clears the bound fields before the view
        // hierarchy goes away.
        unbinder.unbind();
        super.onDestroyView();
    }

    @OnClick(R.id.positiveButton)
    public void onPositiveButtonClicked(View view) {
        // The listener runs before dismiss, and a null config or listener still dismisses.
        if (config != null && config.positiveListener != null) {
            config.positiveListener.onClick(view);
        }
        dismiss();
    }

    @OnClick(R.id.negativeButton)
    public void onNegativeButtonClicked(View view) {
        if (config != null && config.negativeListener != null) {
            config.negativeListener.onClick(view);
        }
        dismiss();
    }

    /**
     * Each null or empty text hides its view with GONE instead of setting it; a builder with only
     * a message and a positive button shows just those two. With a null config nothing changes, so
     * views keep their layout text and cancelability stays at the fragment default.
     */
    private void populateViews() {
        if (config != null) {
            if (!TextUtils.isEmpty(config.title)) {
                HeapInternal.suppress_android_widget_TextView_setText(tvTitle, config.title);
            } else {
                tvTitle.setVisibility(View.GONE);
            }

            if (!TextUtils.isEmpty(config.message)) {
                HeapInternal.suppress_android_widget_TextView_setText(tvMessage, config.message);
            } else {
                tvMessage.setVisibility(View.GONE);
            }

            if (!TextUtils.isEmpty(config.positiveText)) {
                HeapInternal.suppress_android_widget_TextView_setText(tvPositiveButton, config.positiveText);
            } else {
                tvPositiveButton.setVisibility(View.GONE);
            }

            if (!TextUtils.isEmpty(config.negativeText)) {
                HeapInternal.suppress_android_widget_TextView_setText(tvNegativeButton, config.negativeText);
            } else {
                tvNegativeButton.setVisibility(View.GONE);
            }

            // The builder's cancelable defaults to false, so back presses and outside taps do not
            // close the dialog unless setCancelable(true) was called.
            setCancelable(config.cancelable);
        }
    }

    /**
     * Each setter stores its value and returns this; unset fields stay null or false, which
     * populateViews treats as hidden or not cancelable.
     */
    public static class AlertDialogBuilder {
        private String title;
        private String negativeText;
        private String positiveText;
        private String message;
        private boolean cancelable;
        private View.OnClickListener negativeListener;
        private View.OnClickListener positiveListener;

        public AlertDialogBuilder setTitle(String title) {
            this.title = title;
            return this;
        }

        public AlertDialogBuilder setMessage(String message) {
            this.message = message;
            return this;
        }

        public AlertDialogBuilder setPositiveButton(String positiveText,
                                                    View.OnClickListener positiveListener) {
            this.positiveText = positiveText;
            this.positiveListener = positiveListener;
            return this;
        }

        public AlertDialogBuilder setNegativeButton(String negativeText,
                                                    View.OnClickListener negativeListener) {
            this.negativeText = negativeText;
            this.negativeListener = negativeListener;
            return this;
        }

        public AlertDialogBuilder setCancelable(boolean cancelable) {
            this.cancelable = cancelable;
            return this;
        }

        /**
         * Passes this builder itself, so setter calls made before onActivityCreated still reach
         * the dialog's views.
         */
        public FSAlertDialogFragment create() {
            return FSAlertDialogFragment.newInstance(this);
        }
    }
}
