/*
 * Binds a two-line layout: bind finds two required TextViews by ID, throws a NullPointerException
 * naming whichever is absent first, and casts the top view to LinearLayout. That top view is kept
 * both as the private root and as container. Only the three-argument inflate is offered.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class TwoTextBinding2 implements ViewBinding {

    private final LinearLayout rootLayout;

    public final TextView titleText;
    public final TextView subtitleText;
    /**
     * The top view itself, the same object getRoot returns.
     */
    public final LinearLayout container;

    private TwoTextBinding2(
        LinearLayout rootLayout,
        TextView titleText,
        TextView subtitleText,
        LinearLayout container
    ) {
        this.rootLayout = rootLayout;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.container = container;
    }

    /**
     * The title is checked first, so if both text views are absent the message names only the
     * title's ID.
     */
    public static TwoTextBinding2 bind(View view) {
        TextView titleText = ViewBindings.findChildViewById(view, 2131297062);
        if (titleText == null) {
            String resourceName = view.getResources().getResourceName(2131297062);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }

        TextView subtitleText = ViewBindings.findChildViewById(view, 2131297063);
        if (subtitleText == null) {
            String resourceName = view.getResources().getResourceName(2131297063);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }

        LinearLayout root = (LinearLayout) view;

        // root is passed in two slots, so rootLayout and container are one object.
        return new TwoTextBinding2(root, titleText, subtitleText, root);
    }

    /**
     * The inflater never attaches. The view is added to parent only when attachToRoot is true, and
     * parent must then be non-null.
     */
    public static TwoTextBinding2 inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToRoot) {
        View view = inflater.inflate(2131493182, parent, false);
        if (attachToRoot) {
            parent.addView(view);
        }
        return bind(view);
    }

    @Override
    public LinearLayout getRoot() {
        return rootLayout;
    }
}
