/*
 * Inflates the content_view layout, or wraps one that is already inflated, and exposes typed
 * references to its title and subtitle texts, action and secondary buttons, card view and start
 * and end icons. Both inflate overloads end in bind. bind looks each child up by id in a fixed
 * order and throws a NullPointerException naming the first missing id. The root, returned by
 * getRoot, also serves as the container field.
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

import com.talnero.helpdesk.R;

public final class ContentViewBinding implements ViewBinding {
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
     * Same object as the root view; bind does not search for it by id.
     */
    public final ConstraintLayout container;

    public final Button secondaryButton;

    private ContentViewBinding(ConstraintLayout rootLayout, TextView titleText, Button actionButton,
                               CardView cardView, TextView subtitleText, ImageView startIcon, ImageView endIcon,
                               ConstraintLayout container, Button secondaryButton) {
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
     * Inflates with no parent and without attaching, so the layout parameters declared on the
     * layout's root element are not applied.
     */
    public static ContentViewBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The parent is given to the inflater only so layout parameters can be built; attaching
     * happens afterwards through addView. When attachToParent is true the parent must be non-null,
     * or addView throws a NullPointerException after inflation has already happened.
     */
    public static ContentViewBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.content_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Lookups run in a fixed order and stop at the first missing child. The root must be a
     * ConstraintLayout, and it is cast only after the first six children are found.
     */
    public static ContentViewBinding bind(View rootView) {
        // Set before each lookup so the error after the block names the id that came back null.
        int id;
        missingId:
        {
            id = R.id.title_text;
            TextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText != null) {
                id = R.id.action_button;
                Button actionButton = ViewBindings.findChildViewById(rootView, id);
                if (actionButton != null) {
                    id = R.id.card_view;
                    CardView cardView = ViewBindings.findChildViewById(rootView, id);
                    if (cardView != null) {
                        id = R.id.subtitle_text;
                        TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
                        if (subtitleText != null) {
                            id = R.id.start_icon;
                            ImageView startIcon = ViewBindings.findChildViewById(rootView, id);
                            if (startIcon != null) {
                                id = R.id.end_icon;
                                ImageView endIcon = ViewBindings.findChildViewById(rootView, id);
                                if (endIcon != null) {
                                    ConstraintLayout constraintLayout = (ConstraintLayout) rootView;
                                    id = R.id.secondary_button;
                                    Button secondaryButton = ViewBindings.findChildViewById(rootView, id);
                                    if (secondaryButton != null) {
                                        return new ContentViewBinding((ConstraintLayout) rootView, titleText, actionButton, cardView, subtitleText, startIcon, endIcon, constraintLayout, secondaryButton);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // For example, with every child present except end_icon, id still holds R.id.end_icon, and
        // the thrown message ends with its resource name, of the form package:id/end_icon.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
