/*
 * Binds the icon, animation, title and subtitle views of the linear layout resource to typed
 * fields; bind resolves each required child by id, and inflate creates the layout first. root and
 * rootView both refer to the passed view.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;

import com.talnero.helpdesk.R;

public final class LinearLayoutBinding implements ViewBinding {
    public final LottieAnimationView animation;
    public final ImageView icon;
    private final LinearLayout root;
    public final LinearLayout rootView;
    public final TextView subtitleView;
    public final TextView titleView;

    private LinearLayoutBinding(LinearLayout root, LinearLayout rootView, ImageView icon, LottieAnimationView animation, TextView titleView, TextView subtitleView) {
        this.root = root;
        this.rootView = rootView;
        this.icon = icon;
        this.animation = animation;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
    }

    public static LinearLayoutBinding bind(View view) {
        // The cast comes before any lookup, so a view that is not a LinearLayout throws
        // ClassCastException before any id is checked.
        LinearLayout rootView = (LinearLayout) view;
        int i = R.id.icon;
        // Lookups run icon, animation, title, subtitle; i keeps the id last tried, so the
        // exception below names the first one missing.
        ImageView icon = (ImageView) ViewBindings.findChildViewById(view, i);
        if (icon != null) {
            i = R.id.animation;
            LottieAnimationView animation = (LottieAnimationView) ViewBindings.findChildViewById(view, i);
            if (animation != null) {
                i = R.id.title;
                TextView titleView = (TextView) ViewBindings.findChildViewById(view, i);
                if (titleView != null) {
                    i = R.id.subtitle;
                    TextView subtitleView = (TextView) ViewBindings.findChildViewById(view, i);
                    if (subtitleView != null) {
                        return new LinearLayoutBinding((LinearLayout) view, rootView, icon, animation, titleView, subtitleView);
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    public static LinearLayoutBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        // Inflates with attachToRoot false to take the parent's layout params, then adds the view
        // by hand only when asked; that path needs a non-null viewGroup.
        View inflatedView = layoutInflater.inflate(R.layout.layout_linear, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflatedView);
        }
        return bind(inflatedView);
    }

    @Override
    public LinearLayout getRoot() {
        return this.root;
    }
}
