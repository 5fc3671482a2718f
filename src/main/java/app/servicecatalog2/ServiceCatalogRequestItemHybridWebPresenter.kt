/*
 * Drives a web view through the HybridWebView contract. Attaching the view sets the title and
 * loads the item's request URL with authorization and user-agent headers. Load starts and retries
 * show loading, and each URL change is checked against the ticket path to report success.
 */
package app.servicecatalog2

import android.content.Context
import app.hybrid.HybridWebPresenter
import app.hybrid.HybridWebView
import app.presenter.BaseAccountPresenter
import app.presenter.ErrorView
import com.talnero.helpdesk.R
import com.talnero.helpdesk.domain.servicecatalog.interactor.ServiceCatalogInteractor
import com.talnero.helpdesk.domain.user.interactor.UserInteractor
import com.talnero.helpdesk.ui.user.servicecatalog.activity.ServiceCatalogRequestItemHybridWebActivity
import java.net.URL

/**
 * Loads the portal's request page of one catalog item with the user's token, and watches
 * navigation to detect when the request has been placed (the portal moves on to its ticket page).
 */
class ServiceCatalogRequestItemHybridWebPresenter(
    userInteractor: UserInteractor,
    private val serviceCatalogInteractor: ServiceCatalogInteractor,
    private val context: Context,
    private val itemDisplayId: String
) : BaseAccountPresenter<HybridWebView>(userInteractor), HybridWebPresenter {

    private fun applyWebViewSettings() {
        // Does nothing when no view is attached. The cast below needs the attached view to be
        // ServiceCatalogRequestItemHybridWebActivity, or it throws ClassCastException.
        view?.let { view ->
            (view as ServiceCatalogRequestItemHybridWebActivity).setTitle(context.getString(R.string.fsm_request_item))
            val headers = HashMap<String, String>()
            headers["Authorization"] = userInteractor.authorizationToken
            headers["User-Agent"] = "Talnero_Hybrid_Web"
            view.loadUrl2(serviceCatalogInteractor.getRequestItemHybridWebUrl(itemDisplayId), headers)
        }
    }

    override fun onLoadStarted() {
        view?.showLoading()
    }

    override fun onUrlChanged(url: String) {
        view?.let { view ->
            view.showErrorState()
            // URL() throws on a malformed string, and runCatching turns that into an empty path,
            // which never matches.
            val path = runCatching { URL(url).path }.getOrNull() ?: ""
            // matches needs the whole path to fit: /support/tickets/42 reports success, but
            // /support/tickets/42/edit and /support/tickets/ do not.
            if (Regex("/support/tickets/[\\d]+").matches(path)) view.onItemRequestSuccess()
        }
    }

    /**
     * applyWebViewSettings reads view, so it runs after super.attachView.
     */
    override fun attachView(view: ErrorView) {
        super.attachView(view)
        applyWebViewSettings()
    }

    override fun onRetry() {
        view?.showLoading()
    }
}
