/*
 * Binds a layout whose ConstraintLayout root holds a FrameLayout and an included row handled by
 * ConstraintRowBinding. bind looks up the frame, casts the root, hands the row's view to
 * ConstraintRowBinding.bind, and wraps all three. inflate and inflateWithParent build the tree
 * from a layout resource first.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FrameConstraintBinding implements ViewBinding {
    public final FrameLayout frame;
    public final ConstraintLayout container;
    /**
     * Same object as container, because bind passes the cast root for both.
     */
    private final ConstraintLayout rootLayout;
    public final ConstraintRowBinding innerBinding;

    private FrameConstraintBinding(
        ConstraintLayout rootLayout,
        FrameLayout frame,
        ConstraintLayout container,
        ConstraintRowBinding innerBinding
    ) {
        this.rootLayout = rootLayout;
        this.frame = frame;
        this.container = container;
        this.innerBinding = innerBinding;
    }

    public static FrameConstraintBinding bind(View view) {
        int id = 2131296502;
        FrameLayout frame = (FrameLayout) ViewBindings.findChildViewById(view, id);
        if (frame != null) {
            // The root is the view itself, cast rather than searched for. A root of another class
            // throws ClassCastException.
            ConstraintLayout container = (ConstraintLayout) view;
            id = 2131297515;
            View innerView = ViewBindings.findChildViewById(view, id);
            if (innerView != null) {
                // The row is bound by its own class; this method only checks that the row's view
                // exists.
                ConstraintRowBinding innerBinding = ConstraintRowBinding.bind(innerView);
                return new FrameConstraintBinding(container, frame, container, innerBinding);
            }
        }

        // If the frame is missing, id is 2131296502 here. If only the row is missing, it is
        // 2131297515.
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    public static FrameConstraintBinding inflate(LayoutInflater inflater) {
        return inflateWithParent(inflater, null, false);
    }

    public static FrameConstraintBinding inflateWithParent(
        LayoutInflater inflater,
        ViewGroup parent,
        boolean attachToParent
    ) {
        // The root is inflated detached with the parent's layout params, added only when
        // attachToParent is true, and then bound.
        View root = inflater.inflate(2131492957, parent, false);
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
