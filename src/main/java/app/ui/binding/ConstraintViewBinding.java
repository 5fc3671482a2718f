/*
 * Binds a layout whose root is a ConstraintLayout holding a nested container, a title, a footer
 * row, two buttons and an image. inflate delegates to inflateWithParent with no parent;
 * inflateWithParent inflates the layout resource, adds the root to a parent if asked, and passes
 * the root to bind. bind checks each required child in a fixed order and stops at the first
 * missing one, throwing with that ID's resource name. On success the root is stored twice: as the
 * private root and as the public panel field.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ConstraintViewBinding implements ViewBinding {
    public final ConstraintLayout container;
    /**
     * Same object as panel, because bind passes the cast root for both constructor arguments.
     */
    private final ConstraintLayout rootLayout;
    public final TextView titleText;
    public final LinearLayout footerLayout;
    public final Button cancelButton;
    public final ConstraintLayout panel;
    public final Button confirmButton;
    public final ImageView iconImage;

    private ConstraintViewBinding(
        ConstraintLayout rootLayout,
        ConstraintLayout container,
        TextView titleText,
        LinearLayout footerLayout,
        Button cancelButton,
        ConstraintLayout panel,
        Button confirmButton,
        ImageView iconImage
    ) {
        this.rootLayout = rootLayout;
        this.container = container;
        this.titleText = titleText;
        this.footerLayout = footerLayout;
        this.cancelButton = cancelButton;
        this.panel = panel;
        this.confirmButton = confirmButton;
        this.iconImage = iconImage;
    }

    public static ConstraintViewBinding bind(View view) {
        // id always holds the ID being looked up, so the failure path can report it. The checks
        // run in ascending ID order, so when several views are missing, only the lowest-numbered
        // one is named.
        int id = 2131296577;
        ConstraintLayout container = (ConstraintLayout) ViewBindings.findChildViewById(view, id);
        if (container != null) {
            id = 2131296699;
            TextView titleText = (TextView) ViewBindings.findChildViewById(view, id);
            if (titleText != null) {
                id = 2131296716;
                LinearLayout footerLayout = (LinearLayout) ViewBindings.findChildViewById(view, id);
                if (footerLayout != null) {
                    id = 2131296886;
                    Button cancelButton = (Button) ViewBindings.findChildViewById(view, id);
                    if (cancelButton != null) {
                        // The root is cast here, between lookups, and this does not change which
                        // ID gets reported. A root that is not a ConstraintLayout throws
                        // ClassCastException instead of the missing-view error, and only after the
                        // four earlier lookups have succeeded.
                        ConstraintLayout rootLayout = (ConstraintLayout) view;
                        id = 2131297565;
                        Button confirmButton = (Button) ViewBindings.findChildViewById(view, id);
                        if (confirmButton != null) {
                            id = 2131297764;
                            ImageView iconImage = (ImageView) ViewBindings.findChildViewById(view, id);
                            if (iconImage != null) {
                                // rootLayout is passed twice, filling both the private root and
                                // the public panel field.
                                return new ConstraintViewBinding(
                                    rootLayout,
                                    container,
                                    titleText,
                                    footerLayout,
                                    cancelButton,
                                    rootLayout,
                                    confirmButton,
                                    iconImage
                                );
                            }
                        }
                    }
                }
            }
        }

        // For example, if the container and title exist but the footer row does not, id is still
        // 2131296716 when control drops here. getResourceName turns that number into the
        // resource's full name for the message.
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    /**
     * With a null parent the root gets no layout params derived from a parent. attachToParent is
     * passed as false, so addView is never called on the null parent.
     */
    public static ConstraintViewBinding inflate(LayoutInflater inflater) {
        return inflateWithParent(inflater, null, false);
    }

    public static ConstraintViewBinding inflateWithParent(
        LayoutInflater inflater,
        ViewGroup parent,
        boolean attachToParent
    ) {
        // The root is inflated detached and added afterwards only on request, so bind sees the
        // same tree whether or not it ends up attached.
        View root = inflater.inflate(2131492947, parent, false);
        // When true, parent must be non-null. addView appends the root as the parent's last child,
        // keeping the layout params the inflater set from that parent.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootLayout;
    }
}
