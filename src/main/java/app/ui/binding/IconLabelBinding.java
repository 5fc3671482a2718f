/*
 * Binds a layout whose LinearLayout root holds an icon, a label and a second LinearLayout. bind
 * looks up the three children, using the root as leftPanel, and throws naming the first missing
 * ID. inflate builds the tree from a layout resource, adds it to the parent if asked, and binds
 * it.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class IconLabelBinding implements ViewBinding {
    public final ImageView icon;
    private final LinearLayout rootLayout;
    public final TextView label;
    /**
     * Not a looked-up child: it is the root itself, the same object as rootLayout and getRoot.
     */
    public final LinearLayout leftPanel;
    public final LinearLayout rightPanel;

    private IconLabelBinding(
        LinearLayout rootLayout,
        ImageView icon,
        TextView label,
        LinearLayout leftPanel,
        LinearLayout rightPanel
    ) {
        this.rootLayout = rootLayout;
        this.icon = icon;
        this.label = label;
        this.leftPanel = leftPanel;
        this.rightPanel = rightPanel;
    }

    /**
     * The lookups run in ascending ID order, so the reported ID is the lowest-numbered missing
     * one.
     */
    public static IconLabelBinding bind(View view) {
        int id = 2131296689;
        ImageView icon = (ImageView) ViewBindings.findChildViewById(view, id);
        if (icon != null) {
            id = 2131296690;
            TextView label = (TextView) ViewBindings.findChildViewById(view, id);
            if (label != null) {
                // The root is cast here, after the icon and label have been found. A root that is
                // not a LinearLayout throws ClassCastException.
                LinearLayout leftPanel = (LinearLayout) view;
                id = 2131296692;
                LinearLayout rightPanel = (LinearLayout) ViewBindings.findChildViewById(view, id);
                if (rightPanel != null) {
                    return new IconLabelBinding(
                        leftPanel,
                        icon,
                        label,
                        leftPanel,
                        rightPanel
                    );
                }
            }
        }

        // Example: if the icon and label exist but the right panel does not, id is 2131296692
        // here, and its resource name goes into the message.
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    public static IconLabelBinding inflate(
        LayoutInflater inflater,
        ViewGroup parent,
        boolean attachToParent
    ) {
        // Inflating with the parent but unattached gives the root suitable layout params. addView
        // below runs only when attachToParent is true.
        View root = inflater.inflate(2131493280, parent, false);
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
