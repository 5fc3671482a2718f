package app.hybrid

import app.presenter.Presenter

/**
 * Follows the web flow's page loads: a new page starts loading at a URL, a load finishes, or a
 * load fails and may be retried.
 */
interface HybridWebPresenter : Presenter {
    fun onUrlChanged(url: String)

    fun onLoadStarted()

    fun onRetry()
}
