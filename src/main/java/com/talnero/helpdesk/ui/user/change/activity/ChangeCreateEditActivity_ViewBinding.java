/*
 * Wires ChangeCreateEditActivity's view fields and three click handlers to its inflated layout.
 * The constructor looks up each required view by id and casts it to the field's type. For the
 * template field, the done button and the bottom-sheet toggle, it also keeps the view and installs
 * a debouncing listener that forwards to the matching activity method. unbind reverses this: it
 * nulls every field, then detaches those three listeners.
 */
package com.talnero.helpdesk.ui.user.change.activity;

import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talnero.helpdesk.ui.common.view.FSRecyclerView;

public class ChangeCreateEditActivity_ViewBinding implements Unbinder {
    private ChangeCreateEditActivity target;

    /**
     * These views are kept only so unbind can remove their listeners. They are set in the
     * constructor and nulled in unbind.
     */
    private View selectTemplateView;
    private View doneButtonView;
    private View expandCollapseView;

    @UiThread public ChangeCreateEditActivity_ViewBinding(final ChangeCreateEditActivity activity, View source) {
        this.target = activity;

        View view;
        activity.vgRoot = Utils.findRequiredViewAsType(source, 2131297411, "field 'vgRoot'", ViewGroup.class);
        activity.toolbar = Utils.findRequiredViewAsType(source, 2131297758, "field 'toolbar'", Toolbar.class);
        activity.vgSelectATemplate = Utils.findRequiredViewAsType(source, 2131297499, "field 'vgSelectATemplate'", ViewGroup.class);
        // One lookup serves both the field and the click target. The description string names
        // both, so the error for a missing view says which binding failed.
        view = Utils.findRequiredView(source, 2131297680, "field 'tvTemplateField' and method 'onSelectATemplateClicked'");
        activity.tvTemplateField = Utils.castView(view, 2131297680, "field 'tvTemplateField'", TextView.class);
        this.selectTemplateView = view;
        // The debouncing listener ignores a second click that arrives before the main thread
        // re-enables it after the first. A fast double tap therefore opens the template picker
        // only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                activity.onSelectATemplateClicked();
            }
        });
        view = Utils.findRequiredView(source, 2131296735, "field 'doneButton' and method 'onDoneButtonClick'");
        activity.doneButton = Utils.castView(view, 2131296735, "field 'doneButton'", Button.class);
        this.doneButtonView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                activity.onDoneButtonClick();
            }
        });
        activity.svFormFieldRoot = Utils.findRequiredViewAsType(source, 2131296864, "field 'svFormFieldRoot'", ScrollView.class);
        activity.vgFormFieldHolder = Utils.findRequiredViewAsType(source, 2131296862, "field 'vgFormFieldHolder'", ViewGroup.class);
        activity.vgFormAttachmentHolder = Utils.findRequiredViewAsType(source, 2131296861, "field 'vgFormAttachmentHolder'", ViewGroup.class);
        activity.pbProgress = Utils.findRequiredViewAsType(source, 2131297345, "field 'pbProgress'", ProgressBar.class);
        // The same view is both the layout field and the expand/collapse trigger. The icon that
        // reflects its state is bound separately below.
        view = Utils.findRequiredView(source, 2131296709, "field 'layout' and method 'onExpandCollapseBottomSheetClicked'");
        activity.layout = Utils.castView(view, 2131296709, "field 'layout'", LinearLayout.class);
        this.expandCollapseView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                activity.onExpandCollapseBottomSheetClicked();
            }
        });
        // The view is cast to the app's FSRecyclerView, so a plain RecyclerView at that id fails
        // the cast at bind time.
        activity.options = Utils.findRequiredViewAsType(source, 2131297276, "field 'options'", FSRecyclerView.class);
        activity.iv_expandCollapseIcon = Utils.findRequiredViewAsType(source, 2131296803, "field 'iv_expandCollapseIcon'", ImageView.class);
    }

    @Override public void unbind() {
        ChangeCreateEditActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Fields are nulled first, then listeners, so the activity is no longer reachable through
        // its fields or through the anonymous listeners that capture it.
        target.vgRoot = null;
        target.toolbar = null;
        target.vgSelectATemplate = null;
        target.tvTemplateField = null;
        target.doneButton = null;
        target.svFormFieldRoot = null;
        target.vgFormFieldHolder = null;
        target.vgFormAttachmentHolder = null;
        target.pbProgress = null;
        target.layout = null;
        target.options = null;
        target.iv_expandCollapseIcon = null;

        // Each anonymous listener holds the activity. Clearing it here stops the view from keeping
        // the activity alive after unbinding.
        selectTemplateView.setOnClickListener(null);
        selectTemplateView = null;
        doneButtonView.setOnClickListener(null);
        doneButtonView = null;
        expandCollapseView.setOnClickListener(null);
        expandCollapseView = null;
    }
}
