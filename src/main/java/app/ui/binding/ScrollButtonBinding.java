/*
 * Binds a LinearLayout-rooted screen with a Button, a FrameLayout, an inner LinearLayout, a
 * ScrollView, a ProgressBar and a nested section wrapped by ToolbarBinding. inflate builds the
 * tree and passes it to bind. bind finds the six children by ID in order, wraps the nested one,
 * and reuses the root as bodyLayout. The first child that cannot be found ends bind with a
 * NullPointerException naming its resource.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ScrollButtonBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final Button actionButton;
    @NonNull
    public final FrameLayout frameContainer;
    /**
     * A child found by ID, distinct from the root; the root itself is exposed as bodyLayout.
     */
    @NonNull
    public final LinearLayout contentLayout;
    @NonNull
    public final ScrollView scrollView;
    @NonNull
    public final ProgressBar progressBar;
    @NonNull
    public final ToolbarBinding toolbarSection;
    /**
     * Same object as rootView, set from the cast root in bind.
     */
    @NonNull
    public final LinearLayout bodyLayout;

    private ScrollButtonBinding(@NonNull LinearLayout rootView, @NonNull Button actionButton, @NonNull FrameLayout frameContainer, @NonNull LinearLayout contentLayout, @NonNull ScrollView scrollView, @NonNull ProgressBar progressBar, @NonNull ToolbarBinding toolbarSection, @NonNull LinearLayout bodyLayout) {
        this.rootView = rootView;
        this.actionButton = actionButton;
        this.frameContainer = frameContainer;
        this.contentLayout = contentLayout;
        this.scrollView = scrollView;
        this.progressBar = progressBar;
        this.toolbarSection = toolbarSection;
        this.bodyLayout = bodyLayout;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ScrollButtonBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Never attached by inflate itself. The branch below adds it to parent only when
        // attachToParent is true, which then needs a non-null parent.
        View root = inflater.inflate(2131493042, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ScrollButtonBinding bind(@NonNull View rootView) {
        int id;
        // Every lookup sets id first, so a break from any check leaves the throw below pointing at
        // the right view. For a layout lacking only the ScrollView, the Button, FrameLayout and
        // inner LinearLayout checks pass and the message names the ScrollView.
        missingId: {
            id = 2131296406;
            Button actionButton = ViewBindings.findChildViewById(rootView, id);
            if (actionButton == null) {
                break missingId;
            }

            id = 2131296787;
            FrameLayout frameContainer = ViewBindings.findChildViewById(rootView, id);
            if (frameContainer == null) {
                break missingId;
            }

            id = 2131296859;
            LinearLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
            if (contentLayout == null) {
                break missingId;
            }

            id = 2131296860;
            ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
            if (scrollView == null) {
                break missingId;
            }

            id = 2131297346;
            ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
            if (progressBar == null) {
                break missingId;
            }

            id = 2131297759;
            View toolbarSection = ViewBindings.findChildViewById(rootView, id);
            if (toolbarSection == null) {
                break missingId;
            }
            // ToolbarBinding.bind runs on the found view before the root is reused below, so its
            // failures come first.
            ToolbarBinding binding_toolbarSection = ToolbarBinding.bind(toolbarSection);

            // No lookup involved, so this step cannot reach the missing-view throw.
            LinearLayout bodyLayout = (LinearLayout) rootView;

            return new ScrollButtonBinding((LinearLayout) rootView, actionButton, frameContainer,
                    contentLayout, scrollView, progressBar, binding_toolbarSection, bodyLayout);
        }
        throw new NullPointerException("Missing required view with ID: ".concat((rootView.getResources().getResourceName(id))));
    }
}
