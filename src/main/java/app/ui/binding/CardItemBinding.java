/*
 * Binds the views of a card item layout into public final fields, using the same lookup-then-fail
 * pattern as the other bindings in this package. bind searches under the given view for nine
 * required children by resource ID and stops with a NullPointerException at the first one absent.
 * It then casts the top view to ConstraintLayout. The inflate overloads create the tree from a
 * layout resource, attach it when requested, and call bind. The top view is stored both as the
 * private root and as cardContent. content is a different ConstraintLayout that is found by ID
 * inside the tree.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class CardItemBinding implements ViewBinding {

    /**
     * Returned by getRoot; it is the same object as cardContent.
     */
    private final ConstraintLayout rootLayout;

    /**
     * A nested ConstraintLayout found by lookup. It is not the top view, unlike cardContent.
     */
    public final ConstraintLayout content;
    public final TextView titleText;
    public final LinearLayout badgeLayout;
    public final Button primaryButton;
    public final ImageView iconImage;
    public final CardView cardView;
    /**
     * Holds the top view itself, passed in by bind in the same position as the root.
     */
    public final ConstraintLayout cardContent;
    public final Button secondaryButton;
    public final ImageView secondaryIcon;

    /**
     * Called only from bind, with arguments that have already been null-checked.
     */
    private CardItemBinding(
        ConstraintLayout rootLayout,
        ConstraintLayout content,
        TextView titleText,
        LinearLayout badgeLayout,
        Button primaryButton,
        ImageView iconImage,
        CardView cardView,
        ConstraintLayout cardContent,
        Button secondaryButton,
        ImageView secondaryIcon
    ) {
        this.rootLayout = rootLayout;
        this.content = content;
        this.titleText = titleText;
        this.badgeLayout = badgeLayout;
        this.primaryButton = primaryButton;
        this.iconImage = iconImage;
        this.cardView = cardView;
        this.cardContent = cardContent;
        this.secondaryButton = secondaryButton;
        this.secondaryIcon = secondaryIcon;
    }

    /**
     * The title, icon, card and last-button lookups use the same IDs that CardActionBinding.bind
     * uses. One view can therefore satisfy both only if it contains all the children of each.
     * Lookups run in order and the first absent child ends the call.
     */
    public static CardItemBinding bind(View view) {
        ConstraintLayout content = ViewBindings.findChildViewById(view, 2131296577);
        if (content == null) {
            String resourceName = view.getResources().getResourceName(2131296577);
            // The exception message ends with the resource name, which names the layout entry that
            // is absent.
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }

        TextView titleText = ViewBindings.findChildViewById(view, 2131296699);
        if (titleText == null) {
            String resourceName = view.getResources().getResourceName(2131296699);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }

        LinearLayout badgeLayout = ViewBindings.findChildViewById(view, 2131296716);
        if (badgeLayout == null) {
            String resourceName = view.getResources().getResourceName(2131296716);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }

        Button primaryButton = ViewBindings.findChildViewById(view, 2131296887);
        if (primaryButton == null) {
            String resourceName = view.getResources().getResourceName(2131296887);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }

        ImageView iconImage = ViewBindings.findChildViewById(view, 2131296945);
        if (iconImage == null) {
            String resourceName = view.getResources().getResourceName(2131296945);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }

        CardView cardView = ViewBindings.findChildViewById(view, 2131297152);
        if (cardView == null) {
            String resourceName = view.getResources().getResourceName(2131297152);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }

        // The cast sits in the middle of the lookups. A top view that is not a ConstraintLayout
        // fails here after six children were found, and before the last two are checked.
        ConstraintLayout root = (ConstraintLayout) view;

        Button secondaryButton = ViewBindings.findChildViewById(view, 2131297565);
        if (secondaryButton == null) {
            String resourceName = view.getResources().getResourceName(2131297565);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }

        ImageView secondaryIcon = ViewBindings.findChildViewById(view, 2131297764);
        if (secondaryIcon == null) {
            String resourceName = view.getResources().getResourceName(2131297764);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }

        // root is passed for both the root slot and cardContent, so getRoot() and cardContent
        // refer to the same view.
        return new CardItemBinding(
            root,
            content,
            titleText,
            badgeLayout,
            primaryButton,
            iconImage,
            cardView,
            root,
            secondaryButton,
            secondaryIcon
        );
    }

    /**
     * Equivalent to inflate(inflater, null, false): the view is detached and its root params are
     * not set from any container.
     */
    public static CardItemBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The inflater is always told not to attach. Attaching is done below only when attachToRoot is
     * true, and then parent must not be null.
     */
    public static CardItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToRoot) {
        View view = inflater.inflate(2131492945, parent, false);
        if (attachToRoot) {
            // The view is added to parent before bind runs, so a failed bind still leaves it
            // attached.
            parent.addView(view);
        }
        return bind(view);
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootLayout;
    }
}
