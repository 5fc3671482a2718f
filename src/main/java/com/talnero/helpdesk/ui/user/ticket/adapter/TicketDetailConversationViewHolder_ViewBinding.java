/*
 * Connects a TicketDetailConversationViewHolder to the views of its item layout. The constructor
 * looks up each view by resource id and stores it in a holder field. It also attaches click
 * forwarders on five views, which call holder methods. Those five views are kept in this object's
 * own fields as well, because unbind nulls every holder field first and then needs those
 * references to detach the listeners. The constructor is marked for the UI thread, and unbind
 * works only once per binding.
 */
package com.talnero.helpdesk.ui.user.ticket.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.talnero.helpdesk.ui.common.view.UserAvatarView;

import talnero.libraries.common.ui.view.customview.FreddyTranslateView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

/**
 * Implements Unbinder so the owner can release the holder's views later; the target field also
 * records whether the binding is still live.
 */
public class TicketDetailConversationViewHolder_ViewBinding implements Unbinder {
    /**
     * Holder being filled in; unbind sets this to null, which is how a second unbind call is
     * detected.
     */
    private TicketDetailConversationViewHolder target;

    /**
     * Kept apart from target.conversationRoot so unbind can still reach the view and clear its
     * listener after the holder field has been nulled.
     */
    private View viewConversationRoot;

    /**
     * Same role as viewConversationRoot, for the show-actions icon.
     */
    private View viewShowActions;

    private View viewShowHideAdditionalDetails;

    private View viewExpandQuotedText;

    private View viewFreddyTranslate;

    /**
     * Every lookup is required: a missing id or a view of another class throws
     * IllegalStateException at once, and the quoted description names the field and method in the
     * message. A layout change therefore fails when the holder is created, not on first use.
     */
    @UiThread
    public TicketDetailConversationViewHolder_ViewBinding(final TicketDetailConversationViewHolder target, View source) {
        this.target = target;

        View view;
        // The untyped lookup is used here because the plain View is needed twice: once for the
        // cast into the field and once for attaching the listener.
        view = Utils.findRequiredView(source, 2131296623, "field 'conversationRoot' and method 'onCollapsedBodyClicked'");
        target.conversationRoot = Utils.castView(view, 2131296623, "field 'conversationRoot'", ViewGroup.class);
        viewConversationRoot = view;
        // ButterKnife's debouncing listener ignores clicks on any debounced view until the main
        // thread runs its pending re-enable, so a double tap calls onCollapsedBodyClicked once.
        // The anonymous class captures target, which is why unbind must remove it.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onCollapsedBodyClicked();
            }
        });
        // Views without a handler use findRequiredViewAsType, which looks up and casts in one step
        // and keeps no extra reference here.
        target.vgHeaderContainer = Utils.findRequiredViewAsType(source, 2131296903, "field 'vgHeaderContainer'", ViewGroup.class);
        target.uavUserImage = Utils.findRequiredViewAsType(source, 2131297826, "field 'uavUserImage'", UserAvatarView.class);
        target.vgHeaderContainerExpanded = Utils.findRequiredViewAsType(source, 2131296904, "field 'vgHeaderContainerExpanded'", ViewGroup.class);
        target.tvUserNameExpanded = Utils.findRequiredViewAsType(source, 2131297834, "field 'tvUserNameExpanded'", TextView.class);
        target.ivAttachmentIndicatorExpanded = Utils.findRequiredViewAsType(source, 2131296463, "field 'ivAttachmentIndicatorExpanded'", ImageView.class);
        // Same pattern as the root: look up, cast into the field, remember the view, then attach a
        // debounced click forwarder.
        view = Utils.findRequiredView(source, 2131297554, "field 'ivShowActions' and method 'onShowActionsClicked'");
        target.ivShowActions = Utils.castView(view, 2131297554, "field 'ivShowActions'", ImageView.class);
        viewShowActions = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onShowActionsClicked();
            }
        });
        target.tvActionText = Utils.findRequiredViewAsType(source, 2131296336, "field 'tvActionText'", TextView.class);
        // The field name is spelled as the holder declares it; the string only feeds the error
        // message, but the assignment target must match the holder.
        view = Utils.findRequiredView(source, 2131297557, "field 'tvAhowHideAdditionalDetails' and method 'onShowOrHideAdditionalDetailsClicked'");
        target.tvAhowHideAdditionalDetails = Utils.castView(view, 2131297557, "field 'tvAhowHideAdditionalDetails'", TextView.class);
        viewShowHideAdditionalDetails = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onShowOrHideAdditionalDetailsClicked();
            }
        });
        target.vgAdditionalDetailContainer = Utils.findRequiredViewAsType(source, 2131296356, "field 'vgAdditionalDetailContainer'", ViewGroup.class);
        target.vgToContainer = Utils.findRequiredViewAsType(source, 2131297745, "field 'vgToContainer'", ViewGroup.class);
        target.tvToLabel = Utils.findRequiredViewAsType(source, 2131297751, "field 'tvToLabel'", TextView.class);
        target.tvToValue = Utils.findRequiredViewAsType(source, 2131297752, "field 'tvToValue'", TextView.class);
        target.vgCcContainer = Utils.findRequiredViewAsType(source, 2131296552, "field 'vgCcContainer'", ViewGroup.class);
        target.tvCcLabel = Utils.findRequiredViewAsType(source, 2131296553, "field 'tvCcLabel'", TextView.class);
        target.tvCcValue = Utils.findRequiredViewAsType(source, 2131296554, "field 'tvCcValue'", TextView.class);
        target.vgBccContainer = Utils.findRequiredViewAsType(source, 2131296488, "field 'vgBccContainer'", ViewGroup.class);
        target.tvBccLabel = Utils.findRequiredViewAsType(source, 2131296489, "field 'tvBccLabel'", TextView.class);
        target.tvBccValue = Utils.findRequiredViewAsType(source, 2131296490, "field 'tvBccValue'", TextView.class);
        target.vgDateContainer = Utils.findRequiredViewAsType(source, 2131296662, "field 'vgDateContainer'", ViewGroup.class);
        target.tvDateLabel = Utils.findRequiredViewAsType(source, 2131296665, "field 'tvDateLabel'", TextView.class);
        target.tvDateValue = Utils.findRequiredViewAsType(source, 2131296670, "field 'tvDateValue'", TextView.class);
        target.wvDescriptionWebView = Utils.findRequiredViewAsType(source, 2131296703, "field 'wvDescriptionWebView'", WebView.class);
        // Another click target, handled like the others, so unbind must also clear this listener
        // through viewExpandQuotedText.
        view = Utils.findRequiredView(source, 2131296804, "field 'ivExpandQuotedText' and method 'onShowQuotedTextClicked'");
        target.ivExpandQuotedText = Utils.castView(view, 2131296804, "field 'ivExpandQuotedText'", ImageView.class);
        viewExpandQuotedText = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onShowQuotedTextClicked();
            }
        });
        target.vgAttachmentContainer = Utils.findRequiredViewAsType(source, 2131296458, "field 'vgAttachmentContainer'", ViewGroup.class);
        target.tvAttachmentHeader = Utils.findRequiredViewAsType(source, 2131296461, "field 'tvAttachmentHeader'", TextView.class);
        // Looked up with no type check, so any view class at this id is accepted and no cast can
        // fail.
        target.vAttachmentDivider = Utils.findRequiredView(source, 2131296460, "field 'vAttachmentDivider'");
        target.vgAttachmentsHolder = Utils.findRequiredViewAsType(source, 2131296465, "field 'vgAttachmentsHolder'", ViewGroup.class);
        target.expandedBodyContainer = Utils.findRequiredViewAsType(source, 2131296497, "field 'expandedBodyContainer'", ViewGroup.class);
        target.collapsedBodyContainer = Utils.findRequiredViewAsType(source, 2131296602, "field 'collapsedBodyContainer'", ViewGroup.class);
        target.descriptionTv = Utils.findRequiredViewAsType(source, 2131296706, "field 'descriptionTv'", TextView.class);
        // Also untyped, unlike the item document views below, which are each cast to ImageView or
        // TextView.
        target.itemDocument = Utils.findRequiredView(source, 2131296988, "field 'itemDocument'");
        target.itemDocumentDot = Utils.findRequiredViewAsType(source, 2131296737, "field 'itemDocumentDot'", ImageView.class);
        target.itemDocumentExpired = Utils.findRequiredViewAsType(source, 2131296808, "field 'itemDocumentExpired'", TextView.class);
        target.itemDocumentAttachmentIcon = Utils.findRequiredViewAsType(source, 2131296455, "field 'itemDocumentAttachmentIcon'", ImageView.class);
        target.itemDocumentAttachmentTitle = Utils.findRequiredViewAsType(source, 2131296456, "field 'itemDocumentAttachmentTitle'", TextView.class);
        target.itemDocumentAttachmentUpdatedDate = Utils.findRequiredViewAsType(source, 2131296457, "field 'itemDocumentAttachmentUpdatedDate'", TextView.class);
        // The translate view is the fifth and last click target; a view of another class at this
        // id fails the cast like any typed field.
        view = Utils.findRequiredView(source, 2131296659, "field 'cvFreddyTranslateView' and method 'onTranslateViewClicked'");
        target.cvFreddyTranslateView = Utils.castView(view, 2131296659, "field 'cvFreddyTranslateView'", FreddyTranslateView.class);
        viewFreddyTranslate = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onTranslateViewClicked();
            }
        });
    }

    /**
     * Reads and clears target before anything else, so a second call finds null and throws instead
     * of touching released views.
     */
    @Override
    public void unbind() {
        TicketDetailConversationViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Each field set in the constructor is nulled here, so the holder no longer references the
        // item's views. A field added to the constructor needs a matching line here, or its view
        // stays reachable.
        target.conversationRoot = null;
        target.vgHeaderContainer = null;
        target.uavUserImage = null;
        target.vgHeaderContainerExpanded = null;
        target.tvUserNameExpanded = null;
        target.ivAttachmentIndicatorExpanded = null;
        target.ivShowActions = null;
        target.tvActionText = null;
        target.tvAhowHideAdditionalDetails = null;
        target.vgAdditionalDetailContainer = null;
        target.vgToContainer = null;
        target.tvToLabel = null;
        target.tvToValue = null;
        target.vgCcContainer = null;
        target.tvCcLabel = null;
        target.tvCcValue = null;
        target.vgBccContainer = null;
        target.tvBccLabel = null;
        target.tvBccValue = null;
        target.vgDateContainer = null;
        target.tvDateLabel = null;
        target.tvDateValue = null;
        target.wvDescriptionWebView = null;
        target.ivExpandQuotedText = null;
        target.vgAttachmentContainer = null;
        target.tvAttachmentHeader = null;
        target.vAttachmentDivider = null;
        target.vgAttachmentsHolder = null;
        target.expandedBodyContainer = null;
        target.collapsedBodyContainer = null;
        target.descriptionTv = null;
        target.itemDocument = null;
        target.itemDocumentDot = null;
        target.itemDocumentExpired = null;
        target.itemDocumentAttachmentIcon = null;
        target.itemDocumentAttachmentTitle = null;
        target.itemDocumentAttachmentUpdatedDate = null;
        target.cvFreddyTranslateView = null;

        // Listeners are removed through the saved views because the holder fields are already null
        // at this point. Removing them breaks the link from each view back to the holder through
        // the captured target.
        viewConversationRoot.setOnClickListener(null);
        viewConversationRoot = null;
        viewShowActions.setOnClickListener(null);
        viewShowActions = null;
        viewShowHideAdditionalDetails.setOnClickListener(null);
        viewShowHideAdditionalDetails = null;
        viewExpandQuotedText.setOnClickListener(null);
        viewExpandQuotedText = null;
        viewFreddyTranslate.setOnClickListener(null);
        viewFreddyTranslate = null;
    }
}
