/*
 * Binds a LinearLayout root holding one required TextView; CoordinatorScreenBinding uses it for
 * its banner child. bind returns the pair, or throws with the label's resource name when the label
 * is missing.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class LinearLabelBinding implements ViewBinding {
    public final TextView label;
    private final LinearLayout rootLayout;

    private LinearLabelBinding(LinearLayout rootLayout, TextView label) {
        this.rootLayout = rootLayout;
        this.label = label;
    }

    public static LinearLabelBinding bind(View view) {
        int id = 2131296422;
        TextView label = (TextView) ViewBindings.findChildViewById(view, id);
        if (label != null) {
            // The root is cast, not searched for, so a root of another class throws
            // ClassCastException.
            return new LinearLabelBinding((LinearLayout) view, label);
        }

        // Reached only when no descendant has the label's ID; the message then carries that ID's
        // resource name.
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @Override
    public LinearLayout getRoot() {
        return rootLayout;
    }
}
