/*
 * Collects the views of one card layout into public final fields so callers reach each widget
 * directly instead of searching the tree themselves. bind does the work on an existing view tree:
 * it looks up every required child by resource ID, throws on the first one that is absent, and
 * casts the top view to ConstraintLayout. The inflate overloads build that tree from a layout
 * resource, attach it to a parent when asked, and then pass it to bind. The top ConstraintLayout
 * is kept twice, as the private root returned by getRoot and as the public contentLayout.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class CardActionBinding implements ViewBinding {

    /**
     * Top view of the bound tree, returned by getRoot; bind passes the same object into
     * contentLayout as well.
     */
    private final ConstraintLayout rootLayout;

    public final TextView titleText;
    public final Button primaryButton;
    public final ImageView firstIcon;
    public final ImageView secondIcon;
    public final CardView cardView;
    public final TextView subtitleText;
    public final ConstraintLayout contentLayout;
    public final Button actionButton;

    /**
     * Only bind calls this, after every lookup has already succeeded, so none of these fields is
     * ever null.
     */
    private CardActionBinding(
        ConstraintLayout rootLayout,
        TextView titleText,
        Button primaryButton,
        ImageView firstIcon,
        ImageView secondIcon,
        CardView cardView,
        TextView subtitleText,
        ConstraintLayout contentLayout,
        Button actionButton
    ) {
        this.rootLayout = rootLayout;
        this.titleText = titleText;
        this.primaryButton = primaryButton;
        this.firstIcon = firstIcon;
        this.secondIcon = secondIcon;
        this.cardView = cardView;
        this.subtitleText = subtitleText;
        this.contentLayout = contentLayout;
        this.actionButton = actionButton;
    }

    /**
     * The given view must be the top of this card layout. Children are looked up one at a time in
     * a fixed order, and the first missing one throws NullPointerException. If the top view is not
     * a ConstraintLayout, the cast throws ClassCastException instead.
     */
    public static CardActionBinding bind(View view) {
        TextView titleText = ViewBindings.findChildViewById(view, 2131296699);
        if (titleText == null) {
            String resourceName = view.getResources().getResourceName(2131296699);
            // getResourceName gives the full package:type/entry name, so the log names the absent
            // view instead of showing a bare integer.
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }

        Button primaryButton = ViewBindings.findChildViewById(view, 2131296809);
        if (primaryButton == null) {
            String resourceName = view.getResources().getResourceName(2131296809);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }

        ImageView firstIcon = ViewBindings.findChildViewById(view, 2131296945);
        if (firstIcon == null) {
            String resourceName = view.getResources().getResourceName(2131296945);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }

        ImageView secondIcon = ViewBindings.findChildViewById(view, 2131297049);
        if (secondIcon == null) {
            String resourceName = view.getResources().getResourceName(2131297049);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }

        CardView cardView = ViewBindings.findChildViewById(view, 2131297152);
        if (cardView == null) {
            String resourceName = view.getResources().getResourceName(2131297152);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }

        TextView subtitleText = ViewBindings.findChildViewById(view, 2131297153);
        if (subtitleText == null) {
            String resourceName = view.getResources().getResourceName(2131297153);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }

        // The cast runs only after six lookups have passed, so a top view of the wrong type is
        // reported only when those children exist.
        ConstraintLayout root = (ConstraintLayout) view;

        Button actionButton = ViewBindings.findChildViewById(view, 2131297565);
        if (actionButton == null) {
            String resourceName = view.getResources().getResourceName(2131297565);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }

        // root fills two slots here, the binding root and contentLayout, so both fields hold the
        // same object.
        return new CardActionBinding(
            root,
            titleText,
            primaryButton,
            firstIcon,
            secondIcon,
            cardView,
            subtitleText,
            root,
            actionButton
        );
    }

    /**
     * With no parent the root's layout params are not resolved against any container, and nothing
     * is attached.
     */
    public static CardActionBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static CardActionBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToRoot) {
        // Passing false stops LayoutInflater from attaching the view, while parent is still used
        // to build the root's layout params. parent must be non-null whenever attachToRoot is
        // true.
        View view = inflater.inflate(2131492946, parent, false);
        if (attachToRoot) {
            // Attaching happens before bind, so the view is already in parent if a required child
            // then turns out to be missing.
            parent.addView(view);
        }
        return bind(view);
    }

    /**
     * Narrowed to ConstraintLayout, which matches the cast done in bind.
     */
    @Override
    public ConstraintLayout getRoot() {
        return rootLayout;
    }
}
