/*
 * Binds the views of the constraint layout resource to typed fields: bind looks up each required
 * child by id, and inflate creates the layout and then binds it. The passed view serves as both
 * root and the layout field, so the two refer to one object. Binding fails as a whole when any
 * required child is absent.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import com.talnero.helpdesk.R;

public final class ConstraintLayoutBinding implements ViewBinding {
    public final Barrier barrier;
    public final MaterialButton button;
    public final ImageButton closeButton;
    public final ConstraintLayout layout;
    private final ConstraintLayout root;
    public final TextView subtitleView;
    public final TextView titleView;

    private ConstraintLayoutBinding(ConstraintLayout root, Barrier barrier, MaterialButton button, ConstraintLayout layout, ImageButton closeButton, TextView titleView, TextView subtitleView) {
        this.root = root;
        this.barrier = barrier;
        this.button = button;
        this.layout = layout;
        this.closeButton = closeButton;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
    }

    /**
     * Children are looked up in a fixed order: barrier, button, close button, title, subtitle. i
     * always holds the id last tried, so when a lookup returns null the exception names that first
     * missing id.
     */
    public static ConstraintLayoutBinding bind(View view) {
        int i = R.id.barrier;
        Barrier barrier = (Barrier) ViewBindings.findChildViewById(view, i);
        if (barrier != null) {
            i = R.id.button;
            MaterialButton button = (MaterialButton) ViewBindings.findChildViewById(view, i);
            if (button != null) {
                // The passed view must itself be a ConstraintLayout, or this cast throws
                // ClassCastException.
                ConstraintLayout layout = (ConstraintLayout) view;
                i = R.id.close_button;
                ImageButton closeButton = (ImageButton) ViewBindings.findChildViewById(view, i);
                if (closeButton != null) {
                    i = R.id.title_text;
                    TextView titleView = (TextView) ViewBindings.findChildViewById(view, i);
                    if (titleView != null) {
                        i = R.id.subtitle_text;
                        TextView subtitleView = (TextView) ViewBindings.findChildViewById(view, i);
                        if (subtitleView != null) {
                            return new ConstraintLayoutBinding((ConstraintLayout) view, barrier, button, layout, closeButton, titleView, subtitleView);
                        }
                    }
                }
            }
        }
        // Reached only after a failed lookup; the resource name comes from the view's own
        // resources.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    public static ConstraintLayoutBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        // Inflated with attachToRoot false so the parent's layout params still apply; attaching is
        // done by hand below, which needs a non-null viewGroup when attachToParent is true.
        View inflatedView = layoutInflater.inflate(R.layout.layout_constraint, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflatedView);
        }
        return bind(inflatedView);
    }

    @Override
    public ConstraintLayout getRoot() {
        return this.root;
    }
}
