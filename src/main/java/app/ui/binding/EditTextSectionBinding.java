/*
 * Exposes the views of a LinearLayout-rooted form section: one EditText and nested header and
 * footer sections wrapped by HeaderTextBinding and FooterTextBinding. inflate creates the tree and
 * defers to bind. bind resolves the EditText, then the header, then the footer, and throws a
 * NullPointerException naming the first one it cannot find.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class EditTextSectionBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final EditText inputText;
    /**
     * Holds the same EditText object as inputText, because the constructor assigns one argument to
     * both fields.
     */
    @NonNull
    public final EditText editText;
    @NonNull
    public final HeaderTextBinding headerSection;
    @NonNull
    public final FooterTextBinding footerSection;

    private EditTextSectionBinding(@NonNull LinearLayout rootView, @NonNull EditText inputText, @NonNull HeaderTextBinding headerSection, @NonNull FooterTextBinding footerSection) {
        this.rootView = rootView;
        this.inputText = inputText;
        this.editText = inputText;
        this.headerSection = headerSection;
        this.footerSection = footerSection;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static EditTextSectionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflation never attaches on its own. The branch below adds root to parent when asked, so
        // parent must not be null in that case.
        View root = inflater.inflate(2131493308, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static EditTextSectionBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = 2131296795;
            EditText inputText = ViewBindings.findChildViewById(rootView, id);
            if (inputText == null) {
                break missingId;
            }

            id = 2131296957;
            View headerSection = ViewBindings.findChildViewById(rootView, id);
            if (headerSection == null) {
                break missingId;
            }
            // The header is wrapped right after its lookup, so any failure inside
            // HeaderTextBinding.bind surfaces before the footer is searched for.
            HeaderTextBinding binding_headerSection = HeaderTextBinding.bind(headerSection);

            id = 2131296959;
            View footerSection = ViewBindings.findChildViewById(rootView, id);
            if (footerSection == null) {
                break missingId;
            }
            FooterTextBinding binding_footerSection = FooterTextBinding.bind(footerSection);

            // Only reached when all three lookups succeed. The root itself must be a LinearLayout
            // for this cast to pass.
            return new EditTextSectionBinding((LinearLayout) rootView, inputText, binding_headerSection,
                    binding_footerSection);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
