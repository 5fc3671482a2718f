/*
 * A RecyclerView row that shows one ticket conversation entry. It has a header with an avatar, the
 * sender name, action text and collapsible To/Cc/Bcc/Date details. Its body is plain text when
 * collapsed and HTML in a WebView when expanded, followed by either a single document card or a
 * list of attachment views. bind stores the view model, resets every view to a default state, then
 * fills the header, body and translate bar, so a recycled row never keeps content from an earlier
 * item. Click handlers flip the expanded, details and quoted-text flags on the stored model, so a
 * rebind shows the same state, and they post events on the EventBus or call the adapter's
 * listener.
 */
package com.talnero.helpdesk.ui.user.ticket.adapter;

import app.customerdetails.CustomerDetailsArgs;
import app.locale.LocaleUtils;
import app.user.navigation.SystemUtils;
import app.user.navigation.ViewUtils;

import ticket.attachment.Attachment2;
import ticket.viewmodel.TicketConversationViewModel;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.core.view.ViewKt;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.talnero.helpdesk.R;
import com.talnero.helpdesk.ui.common.view.FSAttachmentView;
import com.talnero.helpdesk.ui.common.view.UserAvatarView;

import ticketmodel.ExpiredDocumentClickEvent;
import ticketmodel.TaskHolder;
import ticketmodel.UserHolder;

import talnero.features.customer.ui.detail.view.Customer2DetailActivity;
import talnero.libraries.common.ui.view.customview.FreddyTranslateView;
import talnero.libraries.user.data.model.user.User;

import ui.tracking.ViewEventTracker;

import webview.WebViewUtils;

import org.greenrobot.eventbus.EventBus;

public class TicketDetailConversationViewHolder extends RecyclerView.ViewHolder {
    /**
     * These views are filled by ButterKnife.bind in initWebView, so every one of them is null
     * until the constructor has run that call.
     */
    @BindView(R.id.uav_user_image)
    UserAvatarView uavUserImage;
    @BindView(R.id.tv_user_name_expanded)
    TextView tvUserNameExpanded;
    @BindView(R.id.iv_attachment_indicator_expanded)
    ImageView ivAttachmentIndicatorExpanded;
    @BindView(R.id.iv_show_actions)
    ImageView ivShowActions;
    @BindView(R.id.tv_action_text)
    TextView tvActionText;
    @BindView(R.id.tv_ahow_hide_additional_details)
    TextView tvAhowHideAdditionalDetails;
    @BindView(R.id.vg_header_container_expanded)
    ViewGroup vgHeaderContainerExpanded;
    @BindView(R.id.vg_header_container)
    ViewGroup vgHeaderContainer;
    @BindView(R.id.conversation_root)
    ViewGroup conversationRoot;
    @BindView(R.id.vg_additional_detail_container)
    ViewGroup vgAdditionalDetailContainer;
    @BindView(R.id.vg_to_container)
    ViewGroup vgToContainer;
    @BindView(R.id.tv_to_label)
    TextView tvToLabel;
    @BindView(R.id.tv_to_value)
    TextView tvToValue;
    @BindView(R.id.vg_cc_container)
    ViewGroup vgCcContainer;
    @BindView(R.id.tv_cc_value)
    TextView tvCcValue;
    @BindView(R.id.tv_cc_label)
    TextView tvCcLabel;
    @BindView(R.id.vg_bcc_container)
    ViewGroup vgBccContainer;
    @BindView(R.id.tv_bcc_value)
    TextView tvBccValue;
    @BindView(R.id.tv_bcc_label)
    TextView tvBccLabel;
    @BindView(R.id.vg_date_container)
    ViewGroup vgDateContainer;
    @BindView(R.id.tv_date_label)
    TextView tvDateLabel;
    @BindView(R.id.tv_date_value)
    TextView tvDateValue;
    @BindView(R.id.wv_description_webView)
    WebView wvDescriptionWebView;
    @BindView(R.id.description_tv)
    TextView descriptionTv;
    @BindView(R.id.collapsed_body_container)
    ViewGroup collapsedBodyContainer;
    @BindView(R.id.expanded_body_container)
    ViewGroup expandedBodyContainer;
    @BindView(R.id.tv_attachment_header)
    TextView tvAttachmentHeader;
    @BindView(R.id.vg_attachments_holder)
    ViewGroup vgAttachmentsHolder;
    @BindView(R.id.vAttachmentDivider)
    View vAttachmentDivider;
    @BindView(R.id.vg_attachment_container)
    ViewGroup vgAttachmentContainer;
    @BindView(R.id.iv_expand_quoted_text)
    ImageView ivExpandQuotedText;
    @BindView(R.id.item_document)
    View itemDocument;
    @BindView(R.id.item_document_attachment_title)
    TextView itemDocumentAttachmentTitle;
    @BindView(R.id.item_document_attachment_icon)
    ImageView itemDocumentAttachmentIcon;
    @BindView(R.id.item_document_attachment_updated_date)
    TextView itemDocumentAttachmentUpdatedDate;
    @BindView(R.id.item_document_dot)
    ImageView itemDocumentDot;
    @BindView(R.id.item_document_expired)
    TextView itemDocumentExpired;
    @BindView(R.id.cv_freddy_translate_view)
    FreddyTranslateView cvFreddyTranslateView;

    /**
     * Used to read strings, drawables and assets, build attachment views and start the customer
     * detail activity.
     */
    private Context context;
    /**
     * Receives the click events posted by this row: UserHolder for documents and attachments,
     * TaskHolder for actions and ExpiredDocumentClickEvent for expired documents.
     */
    private EventBus actionDispatcher;
    /**
     * Fixed per holder; only the AGENT type makes the avatar clickable.
     */
    private User.UserType userType;
    /**
     * Every sub-resource request the description WebView makes is handed to this interceptor.
     */
    private TicketConversationAdapter.WebResourceInterceptor resourceInterceptor;
    /**
     * Used only for the translate click; other actions go through actionDispatcher.
     */
    private final TicketConversationAdapter.ConversationListener conversationActionListener;

    /**
     * The model currently bound, or null before the first bind. Click handlers and the
     * WebViewClient read this field rather than a parameter, so they always act on the latest
     * bound item.
     */
    private TicketConversationViewModel conversation;

    public TicketDetailConversationViewHolder(View view, Context context,
                                              EventBus actionDispatcher, User.UserType userType,
                                              TicketConversationAdapter.WebResourceInterceptor resourceInterceptor,
                                              TicketConversationAdapter.ConversationListener conversationActionListener) {
        super(view);
        this.context = context;
        this.actionDispatcher = actionDispatcher;
        this.userType = userType;
        this.resourceInterceptor = resourceInterceptor;
        this.conversationActionListener = conversationActionListener;
        // Must run in the constructor, because it performs the view binding that every other
        // method relies on.
        initWebView();
    }

    private void initWebView() {
        // Binding comes first because the settings below need wvDescriptionWebView to be non-null.
        ButterKnife.bind(this, itemView);
        WebViewUtils.configure(wvDescriptionWebView);
        // These settings are applied after WebViewUtils.configure, so they are the values that
        // finally take effect.
        WebSettings settings = wvDescriptionWebView.getSettings();
        // Pinch zoom stays enabled while the on-screen zoom buttons are hidden by
        // setDisplayZoomControls(false).
        settings.setSupportZoom(true);
        settings.setBuiltInZoomControls(true);
        // Wide viewport together with overview mode scales wide HTML bodies down to fit the row
        // width.
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        settings.setDisplayZoomControls(false);
        // setQuotedTextVisible runs javascript: URLs, which would do nothing without this setting.
        settings.setJavaScriptEnabled(true);
        settings.setAllowContentAccess(false);
        settings.setAllowFileAccess(false);
    }

    private void onDocumentClicked(Attachment2 documentItem, View rootView) {
        // Every click handler records the click with ViewEventTracker before acting.
        ViewEventTracker.onViewClick(rootView);
        // Posts the same UserHolder event type that onAttachmentClicked uses, carrying the
        // attachment as its payload.
        actionDispatcher.post(new UserHolder(documentItem));
    }

    private void onExpiredDocumentClicked(View rootView) {
        ViewEventTracker.onViewClick(rootView);
        // Posts a single shared event instance rather than a new object per click.
        actionDispatcher.post(ExpiredDocumentClickEvent.instance);
    }

    private void onAttachmentClicked(Attachment2 attachment, View rootView) {
        ViewEventTracker.onViewClick(rootView);
        actionDispatcher.post(new UserHolder(attachment));
    }

    private void onAvatarClicked(String usedId, View rootView) {
        ViewEventTracker.onViewClick(rootView);
        CustomerDetailsArgs args = new CustomerDetailsArgs(usedId);
        Intent intent = Customer2DetailActivity.INSTANCE_HOLDER.createIntent(context, args);
        // FLAG_ACTIVITY_NEW_TASK lets startActivity succeed even when context is not an Activity.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    private void bindAttachments(TicketConversationViewModel conversation) {
        // Runs only when attachments are flagged, not hidden and the list is non-null and
        // non-empty; otherwise the views stay as resetViews left them.
        if (conversation.isHasAttachments() && !conversation.isHideAttachment() &&
                conversation.getAttachments() != null && conversation.getAttachments().size() > 0) {
            // A DOCUMENT entry shows only this first attachment; other entries iterate over the
            // full list below.
            Attachment2 attachment = (Attachment2) conversation.getAttachments().get(0);
            if (conversation.getType() == TicketConversationViewModel.ConversationType.DOCUMENT) {
                itemDocument.setVisibility(View.VISIBLE);
                if (attachment.hasDetails()) {
                    itemDocumentAttachmentTitle.setVisibility(View.VISIBLE);
                    ViewEventTracker.setTextValue(itemDocumentAttachmentTitle, attachment.getName());
                    // The updated-date text is written only when a date is present.
                    if (attachment.getUpdatedDate() != null) {
                        ViewEventTracker.setTextValue(
                                itemDocumentAttachmentUpdatedDate,
                                context.getString(R.string.knowledge_base_updated_at, attachment.getUpdatedDate())
                        );
                    }
                    // An available document shows the normal icon and opens the document on click.
                    // An expired one shows the dot, the expired label and a different icon, and
                    // its click posts the expired event instead.
                    if (attachment.isAvailable()) {
                        itemDocumentDot.setVisibility(View.GONE);
                        itemDocumentExpired.setVisibility(View.GONE);
                        itemDocumentAttachmentIcon.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ic_document_55));
                        itemDocument.setOnClickListener(v -> onDocumentClicked(attachment, v));
                    } else {
                        itemDocumentDot.setVisibility(View.VISIBLE);
                        itemDocumentExpired.setVisibility(View.VISIBLE);
                        itemDocumentAttachmentIcon.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ic_expired_document_55));
                        // The method reference fits OnClickListener because
                        // onExpiredDocumentClicked takes just the clicked View.
                        itemDocument.setOnClickListener(this::onExpiredDocumentClicked);
                    }
                } else {
                    // A document without details hides its title and shows the unavailable text.
                    // Its click listener is cleared so a handler left from an earlier item on this
                    // recycled row cannot fire.
                    itemDocumentDot.setVisibility(View.GONE);
                    itemDocumentExpired.setVisibility(View.GONE);
                    itemDocumentAttachmentTitle.setVisibility(View.GONE);
                    ViewEventTracker.setTextById(itemDocumentAttachmentUpdatedDate, R.string.knowledge_base_unavailable);
                    itemDocumentAttachmentIcon.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ic_new_document_green));
                    itemDocument.setOnClickListener(null);
                }
            } else {
                itemDocument.setVisibility(View.GONE);
                vgAttachmentContainer.setVisibility(View.VISIBLE);
                tvAttachmentHeader.setVisibility(View.VISIBLE);
                vAttachmentDivider.setVisibility(View.VISIBLE);
                // Adds one FSAttachmentView per non-null item; with three attachments and one null
                // entry, two views are appended. resetViews must have emptied vgAttachmentsHolder
                // first, or views from the previous bind would stay alongside the new ones.
                for (int i = 0; i < conversation.getAttachments().size(); i++) {
                    Attachment2 item = (Attachment2) conversation.getAttachments().get(i);
                    if (item != null) {
                        FSAttachmentView fsAttachmentView = new FSAttachmentView(context, item.getName(), item.getDisplaySize());
                        fsAttachmentView.setOnClickListener(view -> onAttachmentClicked(item, view));
                        vgAttachmentsHolder.addView(fsAttachmentView);
                    }
                }
            }
        }
    }

    private void bindBody(TicketConversationViewModel conversation) {

        // The expanded or collapsed state comes from the model, so a rebind restores what the user
        // last toggled.
        if (conversation.isConversationExpanded()) {
            expandedBodyContainer.setVisibility(View.VISIBLE);
            collapsedBodyContainer.setVisibility(View.GONE);
        } else {
            expandedBodyContainer.setVisibility(View.GONE);
            collapsedBodyContainer.setVisibility(View.VISIBLE);
        }

        // The plain-text copy fills descriptionTv for the collapsed body. The HTML is still loaded
        // into the WebView, so expanding does not wait for a page load.
        ViewEventTracker.setTextValue(descriptionTv, conversation.getBodyPlainText());
        // A hidden description becomes an empty string rather than null, so a page is still loaded
        // for it.
        String description = !conversation.isHideDescription() ? conversation.getDisplayBody() : "";
        loadDescription(description);
        // Attachments are bound after the body, inside the same expanded container flow.
        bindAttachments(conversation);
    }

    private void loadDescription(String html) {
        // A null body skips the load entirely and leaves the WebView untouched.
        if (html != null) {
            // The client is set before loading, so onPageFinished and the URL and resource hooks
            // apply to this page.
            wvDescriptionWebView.setWebViewClient(webViewClient);
            // With a null base URL, the body is wrapped together with the shared CSS asset and a
            // text direction that LocaleUtils derives from the HTML itself.
            wvDescriptionWebView.loadDataWithBaseURL(
                    null,
                    ViewUtils.buildHtmlWithCss(
                            context.getString(R.string.ticket_detail_no_description),
                            ViewUtils.readAssetText(context, "html/CommonCss.css"), "",
                            LocaleUtils.htmlDirection(html), html),
                    "text/html",
                    "utf-8", null);
        }
    }

    private void bindDetails(TicketConversationViewModel conversation) {
        ViewEventTracker.setTextValue(tvUserNameExpanded, conversation.getUserName());

        // The small attachment indicator appears only for non-document entries, since a DOCUMENT
        // entry shows its own card instead.
        ivAttachmentIndicatorExpanded.setVisibility(
                conversation.isHasAttachments() && !conversation.isHideAttachment() &&
                        conversation.getType() != TicketConversationViewModel.ConversationType.DOCUMENT ?
                        View.VISIBLE : View.GONE
        );

        // The actions icon is visible only when the actions list is non-null and non-empty.
        ivShowActions.setVisibility(
                conversation.getActions() != null && conversation.getActions().size() > 0 ?
                        View.VISIBLE : View.GONE
        );

        ViewEventTracker.setTextValue(tvActionText, conversation.getActionText());
        tvAhowHideAdditionalDetails.setVisibility(View.VISIBLE);

        // Each of the To, Cc, Bcc and Date rows is only switched on here. Hiding the unavailable
        // rows relies on resetViews having set them to GONE first.
        if (conversation.isToFieldAvailable()) {
            vgToContainer.setVisibility(View.VISIBLE);
            ViewEventTracker.setTextValue(tvToLabel, conversation.getToLabel());
            ViewEventTracker.setTextValue(tvToValue, conversation.getToValue());
        }

        if (conversation.isCcFieldAvailable()) {
            vgCcContainer.setVisibility(View.VISIBLE);
            ViewEventTracker.setTextValue(tvCcLabel, conversation.getCcLabel());
            ViewEventTracker.setTextValue(tvCcValue, conversation.getCcValue());
        }

        if (conversation.isBccFieldAvailable()) {
            vgBccContainer.setVisibility(View.VISIBLE);
            ViewEventTracker.setTextValue(tvBccLabel, conversation.getBccLabel());
            ViewEventTracker.setTextValue(tvBccValue, conversation.getBccValue());
        }

        if (conversation.isDateFieldAvailable()) {
            vgDateContainer.setVisibility(View.VISIBLE);
            ViewEventTracker.setTextValue(tvDateLabel, conversation.getDateLabel());
            ViewEventTracker.setTextValue(tvDateValue, conversation.getDateValue());
        }

        // Sets both the toggle label and the details container from the model's flag.
        setAdditionalDetailsVisible(conversation.isAdditionalDetailsFieldExpanded());
    }

    private void bindHeader(TicketConversationViewModel conversation) {
        // The avatar is bound before the text details, using the same user name and id.
        bindUserAvatar(conversation.getUserAvatarUrl(), conversation.getUserName(), conversation.getUserId());
        bindDetails(conversation);
    }

    private void bindTranslateView(TicketConversationViewModel conversationViewModel) {
        // With no body processor, the translate view keeps the GONE state set by resetViews.
        if (conversationViewModel.getBodyProcessor() == null) {
            return;
        }

        // The translate bar is shown only when the processor reports a language difference; a
        // false value sets it to GONE.
        ViewKt.setVisible(cvFreddyTranslateView, conversationViewModel.getBodyProcessor().isLangDiffPresent());

        cvFreddyTranslateView.bindTranslationData(conversationViewModel.getBodyProcessor());
    }

    private void bindUserAvatar(String avatarUrl, String userName, String userId) {
        // Called with the real URL here, after resetViews has already shown a placeholder using a
        // null URL and an empty name.
        uavUserImage.loadSmallAvatar(avatarUrl, userName, userId);

        // userType never changes for a holder, so agent rows replace the listener with the new
        // userId on each bind and other rows never get one.
        if (userType == User.UserType.AGENT) {
            uavUserImage.setClickable(true);
            uavUserImage.setOnClickListener(v -> onAvatarClicked(userId, v));
        }
    }

    /**
     * Puts every view that the bind methods can change back to its default: texts empty, optional
     * rows hidden, body collapsed, attachments removed and the translate bar hidden. It must run
     * before the bind methods, because most of them only switch views on.
     */
    private void resetViews() {
        vgHeaderContainer.setVisibility(View.VISIBLE);

        uavUserImage.loadSmallAvatar(null, "", null);

        ViewEventTracker.setTextValue(tvUserNameExpanded, "");

        ivAttachmentIndicatorExpanded.setVisibility(View.GONE);

        ivShowActions.setVisibility(View.GONE);

        ViewEventTracker.setTextValue(tvActionText, "");

        ViewEventTracker.setTextValue(tvAhowHideAdditionalDetails, "");
        tvAhowHideAdditionalDetails.setVisibility(View.GONE);

        vgAdditionalDetailContainer.setVisibility(View.GONE);

        vgToContainer.setVisibility(View.GONE);
        ViewEventTracker.setTextValue(tvToLabel, "");
        ViewEventTracker.setTextValue(tvToValue, "");

        vgCcContainer.setVisibility(View.GONE);
        ViewEventTracker.setTextValue(tvCcLabel, "");
        ViewEventTracker.setTextValue(tvCcValue, "");

        vgBccContainer.setVisibility(View.GONE);
        ViewEventTracker.setTextValue(tvBccLabel, "");
        ViewEventTracker.setTextValue(tvBccValue, "");

        vgDateContainer.setVisibility(View.GONE);
        ViewEventTracker.setTextValue(tvDateLabel, "");
        ViewEventTracker.setTextValue(tvDateValue, "");

        ivExpandQuotedText.setVisibility(View.GONE);

        vgAttachmentContainer.setVisibility(View.GONE);
        tvAttachmentHeader.setVisibility(View.GONE);
        vAttachmentDivider.setVisibility(View.GONE);
        // Removing the views here keeps attachment views from piling up across rebinds of this
        // recycled row.
        vgAttachmentsHolder.removeAllViews();

        expandedBodyContainer.setVisibility(View.GONE);
        collapsedBodyContainer.setVisibility(View.VISIBLE);

        itemDocument.setVisibility(View.GONE);

        cvFreddyTranslateView.setVisibility(View.GONE);
    }

    private void bindBackground() {
        // A transparent WebView lets the root background chosen below show through behind the
        // HTML.
        wvDescriptionWebView.setBackgroundColor(Color.TRANSPARENT);
        // Reads the conversation field, so bind has to assign it first. A null model and any
        // non-NOTE type get the reply background, while notes pick private or public by
        // isPrivateNote.
        if (conversation != null && conversation.getType() == TicketConversationViewModel.ConversationType.NOTE) {
            if (conversation.isPrivateNote()) {
                conversationRoot.setBackground(context.getDrawable(R.drawable.drawable_conversation_background_private_note));
            } else {
                conversationRoot.setBackground(context.getDrawable(R.drawable.drawable_conversation_background_public_note));
            }
        } else {
            conversationRoot.setBackground(context.getDrawable(R.drawable.drawable_conversation_background_reply));
        }
    }

    private void setAdditionalDetailsVisible(boolean isVisible) {
        // The toggle text switches between its hide and show strings to match the container's
        // visibility.
        if (isVisible) {
            ViewEventTracker.setTextById(tvAhowHideAdditionalDetails, R.string.ticket_detail_details_hide);
            vgAdditionalDetailContainer.setVisibility(View.VISIBLE);
        } else {
            ViewEventTracker.setTextById(tvAhowHideAdditionalDetails, R.string.ticket_detail_details_show);
            vgAdditionalDetailContainer.setVisibility(View.GONE);
        }
    }

    private void setQuotedTextVisible(boolean isVisible) {
        if (isVisible) {
            // This runs through a javascript: URL, so it depends on JavaScript being enabled in
            // initWebView. It only touches the first element with class ralrolor_quote and the
            // first blockquote.
            wvDescriptionWebView.loadUrl("javascript:(function() { " +
                    "document.getElementsByClassName('ralrolor_quote')[0].style.display='block'; " +
                    "document.getElementsByTagName('blockquote')[0].style.display='block';" +
                    "})()");
            // The expand button is shown only while quoted text is hidden, and it disappears once
            // the quote is revealed.
            ivExpandQuotedText.setVisibility(View.GONE);
        } else {
            wvDescriptionWebView.loadUrl("javascript:(function() { " +
                    "document.getElementsByClassName('ralrolor_quote')[0].style.display='none'; " +
                    "document.getElementsByTagName('blockquote')[0].style.display='none';" +
                    "})()");
            ivExpandQuotedText.setVisibility(View.VISIBLE);
        }
    }

    ////////////
    // Public //
    ////////////

    public void bind(TicketConversationViewModel conversation) {
        // Assigned before resetViews and bindBackground, because bindBackground and every click
        // handler read this field.
        this.conversation = conversation;
        resetViews();
        bindBackground();

        // A null model leaves the row in its reset state with the reply background.
        if (conversation != null) {
            bindHeader(conversation);
            bindBody(conversation);
            bindTranslateView(conversation);
        }
    }

    /////////////
    // Actions //
    /////////////

    @OnClick
    void onCollapsedBodyClicked() {
        // Toggles between collapsed and expanded and writes the new state back to the model, so a
        // rebind matches what is on screen.
        if (conversation != null && !conversation.isConversationExpanded()) {
            conversation.setConversationExpanded(true);
            collapsedBodyContainer.setVisibility(View.GONE);
            expandedBodyContainer.setVisibility(View.VISIBLE);
            vgAttachmentContainer.setVisibility(View.VISIBLE);
            // Layout and redraw are requested after the attachment container becomes visible, so
            // the attachment views are measured and drawn.
            vgAttachmentsHolder.requestLayout();
            vgAttachmentsHolder.invalidate();
        } else if (conversation != null) {
            conversation.setConversationExpanded(false);
            collapsedBodyContainer.setVisibility(View.VISIBLE);
            expandedBodyContainer.setVisibility(View.GONE);
            vgAttachmentContainer.setVisibility(View.GONE);
            // Collapsing also closes the additional details, both in the model and on screen.
            conversation.setAdditionalDetailsFieldExpanded(false);
            setAdditionalDetailsVisible(false);
        }
    }

    @OnClick
    void onShowActionsClicked() {
        // getAdapterPosition() returns -1 when the holder is no longer tied to an adapter
        // position, and such clicks are ignored.
        if (conversation != null && getAdapterPosition() >= 0) {
            actionDispatcher.post(new TaskHolder(conversation));
        }
    }

    @OnClick
    void onShowOrHideAdditionalDetailsClicked() {
        if (conversation != null) {
            // Flips the stored flag first and then applies it, so the model and the views stay in
            // step.
            conversation.setAdditionalDetailsFieldExpanded(!conversation.isAdditionalDetailsFieldExpanded());
            setAdditionalDetailsVisible(conversation.isAdditionalDetailsFieldExpanded());
        }
    }

    @OnClick
    void onShowQuotedTextClicked() {
        if (conversation != null) {
            // This handler only ever reveals quoted text. Once the flag is true, each later page
            // load re-applies the expanded state through onPageFinished.
            conversation.setExpandQuotedText(true);
            setQuotedTextVisible(conversation.isExpandQuotedText());
        }
    }

    @OnClick
    void onTranslateViewClicked() {
        if (conversation != null) {
            // The translate click goes to the adapter's listener rather than to the EventBus.
            conversationActionListener.onConversationTranslateClicked(conversation);
        }
    }

    ///////////////
    // WebViews  //
    ///////////////

    private WebViewClient webViewClient = new WebViewClient() {

        @Override
        public void onPageFinished(WebView view, String url) {
            // The JavaScript toggle runs only after the page has finished loading, when the quoted
            // elements exist in the DOM. It is skipped when the model reports no quoted text.
            super.onPageFinished(view, url);

            if (conversation != null && conversation.isQuotedTextPresentInBody()) {
                setQuotedTextVisible(conversation.isExpandQuotedText());
            }
        }

        @Override
        public WebResourceResponse shouldInterceptRequest(WebView view, WebResourceRequest request) {
            // Every resource load is delegated to the adapter's interceptor; a null result lets
            // the WebView fetch the resource itself.
            return resourceInterceptor.interceptRequest(request);
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {

            boolean isUrlHandled = false;

            if (url != null) {
                if (url.startsWith("http://") || url.startsWith("https://")) {
                    SystemUtils.openUrl(context, url);
                    isUrlHandled = true;
                }
            }

            return isUrlHandled;
        }
    };
}
