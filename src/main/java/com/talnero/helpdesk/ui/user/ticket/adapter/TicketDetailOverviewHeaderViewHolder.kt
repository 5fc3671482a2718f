/*
 * Shows a ticket's overview conversation as the header row of the detail list. setConversation
 * first resets every view, so a recycled holder keeps nothing from its last row, then fills in a
 * short description, the full HTML body in a WebView, attachment entries and a translation status
 * view. The HTML loads at bind time but stays hidden until "view more" swaps it in and calls back
 * into the adapter. The WebView runs without JavaScript, file or content access. Its web links
 * open outside it, and its resource requests go through the adapter's interceptor. Attachment taps
 * are posted on the event bus.
 */
package com.talnero.helpdesk.ui.user.ticket.adapter

import android.content.Context
import android.graphics.Color
import android.view.View
import android.view.ViewGroup
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView.ViewHolder
import app.content.FreddyTranslationData
import app.content.TranslateState
import app.locale.LocaleUtils
import app.user.navigation.HtmlUtils
import app.user.navigation.SystemUtils
import app.user.navigation.ViewUtils
import butterknife.BindView
import butterknife.ButterKnife
import butterknife.OnClick
import com.talnero.helpdesk.R
import com.talnero.helpdesk.ui.common.view.FSAttachmentView
import com.talnero.helpdesk.ui.user.ticket.adapter.TicketConversationAdapter.ConversationListener
import com.talnero.helpdesk.ui.user.ticket.adapter.TicketConversationAdapter.WebResourceInterceptor
import talnero.libraries.common.ui.view.customview.FreddyTranslateView
import org.greenrobot.eventbus.EventBus
import ticket.viewmodel.TicketConversationViewModel
import ticketmodel.UserHolder
import ticket.attachment.Attachment2
import ui.tracking.ViewEventTracker
import webview.WebViewUtils

/**
 * loadMoreDescription is called after the full description is revealed.
 */
class TicketDetailOverviewHeaderViewHolder(
    itemView: View,
    private val context: Context,
    private val eventBus: EventBus,
    private val adapterDataProvider: WebResourceInterceptor,
    private val listener: ConversationListener?,
    private val loadMoreDescription: () -> Unit
) : ViewHolder(itemView) {
    @BindView(R.id.cvFreddyTranslateView)
    lateinit var cvFreddyTranslateView: FreddyTranslateView

    @BindView(R.id.vgAttachmentContainer)
    lateinit var vgAttachmentContainer: ViewGroup

    @BindView(R.id.vgAttachmentsHolder)
    lateinit var vgAttachmentsHolder: ViewGroup

    @BindView(R.id.descriptionHtmlContainer)
    lateinit var descriptionHtmlContainer: View

    @BindView(R.id.viewMoreTV)
    lateinit var viewMoreTV: TextView

    @BindView(R.id.descriptionTv)
    lateinit var descriptionTv: TextView

    @BindView(R.id.wvDescriptionWebView)
    lateinit var wvDescriptionWebView: WebView

    /**
     * Kept for the WebView client's onPageFinished, which reads the conversation bound most
     * recently.
     */
    private var conversation: TicketConversationViewModel? = null
    /**
     * One client per holder. It is built after the views are bound and set again on each HTML
     * load.
     */
    private val webViewClient: WebViewClient

    /**
     * This must run before any use of the WebView fields. Zoom is enabled without on-screen
     * controls, and wide viewport with overview mode fits the page to the view's width.
     */
    private fun bindViews() {
        ButterKnife.bind(this, itemView)
        wvDescriptionWebView.apply {
            setBackgroundColor(Color.TRANSPARENT)
            WebViewUtils.configure(this)
            settings.apply {
                setSupportZoom(true)
                builtInZoomControls = true
                useWideViewPort = true
                loadWithOverviewMode = true
                displayZoomControls = false
                javaScriptEnabled = false
                allowContentAccess = false
                allowFileAccess = false
            }
        }
    }

    init {
        bindViews()
        webViewClient = object : WebViewClient() {
            override fun onPageFinished(view: WebView, url: String) {
                super.onPageFinished(view, url)
                conversation?.isQuotedTextPresentInBody()
            }

            // Web links open outside the description view.
            override fun shouldOverrideUrlLoading(view: WebView, url: String?): Boolean {
                // For http and https links, returning true stops the WebView from navigating. Any
                // other scheme returns false and the WebView handles it itself.
                return if (url != null && (url.startsWith("http://") || url.startsWith("https://"))) {
                    SystemUtils.openUrl(context, url)
                    true
                } else false
            }

            override fun shouldInterceptRequest(view: WebView, request: WebResourceRequest): WebResourceResponse? {
                // Every resource the page asks for goes through the adapter's interceptor. A null
                // result lets the WebView fetch it normally.
                return adapterDataProvider.interceptRequest(request)
            }
        }
    }

    private fun addAttachments(conversation: TicketConversationViewModel?) {
        conversation?.let { conversationViewModel ->
            val attachments = conversationViewModel.getAttachments()
            // The container is shown only when the flag says there are attachments, they are not
            // hidden, and the list is non-null and non-empty.
            if (conversationViewModel.isHasAttachments() && !conversationViewModel.isHideAttachment() && attachments != null && attachments.size > 0) {
                vgAttachmentContainer.visibility = View.VISIBLE
                attachments.forEach {
                    (it as Attachment2?)?.let { attachment ->
                        val attachmentView = FSAttachmentView(context, attachment.name, attachment.size)
                        attachmentView.setOnClickListener { view ->
                            ViewEventTracker.onViewClick(view)
                            // A tap posts the attachment wrapped in UserHolder to the event bus
                            // for a subscriber to handle.
                            eventBus.post(UserHolder(attachment)) }

                        // resetViews removes these views before each bind, so rebinding does not
                        // add duplicates.
                        vgAttachmentsHolder.addView(attachmentView)
                    }
                }
            }
        }
    }

    private fun bindConversationDetails(conversation: TicketConversationViewModel?) {
        // Only called with a non-null conversation. The steps fill the description, HTML body,
        // attachments and translation view in that order.
        val bodyText = conversation!!.getDisplayBody()

        showDescription(
            bodyText,
            conversation.getBodyHtml()
        )
        // Loaded now even though its container stays hidden until "view more" is tapped.
        loadHtmlBody(conversation.getBodyHtml())
        addAttachments(conversation)
        bindTranslateView(conversation.getBodyProcessor())
    }

    private fun loadHtmlBody(body: String?) {
        // With a null body, the WebView keeps the empty page that resetViews loaded.
        if (body != null) {
            this.wvDescriptionWebView!!.setWebViewClient(this.webViewClient)
            // The base URL is null. The body is wrapped with the asset stylesheet and a text
            // direction worked out from the body itself.
            this.wvDescriptionWebView!!.loadDataWithBaseURL(
                null,
                ViewUtils.buildHtmlWithCss(
                    this.context.getString(R.string.dir),
                    ViewUtils.readAssetText(this.context, "html/CommonCss.css"),
                    "",
                    LocaleUtils.helper.htmlDirection(body),
                    body
                ),
                "text/html",
                "utf-8",
                null
            )
        }
    }

    private fun showDescription(displayBody: String, body: String?) {
        // Shows the text and "view more" when displayBody is non-empty or when the text
        // HtmlUtils.fromHtml yields from body is non-empty. Example: an empty displayBody with a
        // null body leaves both hidden.
        if (displayBody.length > 0 || (body != null && HtmlUtils.fromHtml(body).toString().length > 0)) {
            this.descriptionTv.visibility = View.VISIBLE
            ViewEventTracker.setTextValue(this.descriptionTv, displayBody)
            this.viewMoreTV.visibility = View.VISIBLE
        }
    }

    private fun bindTranslateView(translationData: FreddyTranslationData?) {
        val translateUiState = translationData?.translateUiState
        // Shown only while a translation is loading or has failed. Null data or any other state
        // hides it.
        if (translateUiState != null && (translateUiState is TranslateState.Loading || translateUiState is TranslateState.Error)) {
            this.cvFreddyTranslateView.visibility = View.VISIBLE
            cvFreddyTranslateView.bindTranslationData(translationData)
        } else {
            this.cvFreddyTranslateView.visibility = View.GONE
        }
    }

    /**
     * Runs on every bind. It clears the WebView, removes old attachment views and hides each
     * optional view.
     */
    private fun resetViews() {
        this.descriptionHtmlContainer.visibility = View.GONE
        this.wvDescriptionWebView!!.loadData("", "text/html", "utf-8")
        this.vgAttachmentContainer.visibility = View.GONE
        this.vgAttachmentsHolder.removeAllViews()
        this.viewMoreTV.visibility = View.GONE
        this.descriptionTv.visibility = View.GONE
        this.cvFreddyTranslateView.visibility = View.GONE
    }

    fun setConversation(conversation: TicketConversationViewModel?) {
        // Stored before the reset, so the page-finished callback sees this conversation. A null
        // conversation leaves every optional view hidden.
        this.conversation = conversation
        resetViews()

        if (conversation != null) {
            bindConversationDetails(conversation)
        }


    }

    @OnClick(R.id.viewMoreTV)
    fun onShowMoreDescription() {
        // Replaces the short text with the HTML container, which already holds the loaded body.
        // Then it tells the adapter to rebind the rows below.
        viewMoreTV.visibility = View.GONE
        descriptionTv.visibility = View.GONE
        descriptionHtmlContainer.visibility = View.VISIBLE
        loadMoreDescription.invoke()
    }

    @OnClick(R.id.cvFreddyTranslateView)
    fun onFreddieTranslateViewClicked() {
        // Forwards the tap to the host, and does nothing when no listener was given.
        listener?.onTranslateClicked()
    }
}
