/*
 * Binds a list layout that has a RecyclerView, a ProgressBar and a nested section wrapped in a
 * ToolbarBinding. bind finds the three children by ID and throws a NullPointerException naming the
 * first that is absent. It then binds the section through ToolbarBinding.bind, which runs its own
 * lookups, and casts the top view to LinearLayout. That top view is stored as both the private
 * root and container. The inflate overloads create the tree and call bind.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class RecyclerProgressBinding2 implements ViewBinding {

    private final LinearLayout rootLayout;

    public final RecyclerView recyclerView;
    public final ProgressBar progressBar;
    /**
     * A nested binding over one section. Its widgets are reached through ToolbarBinding's fields.
     */
    public final ToolbarBinding summary;
    public final LinearLayout container;

    private RecyclerProgressBinding2(
        LinearLayout rootLayout,
        RecyclerView recyclerView,
        ProgressBar progressBar,
        ToolbarBinding summary,
        LinearLayout container
    ) {
        this.rootLayout = rootLayout;
        this.recyclerView = recyclerView;
        this.progressBar = progressBar;
        this.summary = summary;
        this.container = container;
    }

    /**
     * The summary section is found as a plain View and then bound, so a view missing inside it
     * throws from ToolbarBinding.bind rather than from here.
     */
    public static RecyclerProgressBinding2 bind(View view) {
        RecyclerView recyclerView = ViewBindings.findChildViewById(view, 2131297054);
        if (recyclerView == null) {
            String resourceName = view.getResources().getResourceName(2131297054);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }

        ProgressBar progressBar = ViewBindings.findChildViewById(view, 2131297346);
        if (progressBar == null) {
            String resourceName = view.getResources().getResourceName(2131297346);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }

        View summary = ViewBindings.findChildViewById(view, 2131297759);
        if (summary == null) {
            String resourceName = view.getResources().getResourceName(2131297759);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }

        ToolbarBinding summaryBinding = ToolbarBinding.bind(summary);

        LinearLayout root = (LinearLayout) view;

        // root is passed as both rootLayout and container.
        return new RecyclerProgressBinding2(root, recyclerView, progressBar, summaryBinding, root);
    }

    public static RecyclerProgressBinding2 inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The inflater never attaches. When attachToRoot is true the view is added to parent, which
     * must then be non-null, before bind runs.
     */
    public static RecyclerProgressBinding2 inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToRoot) {
        View view = inflater.inflate(2131492937, parent, false);
        if (attachToRoot) {
            parent.addView(view);
        }
        return bind(view);
    }

    @Override
    public LinearLayout getRoot() {
        return rootLayout;
    }
}
