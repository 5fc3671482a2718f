/*
 * Binds a form screen whose top view is a CoordinatorLayout. Each of ten required children is
 * found by resource ID, among them a Material ChipGroup, an EditText, a ProgressBar, a ScrollView
 * and a RecyclerView. bind performs every lookup before casting the top view, and stops with a
 * NullPointerException that names the first absent ID. The top view is stored both as the private
 * root and as the public coordinator. Only the three-argument inflate is offered, so callers
 * always state a parent, which may be null, and whether to attach.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.chip.ChipGroup;

public final class ChipFormBinding implements ViewBinding {

    /**
     * Returned by getRoot and also exposed as coordinator.
     */
    private final CoordinatorLayout rootLayout;

    /**
     * All of these public fields except coordinator come from lookups inside the tree. None of
     * them is the top view.
     */
    public final TextView titleText;
    public final LinearLayout headerLayout;
    public final TextView subtitleText;
    public final ChipGroup chipGroup;
    public final TextView emptyText;
    public final ProgressBar progressBar;
    public final ScrollView scrollView;
    public final LinearLayout formLayout;
    public final EditText inputText;
    public final RecyclerView recyclerView;
    /**
     * The top view, the same object getRoot returns.
     */
    public final CoordinatorLayout coordinator;

    /**
     * Private, so a ChipFormBinding can only come from bind, where each argument was checked for
     * null.
     */
    private ChipFormBinding(
        CoordinatorLayout rootLayout,
        TextView titleText,
        LinearLayout headerLayout,
        TextView subtitleText,
        ChipGroup chipGroup,
        TextView emptyText,
        ProgressBar progressBar,
        ScrollView scrollView,
        LinearLayout formLayout,
        EditText inputText,
        RecyclerView recyclerView,
        CoordinatorLayout coordinator
    ) {
        this.rootLayout = rootLayout;
        this.titleText = titleText;
        this.headerLayout = headerLayout;
        this.subtitleText = subtitleText;
        this.chipGroup = chipGroup;
        this.emptyText = emptyText;
        this.progressBar = progressBar;
        this.scrollView = scrollView;
        this.formLayout = formLayout;
        this.inputText = inputText;
        this.recyclerView = recyclerView;
        this.coordinator = coordinator;
    }

    /**
     * The given view must be the top of this form layout. The ten lookups run in a fixed order,
     * and each missing child throws at once, so later children are not examined. A top view that
     * is not a CoordinatorLayout throws ClassCastException only after every child was found.
     */
    public static ChipFormBinding bind(View view) {
        TextView titleText = ViewBindings.findChildViewById(view, 2131296544);
        if (titleText == null) {
            String resourceName = view.getResources().getResourceName(2131296544);
            // concat attaches the package:type/entry name returned by getResourceName to the fixed
            // message.
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }

        LinearLayout headerLayout = ViewBindings.findChildViewById(view, 2131296579);
        if (headerLayout == null) {
            String resourceName = view.getResources().getResourceName(2131296579);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }

        TextView subtitleText = ViewBindings.findChildViewById(view, 2131296736);
        if (subtitleText == null) {
            String resourceName = view.getResources().getResourceName(2131296736);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }

        ChipGroup chipGroup = ViewBindings.findChildViewById(view, 2131296867);
        if (chipGroup == null) {
            String resourceName = view.getResources().getResourceName(2131296867);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }

        TextView emptyText = ViewBindings.findChildViewById(view, 2131297273);
        if (emptyText == null) {
            String resourceName = view.getResources().getResourceName(2131297273);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }

        ProgressBar progressBar = ViewBindings.findChildViewById(view, 2131297348);
        if (progressBar == null) {
            String resourceName = view.getResources().getResourceName(2131297348);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }

        // scrollView and recyclerView are independent lookups, and neither is required to sit
        // inside the other for bind to succeed.
        ScrollView scrollView = ViewBindings.findChildViewById(view, 2131297460);
        if (scrollView == null) {
            String resourceName = view.getResources().getResourceName(2131297460);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }

        LinearLayout formLayout = ViewBindings.findChildViewById(view, 2131297470);
        if (formLayout == null) {
            String resourceName = view.getResources().getResourceName(2131297470);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }

        EditText inputText = ViewBindings.findChildViewById(view, 2131297473);
        if (inputText == null) {
            String resourceName = view.getResources().getResourceName(2131297473);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }

        RecyclerView recyclerView = ViewBindings.findChildViewById(view, 2131297504);
        if (recyclerView == null) {
            String resourceName = view.getResources().getResourceName(2131297504);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }

        // The cast is the last step, after every child lookup.
        CoordinatorLayout root = (CoordinatorLayout) view;

        // root fills both the first and the last slot, giving rootLayout and coordinator the same
        // value.
        return new ChipFormBinding(
            root,
            titleText,
            headerLayout,
            subtitleText,
            chipGroup,
            emptyText,
            progressBar,
            scrollView,
            formLayout,
            inputText,
            recyclerView,
            root
        );
    }

    /**
     * The inflater never attaches the view; parent only supplies layout params for the root. When
     * attachToRoot is true the view is added to parent before bind, and parent must be non-null.
     */
    public static ChipFormBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToRoot) {
        View view = inflater.inflate(2131493272, parent, false);
        if (attachToRoot) {
            parent.addView(view);
        }
        return bind(view);
    }

    @Override
    public CoordinatorLayout getRoot() {
        return rootLayout;
    }
}
