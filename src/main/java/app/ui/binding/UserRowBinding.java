/*
 * Binds the views of a user row into public final fields: containers, text views, an image, a
 * progress bar and a UserAvatarView. bind looks up thirteen required children by ID in a fixed
 * order, casts the top view to LinearLayout partway through, and throws a NullPointerException
 * naming the first absent ID. The top view is kept both as the private root and as
 * statusContainer. No inflate method is offered, so callers must inflate or otherwise obtain the
 * row's view tree themselves and pass its top view to bind.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talnero.helpdesk.ui.common.view.UserAvatarView;

public final class UserRowBinding implements ViewBinding {

    /**
     * Returned by getRoot; statusContainer holds the same object.
     */
    private final LinearLayout rootLayout;

    public final LinearLayout headerLayout;
    public final LinearLayout avatarContainer;
    public final ImageView avatarImage;
    public final LinearLayout nameContainer;
    public final TextView nameText;
    public final LinearLayout detailContainer;
    public final UserAvatarView avatarView;
    /**
     * Not found by ID. bind passes the top view here, so it equals getRoot().
     */
    public final LinearLayout statusContainer;
    public final TextView statusText;
    public final LinearLayout progressContainer;
    public final ProgressBar progressBar;
    public final TextView countText;
    public final LinearLayout footerContainer;
    public final TextView footerText;

    /**
     * Called only from bind. Every argument is non-null, and the ninth is the top view.
     */
    private UserRowBinding(
        LinearLayout rootLayout,
        LinearLayout headerLayout,
        LinearLayout avatarContainer,
        ImageView avatarImage,
        LinearLayout nameContainer,
        TextView nameText,
        LinearLayout detailContainer,
        UserAvatarView avatarView,
        LinearLayout statusContainer,
        TextView statusText,
        LinearLayout progressContainer,
        ProgressBar progressBar,
        TextView countText,
        LinearLayout footerContainer,
        TextView footerText
    ) {
        this.rootLayout = rootLayout;
        this.headerLayout = headerLayout;
        this.avatarContainer = avatarContainer;
        this.avatarImage = avatarImage;
        this.nameContainer = nameContainer;
        this.nameText = nameText;
        this.detailContainer = detailContainer;
        this.avatarView = avatarView;
        this.statusContainer = statusContainer;
        this.statusText = statusText;
        this.progressContainer = progressContainer;
        this.progressBar = progressBar;
        this.countText = countText;
        this.footerContainer = footerContainer;
        this.footerText = footerText;
    }

    /**
     * The given view must be the top of a user row, because there is no inflate path that supplies
     * one. Lookups stop at the first absent child. A top view that is not a LinearLayout throws
     * ClassCastException after the first seven lookups and before the remaining six.
     */
    public static UserRowBinding bind(View view) {
        LinearLayout headerLayout = ViewBindings.findChildViewById(view, 2131296315);
        if (headerLayout == null) {
            String resourceName = view.getResources().getResourceName(2131296315);
            // getResourceName turns the numeric ID into its package:type/entry name for the
            // message.
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }

        LinearLayout avatarContainer = ViewBindings.findChildViewById(view, 2131296327);
        if (avatarContainer == null) {
            String resourceName = view.getResources().getResourceName(2131296327);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }

        ImageView avatarImage = ViewBindings.findChildViewById(view, 2131296792);
        if (avatarImage == null) {
            String resourceName = view.getResources().getResourceName(2131296792);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }

        LinearLayout nameContainer = ViewBindings.findChildViewById(view, 2131297234);
        if (nameContainer == null) {
            String resourceName = view.getResources().getResourceName(2131297234);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }

        TextView nameText = ViewBindings.findChildViewById(view, 2131297236);
        if (nameText == null) {
            String resourceName = view.getResources().getResourceName(2131297236);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }

        LinearLayout detailContainer = ViewBindings.findChildViewById(view, 2131297237);
        if (detailContainer == null) {
            String resourceName = view.getResources().getResourceName(2131297237);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }

        // avatarView is typed as UserAvatarView, so the view under this ID must be of that class
        // or a subclass for the assignment to succeed.
        UserAvatarView avatarView = ViewBindings.findChildViewById(view, 2131297239);
        if (avatarView == null) {
            String resourceName = view.getResources().getResourceName(2131297239);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }

        // This cast runs between the seventh and eighth lookups, so its failure hides any later
        // missing child.
        LinearLayout root = (LinearLayout) view;

        TextView statusText = ViewBindings.findChildViewById(view, 2131297245);
        if (statusText == null) {
            String resourceName = view.getResources().getResourceName(2131297245);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }

        LinearLayout progressContainer = ViewBindings.findChildViewById(view, 2131297246);
        if (progressContainer == null) {
            String resourceName = view.getResources().getResourceName(2131297246);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }

        // The progress bar is checked after the progress container, and both are required even
        // though they are separate fields.
        ProgressBar progressBar = ViewBindings.findChildViewById(view, 2131297232);
        if (progressBar == null) {
            String resourceName = view.getResources().getResourceName(2131297232);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }

        TextView countText = ViewBindings.findChildViewById(view, 2131297249);
        if (countText == null) {
            String resourceName = view.getResources().getResourceName(2131297249);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }

        LinearLayout footerContainer = ViewBindings.findChildViewById(view, 2131297250);
        if (footerContainer == null) {
            String resourceName = view.getResources().getResourceName(2131297250);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }

        TextView footerText = ViewBindings.findChildViewById(view, 2131297558);
        if (footerText == null) {
            String resourceName = view.getResources().getResourceName(2131297558);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }

        // root is passed as the first argument and again in the ninth position, which becomes
        // statusContainer.
        return new UserRowBinding(
            root,
            headerLayout,
            avatarContainer,
            avatarImage,
            nameContainer,
            nameText,
            detailContainer,
            avatarView,
            root,
            statusText,
            progressContainer,
            progressBar,
            countText,
            footerContainer,
            footerText
        );
    }

    @Override
    public LinearLayout getRoot() {
        return rootLayout;
    }
}
