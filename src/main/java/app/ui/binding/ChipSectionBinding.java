/*
 * Wraps a LinearLayout-rooted view tree and exposes its ChipGroup plus two nested sections as
 * HeaderTextBinding and FooterTextBinding. inflate builds the tree from a layout resource and
 * passes it to bind. bind finds each required child by ID in a fixed order and constructs the
 * binding only after all of them are found. The first lookup that returns null ends the search and
 * raises a NullPointerException naming that view's resource.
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

import com.google.android.material.chip.ChipGroup;

public final class ChipSectionBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ChipGroup chipGroup;
    @NonNull
    public final HeaderTextBinding headerSection;
    @NonNull
    public final FooterTextBinding footerSection;

    private ChipSectionBinding(@NonNull LinearLayout rootView, @NonNull ChipGroup chipGroup, @NonNull HeaderTextBinding headerSection, @NonNull FooterTextBinding footerSection) {
        this.rootView = rootView;
        this.chipGroup = chipGroup;
        this.headerSection = headerSection;
        this.footerSection = footerSection;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ChipSectionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false, so parent only supplies layout params. Attaching happens below,
        // and only when attachToParent is true, in which case parent must be non-null.
        View root = inflater.inflate(2131493307, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ChipSectionBinding bind(@NonNull View rootView) {
        int id;
        // Each failed lookup breaks out of this block to the single throw, with id still holding
        // the ID just tried. If the header lookup returns null, the message names the header, not
        // the ChipGroup.
        missingId: {
            id = 2131296578;
            ChipGroup chipGroup = ViewBindings.findChildViewById(rootView, id);
            if (chipGroup == null) {
                break missingId;
            }

            id = 2131296789;
            View headerSection = ViewBindings.findChildViewById(rootView, id);
            if (headerSection == null) {
                break missingId;
            }
            HeaderTextBinding binding_headerSection = HeaderTextBinding.bind(headerSection);

            id = 2131297011;
            View footerSection = ViewBindings.findChildViewById(rootView, id);
            if (footerSection == null) {
                break missingId;
            }
            FooterTextBinding binding_footerSection = FooterTextBinding.bind(footerSection);

            return new ChipSectionBinding((LinearLayout) rootView, chipGroup, binding_headerSection,
                    binding_footerSection);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
