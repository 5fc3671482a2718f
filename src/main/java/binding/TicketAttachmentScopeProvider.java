/*
 * The root view itself is the lockable scroll view, and the Flutter container is found inside it
 * by id. inflate never lets the inflater attach the view. It adds the view to the parent itself
 * when asked, then binds it.
 */
package binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.viewbinding.ViewBinding;

import com.talnero.helpdesk.R;
import com.talnero.helpdesk.ui.common.view.LockableNestedScrollView;

/** View binding of fragment_approval_chains: the scroll view and the Flutter container in it. */
public final class TicketAttachmentScopeProvider implements ViewBinding {
    public final LockableNestedScrollView nestedScrollView;
    public final FrameLayout flutterContainer;

    private TicketAttachmentScopeProvider(LockableNestedScrollView nestedScrollView, FrameLayout flutterContainer) {
        this.nestedScrollView = nestedScrollView;
        this.flutterContainer = flutterContainer;
    }

    public static TicketAttachmentScopeProvider bind(View view) {
        // The cast throws if the root is not a LockableNestedScrollView; findViewById gives null
        // if the container id is absent.
        return new TicketAttachmentScopeProvider((LockableNestedScrollView) view, view.findViewById(R.id.flutter_container));
    }

    public static TicketAttachmentScopeProvider inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so that the call returns the layout root rather than the parent.
        View view = inflater.inflate(R.layout.fragment_approval_chains, parent, false);
        if (attachToParent) {
            // parent must be non-null when attachToParent is true.
            parent.addView(view);
        }
        return bind(view);
    }

    @Override
    public LockableNestedScrollView getRoot() {
        // The scroll view is the root, so this returns the bound view itself.
        return nestedScrollView;
    }
}
