/*
 * Binds a layout whose LinearLayout root holds an image, a button, two text views and two
 * LinearLayouts. inflate delegates to inflateWithParent with no parent; inflateWithParent inflates
 * the layout resource, adds it to a parent if asked, and calls bind. bind checks the children in
 * ascending ID order and throws with the first missing ID's resource name. On success the root is
 * stored both as the private root and as the public container field.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class LinearActionBinding implements ViewBinding {
    public final ImageView image;
    public final Button actionButton;
    private final LinearLayout rootLayout;
    public final TextView titleText;
    public final TextView subtitleText;
    public final LinearLayout firstRow;
    /**
     * Same object as the private root: bind casts the root and passes it for both.
     */
    public final LinearLayout container;
    public final LinearLayout thirdRow;

    private LinearActionBinding(
        LinearLayout rootLayout,
        ImageView image,
        Button actionButton,
        TextView titleText,
        TextView subtitleText,
        LinearLayout firstRow,
        LinearLayout container,
        LinearLayout thirdRow
    ) {
        this.rootLayout = rootLayout;
        this.image = image;
        this.actionButton = actionButton;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.firstRow = firstRow;
        this.container = container;
        this.thirdRow = thirdRow;
    }

    public static LinearActionBinding bind(View view) {
        // id is reassigned before every lookup, so on failure it names the view that was missing.
        // The IDs rise in value down the chain, so if several views are missing, the
        // lowest-numbered one is reported.
        int id = 2131297451;
        ImageView image = (ImageView) ViewBindings.findChildViewById(view, id);
        if (image != null) {
            id = 2131297452;
            Button actionButton = (Button) ViewBindings.findChildViewById(view, id);
            if (actionButton != null) {
                id = 2131297453;
                TextView titleText = (TextView) ViewBindings.findChildViewById(view, id);
                if (titleText != null) {
                    id = 2131297454;
                    TextView subtitleText = (TextView) ViewBindings.findChildViewById(view, id);
                    if (subtitleText != null) {
                        id = 2131297709;
                        LinearLayout firstRow = (LinearLayout) ViewBindings.findChildViewById(view, id);
                        if (firstRow != null) {
                            // The root is cast between the firstRow and thirdRow lookups. A root
                            // of another class throws ClassCastException only after the first five
                            // lookups have succeeded.
                            LinearLayout container = (LinearLayout) view;
                            id = 2131297722;
                            LinearLayout thirdRow = (LinearLayout) ViewBindings.findChildViewById(view, id);
                            if (thirdRow != null) {
                                // container is passed twice, filling both rootLayout and the
                                // public container field.
                                return new LinearActionBinding(
                                    container,
                                    image,
                                    actionButton,
                                    titleText,
                                    subtitleText,
                                    firstRow,
                                    container,
                                    thirdRow
                                );
                            }
                        }
                    }
                }
            }
        }

        // Example: if the image, button, both texts and firstRow are found but thirdRow is not, id
        // is 2131297722 here, and its resource name is appended to the message.
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    /**
     * No parent is given, so attachToParent is passed as false and addView is never reached with a
     * null parent.
     */
    public static LinearActionBinding inflate(LayoutInflater inflater) {
        return inflateWithParent(inflater, null, false);
    }

    public static LinearActionBinding inflateWithParent(
        LayoutInflater inflater,
        ViewGroup parent,
        boolean attachToParent
    ) {
        // The root is inflated detached, added to the parent only on request, and then bound.
        // Because the add comes first, a bind failure leaves an attached root behind.
        View root = inflater.inflate(2131492972, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @Override
    public LinearLayout getRoot() {
        return rootLayout;
    }
}
