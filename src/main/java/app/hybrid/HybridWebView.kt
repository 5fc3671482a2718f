package app.hybrid

import app.presenter.ErrorView

/**
 * A screen that runs one web flow of the helpdesk in a WebView. The flow ends with a created
 * ticket or a requested item, depending on the screen; each screen handles the end it can reach.
 */
interface HybridWebView : ErrorView {
    fun loadUrl2(url: String, headers: Map<String, String>)

    fun showErrorState()

    fun showLoading()

    fun onTicketCreated() {}

    fun onItemRequestSuccess() {}
}
