/*
 * Gives typed access to a LinearLayout-rooted panel holding four TextViews and a ProgressBar.
 * inflate builds the tree and hands it to bind. bind resolves the five children by ID in a fixed
 * order and reuses the root as container. If any child is absent, bind throws a
 * NullPointerException whose message carries that child's resource name.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ProgressStatusBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView subtitleText;
    @NonNull
    public final ProgressBar progressBar;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final TextView valueText;
    @NonNull
    public final TextView hintText;
    /**
     * Same object as rootView, because bind assigns the cast root to both.
     */
    @NonNull
    public final LinearLayout container;

    private ProgressStatusBinding(@NonNull LinearLayout rootView, @NonNull TextView subtitleText, @NonNull ProgressBar progressBar, @NonNull TextView titleText, @NonNull TextView valueText, @NonNull TextView hintText, @NonNull LinearLayout container) {
        this.rootView = rootView;
        this.subtitleText = subtitleText;
        this.progressBar = progressBar;
        this.titleText = titleText;
        this.valueText = valueText;
        this.hintText = hintText;
        this.container = container;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ProgressStatusBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false. When attachToParent is true the view is added below, which
        // requires a non-null parent.
        View root = inflater.inflate(2131493040, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ProgressStatusBinding bind(@NonNull View rootView) {
        int id;
        // Lookups run in the order below, and each one overwrites id before searching. So the
        // throw after this block reports the ID whose lookup returned null. For example, a layout
        // lacking only the hint view passes the first four checks and fails on the fifth.
        missingId: {
            id = 2131296725;
            TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
            if (subtitleText == null) {
                break missingId;
            }

            id = 2131296830;
            ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
            if (progressBar == null) {
                break missingId;
            }

            id = 2131297426;
            TextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            id = 2131297427;
            TextView valueText = ViewBindings.findChildViewById(rootView, id);
            if (valueText == null) {
                break missingId;
            }

            id = 2131297787;
            TextView hintText = ViewBindings.findChildViewById(rootView, id);
            if (hintText == null) {
                break missingId;
            }

            // The root is reused rather than searched for, so this step cannot break out of the
            // block.
            LinearLayout container = (LinearLayout) rootView;

            return new ProgressStatusBinding((LinearLayout) rootView, subtitleText, progressBar,
                    titleText, valueText, hintText, container);
        }
        throw new NullPointerException("Missing required view with ID: ".concat((rootView.getResources().getResourceName(id))));
    }
}
