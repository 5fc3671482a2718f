/*
 * Shows an indeterminate ProgressDialog inside a dialog fragment set up through Builder.
 * newInstance keeps the options in a field and also copies them into the fragment arguments. When
 * the system recreates the fragment the field is gone, so onCreateDialog rebuilds the options from
 * the arguments. Builder.build is the usual entry point and passes the builder itself to
 * newInstance.
 */
package app.dialog;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Window;

import androidx.appcompat.app.AppCompatDialogFragment;

public class ProgressDialogFragment extends AppCompatDialogFragment {

    /**
     * Set by newInstance and restored from the arguments after recreation. A fragment created any
     * other way has null options and shows a bare dialog.
     */
    private Builder options;

    /**
     * A null builder gives a fragment with no arguments, so it shows a bare dialog. The field
     * holds the builder object itself, while the arguments hold the values it has at this moment.
     */
    public static ProgressDialogFragment newInstance(Builder builder) {

        ProgressDialogFragment fragment = new ProgressDialogFragment();
        fragment.options = builder;
        if (builder != null) {
            Bundle args = new Bundle();
            args.putString("title", Builder.getTitle(builder));
            args.putString("message", Builder.getMessage(builder));
            args.putBoolean("cancelable", Builder.getCancelable(builder));
            fragment.setArguments(args);
        }
        return fragment;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {

        ProgressDialog dialog = new ProgressDialog(getActivity());

        // This is the case after recreation: the field is null but the arguments were kept.
        if (options == null && getArguments() != null) {
            Bundle args = getArguments();
            options = new Builder().setTitle(args.getString("title"))
                    .setMessage(args.getString("message"))
                    .setCancelable2(args.getBoolean("cancelable"));
        }

        if (options == null) return dialog;

        if (Builder.getTitle(options) != null) {
            dialog.setTitle(Builder.getTitle(options));
        }

        if (Builder.getMessage(options) != null) {
            dialog.setMessage(Builder.getMessage(options));
        }

        dialog.setCancelable(Builder.getCancelable(options));

        // The fragment's own cancelable flag is set as well, because DialogFragment applies its
        // own setting to the dialog it shows.
        setCancelable(Builder.getCancelable(options));

        dialog.setIndeterminate(true);

        // A null or empty title removes the title area. requestFeature has to run before the
        // window content is set, which is why it is done here, before the dialog is returned.
        if (TextUtils.isEmpty(Builder.getTitle(options))) {
            if (dialog.getWindow() != null) {
                dialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
            }
        }

        return dialog;
    }

    public static class Builder {
        private String title;
        private String message;
        private boolean cancelable;

        public Builder setTitle(String title) {
            this.title = title;
            return this;
        }

        public Builder setMessage(String message) {
            this.message = message;
            return this;
        }

        public Builder setCancelable2(boolean cancelable) {
            this.cancelable = cancelable;
            return this;
        }

        public ProgressDialogFragment build() {
            return ProgressDialogFragment.newInstance(this);
        }

        /**
         * These package-private static accessors let the fragment read the builder's private
         * fields.
         */
        static String getTitle(Builder builder) {
            return builder.title;
        }

        static String getMessage(Builder builder) {
            return builder.message;
        }

        static boolean getCancelable(Builder builder) {
            return builder.cancelable;
        }
    }

}
