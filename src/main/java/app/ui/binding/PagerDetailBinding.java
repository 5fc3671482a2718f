/*
 * Binds a detail layout built around a pager and a page indicator. The pager and indicator are
 * view classes from other packages, and they are treated here only as typed lookups. bind finds
 * five required children by resource ID, casts the top view to LinearLayout between the fourth and
 * fifth lookup, and throws a NullPointerException naming the first absent ID. The top view is kept
 * both as the private root and as footerLayout. The inflate overloads create the tree from a
 * layout resource and then call bind.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talnero.helpdesk.ui.common.view.FSDetailViewPager;
import com.dorvalin.talnero.viewpagerindicator.CirclePageIndicator;

public final class PagerDetailBinding implements ViewBinding {

    /**
     * Returned by getRoot; footerLayout holds the same object.
     */
    private final LinearLayout rootLayout;

    public final Button actionButton;
    public final LinearLayout contentLayout;
    public final TextView titleText;
    public final CirclePageIndicator pageIndicator;
    /**
     * The top view itself, not a separate footer found by ID.
     */
    public final LinearLayout footerLayout;
    public final FSDetailViewPager pager;

    /**
     * Only bind calls this, after each lookup has returned a non-null view.
     */
    private PagerDetailBinding(
        LinearLayout rootLayout,
        Button actionButton,
        LinearLayout contentLayout,
        TextView titleText,
        CirclePageIndicator pageIndicator,
        LinearLayout footerLayout,
        FSDetailViewPager pager
    ) {
        this.rootLayout = rootLayout;
        this.actionButton = actionButton;
        this.contentLayout = contentLayout;
        this.titleText = titleText;
        this.pageIndicator = pageIndicator;
        this.footerLayout = footerLayout;
        this.pager = pager;
    }

    /**
     * The title lookup uses the same ID as the card bindings in this package. The cast of the top
     * view happens before the pager lookup, so a wrong top type is reported even if the pager is
     * absent.
     */
    public static PagerDetailBinding bind(View view) {
        Button actionButton = ViewBindings.findChildViewById(view, 2131296515);
        if (actionButton == null) {
            String resourceName = view.getResources().getResourceName(2131296515);
            // The message ends with the resource name of the missing ID.
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }

        LinearLayout contentLayout = ViewBindings.findChildViewById(view, 2131296614);
        if (contentLayout == null) {
            String resourceName = view.getResources().getResourceName(2131296614);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }

        TextView titleText = ViewBindings.findChildViewById(view, 2131296699);
        if (titleText == null) {
            String resourceName = view.getResources().getResourceName(2131296699);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }

        CirclePageIndicator pageIndicator = ViewBindings.findChildViewById(view, 2131297292);
        if (pageIndicator == null) {
            String resourceName = view.getResources().getResourceName(2131297292);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }

        LinearLayout root = (LinearLayout) view;

        FSDetailViewPager pager = ViewBindings.findChildViewById(view, 2131297853);
        if (pager == null) {
            String resourceName = view.getResources().getResourceName(2131297853);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }

        // root fills both rootLayout and footerLayout, so the two always match.
        return new PagerDetailBinding(
            root,
            actionButton,
            contentLayout,
            titleText,
            pageIndicator,
            root,
            pager
        );
    }

    /**
     * Same as inflate(inflater, null, false), with no container for layout params and no
     * attaching.
     */
    public static PagerDetailBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static PagerDetailBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToRoot) {
        // The inflater never attaches. A non-null parent only shapes the root's layout params, and
        // parent must be non-null if attachToRoot is true.
        View view = inflater.inflate(2131492939, parent, false);
        if (attachToRoot) {
            parent.addView(view);
        }
        // bind runs after any attach, so a failing lookup leaves the view already added to parent.
        return bind(view);
    }

    @Override
    public LinearLayout getRoot() {
        return rootLayout;
    }
}
