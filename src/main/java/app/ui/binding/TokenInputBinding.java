/*
 * Binds an already-inflated LinearLayout root holding an FSUserTokenCompleteTextView and a
 * TextView. bind finds both by ID, token input first, and throws a NullPointerException naming the
 * first missing one.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talnero.helpdesk.ui.common.view.FSUserTokenCompleteTextView;

public final class TokenInputBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final FSUserTokenCompleteTextView tokenInput;
    @NonNull
    public final TextView titleText;

    private TokenInputBinding(@NonNull LinearLayout rootView, @NonNull FSUserTokenCompleteTextView tokenInput, @NonNull TextView titleText) {
        this.rootView = rootView;
        this.tokenInput = tokenInput;
        this.titleText = titleText;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static TokenInputBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = 2131297678;
            // The found view is implicitly cast to FSUserTokenCompleteTextView on assignment, so a
            // view of another type under this ID throws ClassCastException.
            FSUserTokenCompleteTextView tokenInput = ViewBindings.findChildViewById(rootView, id);
            if (tokenInput == null) {
                break missingId;
            }

            id = 2131297794;
            TextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            // The root is cast only here, after both lookups succeed, so a non-LinearLayout root
            // fails only once its children are found.
            return new TokenInputBinding((LinearLayout) rootView, tokenInput, titleText);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
