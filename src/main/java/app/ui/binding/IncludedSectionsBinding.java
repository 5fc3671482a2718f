/*
 * Binds a LinearLayout-rooted layout made of a header section, a footer section and an inner
 * LinearLayout. bind finds the header and footer views by ID and wraps each in its own binding
 * class, then finds the inner layout. The first null lookup makes it throw a NullPointerException
 * carrying that view's resource name. inflate just builds the tree from a layout resource and
 * calls bind.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class IncludedSectionsBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final HeaderTextBinding headerSection;
    @NonNull
    public final FooterTextBinding footerSection;
    /**
     * Found by ID as a descendant, so it is a different view from the root returned by getRoot.
     */
    @NonNull
    public final LinearLayout contentLayout;

    private IncludedSectionsBinding(@NonNull LinearLayout rootView, @NonNull HeaderTextBinding headerSection, @NonNull FooterTextBinding footerSection, @NonNull LinearLayout contentLayout) {
        this.rootView = rootView;
        this.headerSection = headerSection;
        this.footerSection = footerSection;
        this.contentLayout = contentLayout;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static IncludedSectionsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false keeps inflate from attaching. The explicit addView below does that only
        // when attachToParent is true.
        View root = inflater.inflate(2131493305, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static IncludedSectionsBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = 2131296957;
            View headerSection = ViewBindings.findChildViewById(rootView, id);
            if (headerSection == null) {
                break missingId;
            }
            HeaderTextBinding binding_headerSection = HeaderTextBinding.bind(headerSection);

            id = 2131296959;
            View footerSection = ViewBindings.findChildViewById(rootView, id);
            if (footerSection == null) {
                break missingId;
            }
            // FooterTextBinding.bind runs its own checks on this view before the inner layout is
            // searched for.
            FooterTextBinding binding_footerSection = FooterTextBinding.bind(footerSection);

            id = 2131297185;
            LinearLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
            if (contentLayout == null) {
                break missingId;
            }

            return new IncludedSectionsBinding((LinearLayout) rootView, binding_headerSection,
                    binding_footerSection, contentLayout);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
