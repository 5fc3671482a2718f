/*
 * Shows one ticket summary row in a RecyclerView: a created-by line, the summary as plain text
 * with a view-more control, and a translation status view. Views are bound and the WebView is set
 * up once, when the holder is constructed. After that, bind runs for each row. It first resets
 * everything through clearSummary, then fills the row from a SummaryState.SummaryData, which it
 * keeps in summaryData. View-more hides the plain text and renders the translated summary as
 * styled HTML in the WebView, whose client hands http and https links to SystemUtils.openUrl. A
 * tap on the translation view asks the listener for a refresh, and more-actions posts a
 * SummaryMoreActionsEvent on the event bus.
 */
package com.talnero.helpdesk.ui.user.ticket.adapter

import android.content.Context
import android.graphics.Color
import android.view.View
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import butterknife.BindView
import butterknife.ButterKnife
import butterknife.OnClick
import com.talnero.helpdesk.R
import app.content.FreddyTranslationData
import app.content.StringValue
import app.content.TranslateState
import app.content.resolve
import org.greenrobot.eventbus.EventBus
import events.SummaryMoreActionsEvent
import extensions.setTextValue
import talnero.libraries.common.ui.view.customview.FreddyTranslateView
import language.FsPirateLanguage
import app.locale.LocaleUtils
import ticket.viewmodel.SummaryState
import app.user.navigation.SystemUtils
import app.user.navigation.ViewUtils
import webview.WebViewUtils

class TicketSummaryViewHolder(
    itemView: View,
    private val context: Context,
    private val fsPirateLanguage: FsPirateLanguage,
    private val eventBus: EventBus,
    private val listener: TicketConversationAdapter.ConversationListener?
) : RecyclerView.ViewHolder(itemView) {

    @BindView(R.id.tvSummaryCreatedBy)
    lateinit var ticketSummaryCreatedBy: TextView

    @BindView(R.id.tvViewMore)
    lateinit var viewMoreTV: TextView

    @BindView(R.id.tvSummaryTitle)
    lateinit var ticketSummaryTitle: TextView

    @BindView(R.id.wvSummary)
    lateinit var wvSummaryWebView: WebView

    @BindView(R.id.llSummaryContainer)
    lateinit var vgSummaryContainer: View

    @BindView(R.id.tvSummary)
    lateinit var summaryTv: TextView

    @BindView(R.id.moreActions)
    lateinit var moreActions: ImageView

    @BindView(R.id.cvFreddyTranslateView)
    lateinit var cvFreddyTranslateView: FreddyTranslateView

    private val webViewClient = object : WebViewClient() {
        // Web links are opened outside the summary WebView
        override fun shouldOverrideUrlLoading(view: WebView?, url: String?): Boolean {
            // Returning true stops the WebView from navigating by itself; a null url or any other
            // scheme returns false, and the WebView loads it as usual.
            if (url != null && (url.startsWith("http://") || url.startsWith("https://"))) {
                SystemUtils.openUrl(context, url)
                return true
            }

            return false
        }
    }
    /**
     * Written on every bind and read by the click handlers, so it holds the row that was bound
     * last; it is null until the first bind.
     */
    private var summaryData: SummaryState.SummaryData? = null

    init {
        // Runs during construction, so the bound fields and WebView settings are ready before the
        // adapter first calls bind.
        setupViews()
    }

    private fun setupViews() {
        // Has to come first: ButterKnife fills the lateinit view fields that every following line
        // reads.
        ButterKnife.bind(this, itemView)
        ticketSummaryTitle.setTextValue(fsPirateLanguage.translate(context.getString(R.string.lbl_summary)))
        val settings = wvSummaryWebView.settings
        wvSummaryWebView.setBackgroundColor(Color.TRANSPARENT)
        // The settings below are assigned after this call, so for those settings their values are
        // the ones that stay in effect.
        WebViewUtils.configure(wvSummaryWebView)
        settings.builtInZoomControls = true
        settings.useWideViewPort = true
        settings.loadWithOverviewMode = true
        settings.displayZoomControls = false
        settings.javaScriptEnabled = true
        settings.allowContentAccess = false
        settings.allowFileAccess = false
    }

    /**
     * The collapsed row shows the plain-text summary, while the translation view reflects only a
     * loading or error state.
     */
    private fun bindSummary(summary: SummaryState.SummaryData) {
        showSummary(summary.getSummaryPlainText())
        updateTranslateView(summary.freddyTranslationData)
    }

    private fun loadDescription(description: String?) {
        // With no translated text, the WebView stays as clearSummary left it, emptied, while its
        // container remains visible.
        if (description == null) return
        wvSummaryWebView.webViewClient = webViewClient
        val css = ViewUtils.readAssetText(context, "html/CommonCss.css")
        // The text direction for the HTML body is worked out from the description itself, then
        // passed with the shared CSS into the page template.
        val bodyDirBlock = LocaleUtils.htmlDirection(description)
        val preparedDescription =
            ViewUtils.buildHtmlWithCss(context.getString(R.string.png_description), css, "", bodyDirBlock, description)
        wvSummaryWebView.loadDataWithBaseURL(null, preparedDescription, "text/html", "utf-8", null)
    }

    private fun showSummary(summary: String?) {
        summaryTv.visibility = View.VISIBLE
        summaryTv.setTextValue(summary)
        viewMoreTV.visibility = View.VISIBLE
    }

    private fun updateTranslateView(translationData: FreddyTranslationData?) {
        val translateUiState = translationData?.translateUiState
        // Only an in-progress or failed translation shows the view; any other state, or null
        // translation data, hides it.
        if (translateUiState is TranslateState.Loading || translateUiState is TranslateState.Error) {
            cvFreddyTranslateView.visibility = View.VISIBLE
            cvFreddyTranslateView.bindTranslationData(translationData)
        } else {
            cvFreddyTranslateView.visibility = View.GONE
        }
    }

    /**
     * Holders are reused across rows, so this wipes the previous row's HTML and collapses the
     * expanded view before new data is shown.
     */
    private fun clearSummary() {
        wvSummaryWebView.loadData("", "text/html", "utf-8")
        viewMoreTV.visibility = View.GONE
        summaryTv.visibility = View.GONE
        vgSummaryContainer.visibility = View.GONE
        cvFreddyTranslateView.visibility = View.GONE
    }

    fun bind(summaryState: SummaryState?) {
        // A null argument, or any other SummaryState subtype, throws ClassCastException
        // here, so callers must always pass SummaryData.
        summaryData = summaryState as SummaryState.SummaryData
        clearSummary()
        ticketSummaryCreatedBy.setTextValue(
            StringValue.StringID(
                R.string.lbl_created_by,
                listOf(
                    summaryState.createdBy,
                    summaryState.updatedAt
                )
            ).resolve(context)
        )
        bindSummary(summaryData as SummaryState.SummaryData)
    }

    @OnClick
    fun onFreddieTranslateViewClicked() {
        listener?.onRefreshRequested()
    }

    @OnClick
    fun onMoreActions() {
        val summary = summaryData
        if (summary != null) {
            // adapterPosition is RecyclerView.NO_POSITION (-1) while the holder is not tied to a
            // current row, and no event is posted then.
            val position = adapterPosition
            if (position >= 0) {
                eventBus.post(SummaryMoreActionsEvent(summary))
            }
        }
    }

    @OnClick
    fun onShowMoreDescription() {
        // Expanding swaps the plain text for the WebView container and loads the translated
        // summary, not the plain text shown while collapsed.
        viewMoreTV.visibility = View.GONE
        summaryTv.visibility = View.GONE
        vgSummaryContainer.visibility = View.VISIBLE
        loadDescription(summaryData?.getTranslatedSummary())
    }
}
