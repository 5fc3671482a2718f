/*
 * Binds the frame layout resource, whose root view is itself the FrameLayout, so root and frame
 * hold the same object and no child lookups are needed.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.viewbinding.ViewBinding;

import com.talnero.helpdesk.R;

public final class FrameLayoutBinding implements ViewBinding {
    public final FrameLayout frame;
    private final FrameLayout root;

    private FrameLayoutBinding(FrameLayout root, FrameLayout frame) {
        this.root = root;
        this.frame = frame;
    }

    public static FrameLayoutBinding bind(View view) {
        // Only null is checked; a view that is not a FrameLayout fails at the cast with
        // ClassCastException.
        if (view != null) {
            FrameLayout frameLayout = (FrameLayout) view;
            return new FrameLayoutBinding(frameLayout, frameLayout);
        }
        throw new NullPointerException("rootView");
    }

    public static FrameLayoutBinding inflate(LayoutInflater layoutInflater) {
        // No parent and no attaching, so the inflated view gets no parent layout params.
        return inflate(layoutInflater, null, false);
    }

    public static FrameLayoutBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        View inflatedView = layoutInflater.inflate(R.layout.layout_frame, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflatedView);
        }
        return bind(inflatedView);
    }

    @Override
    public FrameLayout getRoot() {
        return this.root;
    }
}
