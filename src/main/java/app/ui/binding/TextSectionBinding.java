/*
 * Binds a LinearLayout-rooted section holding two TextViews, an inner LinearLayout, and nested
 * header and footer sections wrapped by HeaderTextBinding and FooterTextBinding. inflate builds
 * the tree and delegates to bind. bind resolves five children by ID in a fixed order, wrapping the
 * two nested ones as it goes. The first lookup that comes back null ends bind with a
 * NullPointerException naming that view's resource.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class TextSectionBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView titleText;
    /**
     * Found by ID below the root, so it is never the same object as getRoot().
     */
    @NonNull
    public final LinearLayout contentLayout;
    @NonNull
    public final HeaderTextBinding headerSection;
    @NonNull
    public final FooterTextBinding footerSection;
    @NonNull
    public final TextView valueText;

    private TextSectionBinding(@NonNull LinearLayout rootView, @NonNull TextView titleText, @NonNull LinearLayout contentLayout, @NonNull HeaderTextBinding headerSection, @NonNull FooterTextBinding footerSection, @NonNull TextView valueText) {
        this.rootView = rootView;
        this.titleText = titleText;
        this.contentLayout = contentLayout;
        this.headerSection = headerSection;
        this.footerSection = footerSection;
        this.valueText = valueText;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static TextSectionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated without attaching. The following branch attaches it when attachToParent is
        // true, which then requires a non-null parent.
        View root = inflater.inflate(2131493304, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static TextSectionBinding bind(@NonNull View rootView) {
        int id;
        // A failed check breaks to the throw with id holding the ID just tried. If only the value
        // TextView is absent, four lookups and both nested binds succeed before the message names
        // it.
        missingId: {
            id = 2131296661;
            TextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            id = 2131296754;
            LinearLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
            if (contentLayout == null) {
                break missingId;
            }

            id = 2131296789;
            View headerSection = ViewBindings.findChildViewById(rootView, id);
            if (headerSection == null) {
                break missingId;
            }
            // The nested binding is created immediately, so HeaderTextBinding.bind's own checks
            // run before the footer lookup.
            HeaderTextBinding binding_headerSection = HeaderTextBinding.bind(headerSection);

            id = 2131296863;
            View footerSection = ViewBindings.findChildViewById(rootView, id);
            if (footerSection == null) {
                break missingId;
            }
            FooterTextBinding binding_footerSection = FooterTextBinding.bind(footerSection);

            id = 2131297189;
            TextView valueText = ViewBindings.findChildViewById(rootView, id);
            if (valueText == null) {
                break missingId;
            }

            return new TextSectionBinding((LinearLayout) rootView, titleText, contentLayout,
                    binding_headerSection, binding_footerSection, valueText);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
