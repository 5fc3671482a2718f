/*
 * Binds an already-inflated LinearLayout-rooted view tree holding two ImageViews, an inner
 * LinearLayout, an FSRecyclerView and a TextView. bind casts the root first, then resolves the
 * five children by ID in order, and returns the binding only when all are found. Otherwise it
 * throws a NullPointerException naming the first missing view. Callers inflate the layout
 * themselves before calling bind.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talnero.helpdesk.ui.common.view.FSRecyclerView;

public final class RecyclerListBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * Same object as the root, set by the cast at the start of bind.
     */
    @NonNull
    public final LinearLayout contentLayout;
    @NonNull
    public final ImageView avatarImage;
    @NonNull
    public final LinearLayout containerLayout;
    @NonNull
    public final ImageView iconImage;
    @NonNull
    public final FSRecyclerView recyclerView;
    @NonNull
    public final TextView titleText;

    private RecyclerListBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout contentLayout, @NonNull ImageView avatarImage, @NonNull LinearLayout containerLayout, @NonNull ImageView iconImage, @NonNull FSRecyclerView recyclerView, @NonNull TextView titleText) {
        this.rootView = rootView;
        this.contentLayout = contentLayout;
        this.avatarImage = avatarImage;
        this.containerLayout = containerLayout;
        this.iconImage = iconImage;
        this.recyclerView = recyclerView;
        this.titleText = titleText;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static RecyclerListBinding bind(@NonNull View rootView) {
        // The cast runs before any lookup, so a root that is not a LinearLayout fails with
        // ClassCastException before the missing-view checks start.
        LinearLayout contentLayout = (LinearLayout) rootView;

        int id;
        missingId: {
            id = 2131296803;
            ImageView avatarImage = ViewBindings.findChildViewById(rootView, id);
            if (avatarImage == null) {
                break missingId;
            }

            id = 2131296903;
            LinearLayout containerLayout = ViewBindings.findChildViewById(rootView, id);
            if (containerLayout == null) {
                break missingId;
            }

            id = 2131296935;
            ImageView iconImage = ViewBindings.findChildViewById(rootView, id);
            if (iconImage == null) {
                break missingId;
            }

            id = 2131297276;
            // findChildViewById returns whatever view carries this ID. Assigning it to
            // FSRecyclerView adds an implicit cast, so a view of another type here throws
            // ClassCastException.
            FSRecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            id = 2131297737;
            TextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            return new RecyclerListBinding((LinearLayout) rootView, contentLayout, avatarImage,
                    containerLayout, iconImage, recyclerView, titleText);
        }
        // Reached only through a break, with id naming the view whose lookup returned null.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
