/*
 * Binds a ConstraintLayout-rooted view to typed references: title and subtitle texts, action and
 * secondary buttons, a card and start and end icons. bind looks each child up by id in a fixed
 * order and returns a binding only when all of them are found. Otherwise it throws, naming the
 * resource of the first id that was missing. getRoot and the container field both hold the view
 * passed to bind, cast to ConstraintLayout.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talnero.helpdesk.R;

public final class ContentBinding implements ViewBinding {
    /**
     * The root of the layout
     */
    private final ConstraintLayout rootLayout;

    public final TextView titleText;

    public final Button actionButton;

    public final CardView cardView;

    public final TextView subtitleText;

    public final ImageView startIcon;

    public final ImageView endIcon;

    /**
     * Holds the same object as the root view, not a separate child found by id.
     */
    public final ConstraintLayout container;

    public final Button secondaryButton;

    private ContentBinding(ConstraintLayout rootLayout, TextView titleText, Button actionButton, CardView cardView, TextView subtitleText, ImageView startIcon, ImageView endIcon, ConstraintLayout container, Button secondaryButton) {
        this.rootLayout = rootLayout;
        this.titleText = titleText;
        this.actionButton = actionButton;
        this.cardView = cardView;
        this.subtitleText = subtitleText;
        this.startIcon = startIcon;
        this.endIcon = endIcon;
        this.container = container;
        this.secondaryButton = secondaryButton;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootLayout;
    }

    /**
     * The view must be a ConstraintLayout. Any other type fails with a ClassCastException, but
     * only after the six lookups before secondary_button have all succeeded; an earlier missing
     * child gives the NullPointerException below instead.
     */
    public static ContentBinding bind(View view) {
        // Set before each lookup, so that when a lookup returns null and control falls out of the
        // block, it still holds the id that failed.
        int id;
        missingId:
        {
            id = R.id.title_text;
            TextView titleText = ViewBindings.findChildViewById(view, id);
            if (titleText != null) {
                id = R.id.action_button;
                Button actionButton = ViewBindings.findChildViewById(view, id);
                if (actionButton != null) {
                    id = R.id.card_view;
                    CardView cardView = ViewBindings.findChildViewById(view, id);
                    if (cardView != null) {
                        id = R.id.subtitle_text;
                        TextView subtitleText = ViewBindings.findChildViewById(view, id);
                        if (subtitleText != null) {
                            id = R.id.start_icon;
                            ImageView startIcon = ViewBindings.findChildViewById(view, id);
                            if (startIcon != null) {
                                id = R.id.end_icon;
                                ImageView endIcon = ViewBindings.findChildViewById(view, id);
                                if (endIcon != null) {
                                    // The root itself serves as the container; no lookup by id is
                                    // done for it.
                                    ConstraintLayout constraintLayout = (ConstraintLayout) view;
                                    id = R.id.secondary_button;
                                    Button secondaryButton = ViewBindings.findChildViewById(view, id);
                                    if (secondaryButton != null) {
                                        return new ContentBinding((ConstraintLayout) view, titleText, actionButton, cardView, subtitleText, startIcon, endIcon, constraintLayout, secondaryButton);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Turns the numeric id into its full resource name. For example, if title_text and
        // action_button are found but card_view is not, id still holds R.id.card_view, and the
        // message ends with a name of the form package:id/card_view.
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
