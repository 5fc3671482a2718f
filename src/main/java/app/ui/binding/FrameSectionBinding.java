/*
 * Binds a LinearLayout-rooted layout containing two FrameLayouts and a nested section wrapped by
 * ToolbarBinding. inflate builds the tree and hands it to bind. bind looks up the frames and the
 * nested section by ID in order and reuses the root as contentLayout. It throws a
 * NullPointerException naming the first ID it cannot resolve.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FrameSectionBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final FrameLayout firstFrame;
    @NonNull
    public final FrameLayout secondFrame;
    /**
     * Refers to the same object as the root returned by getRoot, not to a child view.
     */
    @NonNull
    public final LinearLayout contentLayout;
    @NonNull
    public final ToolbarBinding footerSection;

    private FrameSectionBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout firstFrame, @NonNull FrameLayout secondFrame, @NonNull LinearLayout contentLayout, @NonNull ToolbarBinding footerSection) {
        this.rootView = rootView;
        this.firstFrame = firstFrame;
        this.secondFrame = secondFrame;
        this.contentLayout = contentLayout;
        this.footerSection = footerSection;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FrameSectionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(2131493043, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FrameSectionBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = 2131296409;
            FrameLayout firstFrame = ViewBindings.findChildViewById(rootView, id);
            if (firstFrame == null) {
                break missingId;
            }

            id = 2131296791;
            FrameLayout secondFrame = ViewBindings.findChildViewById(rootView, id);
            if (secondFrame == null) {
                break missingId;
            }

            // No lookup here: the root is cast and reused. So id keeps the secondFrame ID, and
            // this step cannot trigger the missing-view throw.
            LinearLayout contentLayout = (LinearLayout) rootView;

            id = 2131297759;
            View footerSection = ViewBindings.findChildViewById(rootView, id);
            if (footerSection == null) {
                break missingId;
            }
            // The view found under the footerSection name is wrapped by ToolbarBinding.bind, which
            // is why the field's type is ToolbarBinding.
            ToolbarBinding binding_footerSection = ToolbarBinding.bind(footerSection);

            return new FrameSectionBinding((LinearLayout) rootView, firstFrame, secondFrame,
                    contentLayout, binding_footerSection);
        }
        // getResourceName turns the failing numeric ID into a readable resource name for the
        // exception message.
        throw new NullPointerException("Missing required view with ID: ".concat((rootView.getResources().getResourceName(id))));
    }
}
