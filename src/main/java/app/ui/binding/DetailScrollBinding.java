/*
 * Binds a scrolling detail screen whose top view is a NestedScrollView. Five plain children are
 * found by ID, and four sub-sections are each found as a plain View and wrapped in their own
 * binding. bind finds each section view, checks it for null, and then calls that section binding's
 * bind. That call runs its own lookups inside the section and can throw for a view absent there.
 * The result gives callers direct fields for the text views and container, and nested binding
 * objects for the sections. Unlike most of the other bindings in this package, the top view is
 * kept only once, as the private root.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class DetailScrollBinding implements ViewBinding {

    /**
     * Returned by getRoot. No public field points to the top view.
     */
    private final NestedScrollView rootLayout;

    public final TextView titleText;
    public final TextView subtitleText;
    public final TextView summaryText;
    public final FrameLayout container;
    /**
     * These four section fields each wrap one subtree. Their widgets are reached through the
     * nested binding's own fields.
     */
    public final ProfileMenuBinding headerSection;
    public final SecondaryMenuBinding bodySection;
    public final DetailMenuBinding footerSection;
    public final TextView countText;
    public final ToolbarBinding infoSection;

    /**
     * Called only from bind, once every plain view and nested binding has been built.
     */
    private DetailScrollBinding(
        NestedScrollView rootLayout,
        TextView titleText,
        TextView subtitleText,
        TextView summaryText,
        FrameLayout container,
        ProfileMenuBinding headerSection,
        SecondaryMenuBinding bodySection,
        DetailMenuBinding footerSection,
        TextView countText,
        ToolbarBinding infoSection
    ) {
        this.rootLayout = rootLayout;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.summaryText = summaryText;
        this.container = container;
        this.headerSection = headerSection;
        this.bodySection = bodySection;
        this.footerSection = footerSection;
        this.countText = countText;
        this.infoSection = infoSection;
    }

    /**
     * Plain children and sections are resolved in one fixed order, and the first failure ends the
     * call. A missing section view throws here with its resource name. A missing view inside a
     * section throws from that section binding's bind instead.
     */
    public static DetailScrollBinding bind(View view) {
        TextView titleText = ViewBindings.findChildViewById(view, 2131296426);
        if (titleText == null) {
            String resourceName = view.getResources().getResourceName(2131296426);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }

        TextView subtitleText = ViewBindings.findChildViewById(view, 2131296567);
        if (subtitleText == null) {
            String resourceName = view.getResources().getResourceName(2131296567);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }

        TextView summaryText = ViewBindings.findChildViewById(view, 2131296655);
        if (summaryText == null) {
            String resourceName = view.getResources().getResourceName(2131296655);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }

        FrameLayout container = ViewBindings.findChildViewById(view, 2131296788);
        if (container == null) {
            String resourceName = view.getResources().getResourceName(2131296788);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }

        // The section is looked up as a plain View, because its type is fixed by the nested layout
        // and not by this one.
        View headerSectionView = ViewBindings.findChildViewById(view, 2131296990);
        if (headerSectionView == null) {
            String resourceName = view.getResources().getResourceName(2131296990);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }

        // ProfileMenuBinding.bind searches only below headerSectionView, so its IDs are resolved
        // inside that section.
        ProfileMenuBinding headerSection = ProfileMenuBinding.bind(headerSectionView);

        View bodySectionView = ViewBindings.findChildViewById(view, 2131296991);
        if (bodySectionView == null) {
            String resourceName = view.getResources().getResourceName(2131296991);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }

        // SecondaryMenuBinding.bind does its own lookups below bodySectionView, and a failure
        // there propagates from this call.
        SecondaryMenuBinding bodySection = SecondaryMenuBinding.bind(bodySectionView);

        View footerSectionView = ViewBindings.findChildViewById(view, 2131296992);
        if (footerSectionView == null) {
            String resourceName = view.getResources().getResourceName(2131296992);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }

        // DetailMenuBinding.bind runs its own lookups under the footer view, and a failure there
        // propagates.
        DetailMenuBinding footerSection = DetailMenuBinding.bind(footerSectionView);

        TextView countText = ViewBindings.findChildViewById(view, 2131297710);
        if (countText == null) {
            String resourceName = view.getResources().getResourceName(2131297710);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }

        // The same resource ID is bound with ToolbarBinding in RecyclerProgressBinding2. Both
        // layouts therefore contain a section under this ID with the structure ToolbarBinding
        // expects.
        View infoSectionView = ViewBindings.findChildViewById(view, 2131297759);
        if (infoSectionView == null) {
            String resourceName = view.getResources().getResourceName(2131297759);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }

        ToolbarBinding infoSection = ToolbarBinding.bind(infoSectionView);

        // The cast comes after every section has been bound. A top view of another type fails only
        // once all nested lookups have passed.
        NestedScrollView root = (NestedScrollView) view;

        return new DetailScrollBinding(
            root,
            titleText,
            subtitleText,
            summaryText,
            container,
            headerSection,
            bodySection,
            footerSection,
            countText,
            infoSection
        );
    }

    /**
     * Inflates with no parent, so nothing is attached and the root's layout params are not taken
     * from a container.
     */
    public static DetailScrollBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static DetailScrollBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToRoot) {
        // false keeps the inflater from attaching. Attaching is done below when attachToRoot is
        // true, and then parent must not be null.
        View view = inflater.inflate(2131493274, parent, false);
        if (attachToRoot) {
            parent.addView(view);
        }
        // bind also binds the four nested sections of the freshly inflated tree.
        return bind(view);
    }

    @Override
    public NestedScrollView getRoot() {
        return rootLayout;
    }
}
