/*
 * Connects ChangePlanItemView's annotated fields and its overflow click handler to the views of
 * the inflated layout, and undoes that in unbind. The constructor looks each view up by id in
 * source, assigns it to the target, then puts a click listener on the more-actions icon that
 * forwards to onMoreActionsClicked. unbind runs once: it clears the stored target first, nulls all
 * eleven bound fields and detaches the click listener so the views are no longer referenced.
 */
package com.talnero.helpdesk.ui.user.change.customview;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talnero.helpdesk.R;

import talnero.libraries.common.ui.view.common.androidview.FSDetailWebView;

public class ChangePlanItemView_ViewBinding implements Unbinder {
    private ChangePlanItemView target;

    /**
     * Held separately so unbind can remove the click listener after the target's ivMoreActions
     * field has been nulled.
     */
    private View moreActionsView;

    @UiThread
    public ChangePlanItemView_ViewBinding(ChangePlanItemView target, View source) {
        this.target = target;

        // findRequiredView throws IllegalStateException if the id is absent from the layout; the
        // quoted text names the field in that error.
        target.rootView = Utils.findRequiredView(source, R.id.rootView, "field 'rootView'");
        target.contentHolder = Utils.findRequiredView(source, R.id.item_holder, "field 'contentHolder'");
        target.contentDescription = Utils.findRequiredView(source, R.id.rl_content_description, "field 'contentDescription'");
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
        target.wvDescription = Utils.findRequiredViewAsType(source, R.id.wvDescription, "field 'wvDescription'", FSDetailWebView.class);
        target.gradientView = Utils.findRequiredView(source, R.id.gradient_view, "field 'gradientView'");
        target.webViewLayout = Utils.findRequiredViewAsType(source, R.id.webview_layout, "field 'webViewLayout'", FrameLayout.class);
        target.vgAttachmentContainer = Utils.findRequiredViewAsType(source, R.id.vgAttachmentContainer, "field 'vgAttachmentContainer'", ViewGroup.class);
        target.vgAttachmentsHolder = Utils.findRequiredViewAsType(source, R.id.vgAttachmentsHolder, "field 'vgAttachmentsHolder'", ViewGroup.class);
        target.ivAddPlanningData = Utils.findRequiredViewAsType(source, R.id.iv_add_planning_data, "field 'ivAddPlanningData'", ImageView.class);
        // One lookup serves both the field and the click method, which is why the description
        // names both.
        moreActionsView = Utils.findRequiredView(source, R.id.ivMoreActions, "field 'ivMoreActions' and method 'onMoreActionsClicked'");
        // castView checks the found view is an ImageView and throws naming the field if it is not.
        target.ivMoreActions = Utils.castView(moreActionsView, R.id.ivMoreActions, "field 'ivMoreActions'", ImageView.class);
        ((View) moreActionsView).setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onMoreActionsClicked();
            }
        });
    }

    @Override
    public void unbind() {
        ChangePlanItemView target;
        target = this.target;
        // A second unbind call throws, since the target was cleared by the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rootView = null;
        target.contentHolder = null;
        target.contentDescription = null;
        target.tvTitle = null;
        target.wvDescription = null;
        target.gradientView = null;
        target.webViewLayout = null;
        target.vgAttachmentContainer = null;
        target.vgAttachmentsHolder = null;
        target.ivAddPlanningData = null;
        target.ivMoreActions = null;

        moreActionsView.setOnClickListener(null);
        moreActionsView = null;
    }
}
