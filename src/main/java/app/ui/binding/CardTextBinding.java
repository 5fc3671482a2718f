/*
 * Holds typed references to a layout whose root is a LinearLayout containing a CardView and three
 * TextViews. inflate builds the view tree from a layout resource and passes its root to bind. bind
 * looks up each required child by ID and returns a binding holding all of them, or throws naming
 * the first ID it could not find.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class CardTextBinding implements ViewBinding {
    public final CardView card;
    /**
     * Private so callers reach the root only through getRoot; it is the view passed to bind, cast
     * to LinearLayout rather than looked up.
     */
    private final LinearLayout rootLayout;
    public final TextView primaryText;
    public final TextView secondaryText;
    public final TextView tertiaryText;

    private CardTextBinding(
        LinearLayout rootLayout,
        CardView card,
        TextView primaryText,
        TextView secondaryText,
        TextView tertiaryText
    ) {
        this.rootLayout = rootLayout;
        this.card = card;
        this.primaryText = primaryText;
        this.secondaryText = secondaryText;
        this.tertiaryText = tertiaryText;
    }

    public static CardTextBinding bind(View view) {
        // id is reassigned before each lookup, so when a lookup returns null it still holds the
        // failing ID for the throw below. The IDs are checked in ascending order, so the one
        // reported is the lowest-numbered missing one.
        int id = 2131296390;
        CardView card = (CardView) ViewBindings.findChildViewById(view, id);
        if (card != null) {
            id = 2131297190;
            TextView primaryText = (TextView) ViewBindings.findChildViewById(view, id);
            if (primaryText != null) {
                id = 2131297324;
                TextView secondaryText = (TextView) ViewBindings.findChildViewById(view, id);
                if (secondaryText != null) {
                    id = 2131297325;
                    TextView tertiaryText = (TextView) ViewBindings.findChildViewById(view, id);
                    if (tertiaryText != null) {
                        // The root is the view itself, cast rather than found, because
                        // findChildViewById searches only the view's descendants. A root of
                        // another class throws ClassCastException here.
                        return new CardTextBinding(
                            (LinearLayout) view,
                            card,
                            primaryText,
                            secondaryText,
                            tertiaryText
                        );
                    }
                }
            }
        }

        // Reached only when a lookup returned null. For example, if the card is found but the
        // primary text is not, id is 2131297190 here, and its resource name ends up in the
        // message.
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    public static CardTextBinding inflate(
        LayoutInflater inflater,
        ViewGroup parent,
        boolean attachToParent
    ) {
        // Passing the parent with attach set to false lets the inflater give the root layout
        // params suited to that parent without adding it. The add happens below only on request,
        // and bind runs in both cases.
        View root = inflater.inflate(2131493278, parent, false);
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
