/*
 * Binds TicketCreateEditFragment's root, template picker, form containers, progress bar, bottom
 * sheet, options list, expand icon and header container from a source view. Clicks on the template
 * picker and the header container go to onSelectATemplateClicked and onClickHeaderContainer. The
 * two clickable views are kept in fields so unbind can detach their listeners after nulling every
 * bound field. Each lookup is required, so the layout must contain every id used here.
 */
package com.talnero.helpdesk.ui.user.ticket.fragment;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talnero.helpdesk.R;
import com.talnero.helpdesk.ui.common.view.FSRecyclerView;

public class TicketCreateEditFragment_ViewBinding implements Unbinder {
    private TicketCreateEditFragment target;

    /**
     * Stored only to clear their click listeners in unbind.
     */
    private View selectATemplateView;
    private View headerContainerView;

    @UiThread
    public TicketCreateEditFragment_ViewBinding(final TicketCreateEditFragment target, View source) {
        this.target = target;

        View view;
        target.vgRoot = Utils.findRequiredViewAsType(source, R.id.root, "field 'vgRoot'", ViewGroup.class);
        // One lookup serves both the vgSelectATemplate field and its click handler, so the failure
        // message names both.
        view = Utils.findRequiredView(source, R.id.select_a_template, "field 'vgSelectATemplate' and method 'onSelectATemplateClicked'");
        target.vgSelectATemplate = Utils.castView(view, R.id.select_a_template, "field 'vgSelectATemplate'", ViewGroup.class);
        selectATemplateView = view;
        // Debounced listener: a repeated tap before it re-enables on the main thread is dropped,
        // so onSelectATemplateClicked runs once per burst.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onSelectATemplateClicked();
            }
        });
        target.tvTemplateName = Utils.findRequiredViewAsType(source, R.id.template_name, "field 'tvTemplateName'", TextView.class);
        target.svFormFieldRoot = Utils.findRequiredViewAsType(source, R.id.form_field_root, "field 'svFormFieldRoot'", ScrollView.class);
        target.vgFormFieldHolder = Utils.findRequiredViewAsType(source, R.id.form_field_holder, "field 'vgFormFieldHolder'", ViewGroup.class);
        target.vgFormAttachmentHolder = Utils.findRequiredViewAsType(source, R.id.form_attachment_holder, "field 'vgFormAttachmentHolder'", ViewGroup.class);
        target.pbProgress = Utils.findRequiredViewAsType(source, R.id.progress, "field 'pbProgress'", ProgressBar.class);
        // The bottom sheet is looked up by the id design_bottom_sheet and must be a LinearLayout,
        // or the cast fails.
        target.vgBottomSheet = Utils.findRequiredViewAsType(source, R.id.design_bottom_sheet, "field 'vgBottomSheet'", LinearLayout.class);
        // Must be an FSRecyclerView, not a plain RecyclerView, for the typed lookup to succeed.
        target.rvOptions = Utils.findRequiredViewAsType(source, R.id.options, "field 'rvOptions'", FSRecyclerView.class);
        target.iv_expandCollapseIcon = Utils.findRequiredViewAsType(source, R.id.expand_collapse_indicator, "field 'iv_expandCollapseIcon'", ImageView.class);
        // The header container is both bound to a field and made clickable, and it calls
        // onClickHeaderContainer through a debounced listener.
        view = Utils.findRequiredView(source, R.id.header_container, "field 'vgHeaderContainer' and method 'onClickHeaderContainer'");
        target.vgHeaderContainer = Utils.castView(view, R.id.header_container, "field 'vgHeaderContainer'", ViewGroup.class);
        headerContainerView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickHeaderContainer();
            }
        });
    }

    @CallSuper
    @Override
    public void unbind() {
        TicketCreateEditFragment target = this.target;
        // Calling unbind twice throws, because target is cleared on the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.vgRoot = null;
        target.vgSelectATemplate = null;
        target.tvTemplateName = null;
        target.svFormFieldRoot = null;
        target.vgFormFieldHolder = null;
        target.vgFormAttachmentHolder = null;
        target.pbProgress = null;
        target.vgBottomSheet = null;
        target.rvOptions = null;
        target.iv_expandCollapseIcon = null;
        target.vgHeaderContainer = null;

        // Detaching the listeners stops the retained views from holding the fragment through the
        // anonymous listeners.
        selectATemplateView.setOnClickListener(null);
        selectATemplateView = null;
        headerContainerView.setOnClickListener(null);
        headerContainerView = null;
    }
}
