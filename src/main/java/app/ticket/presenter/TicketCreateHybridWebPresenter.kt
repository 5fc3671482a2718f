/*
 * Drives a hybrid web screen for creating a ticket. Attaching a view sets the screen title, which
 * depends on whether ESM is enabled. It then loads the ticket-create URL with an authorization
 * header and a fixed User-Agent. After that, each URL change is checked for a ticket page path,
 * and a match tells the view that the ticket was created. Load start and retry only show the
 * loading state.
 */
package app.ticket.presenter

import android.content.Context
import app.hybrid.HybridWebPresenter
import app.hybrid.HybridWebView
import app.presenter.BaseAccountPresenter
import app.presenter.ErrorView
import app.template.TemplateRenderer
import com.talnero.helpdesk.R
import com.talnero.helpdesk.domain.ticket.interactor.TicketInteractor
import com.talnero.helpdesk.domain.user.interactor.UserInteractor
import com.talnero.helpdesk.ui.user.ticket.activity.TicketCreateHybridWebActivity
import java.net.MalformedURLException
import java.net.URL

class TicketCreateHybridWebPresenter(
    userInteractor: UserInteractor,
    private val ticketInteractor: TicketInteractor,
    private val context: Context
) : BaseAccountPresenter<HybridWebView>(userInteractor), HybridWebPresenter {

    private fun applyWebViewSettings() {
        view?.let { view ->
            if (userInteractor.isESMEnabled) {
                (view as TicketCreateHybridWebActivity).setTitle(context.getString(R.string.lbl_ticket_request))
            } else {
                (view as TicketCreateHybridWebActivity).setTitle(
                    TemplateRenderer.render(context.getString(R.string.lbl_ticket))
                )
            }
            // Each load sends the user's authorization token and the fixed User-Agent string as
            // request headers along with this URL.
            val webViewUrl = ticketInteractor.ticketCreateHybridWebUrl
            val headers = HashMap<String, String>()
            headers["Authorization"] = userInteractor.authorizationToken
            headers["User-Agent"] = "Talnero_Hybrid_Web"
            view.loadUrl2(webViewUrl, headers)
        }
    }

    override fun onLoadStarted() {
        view?.showLoading()
    }

    override fun onUrlChanged(url: String) {
        view?.let { view ->
            view.showErrorState()
            // An unparsable URL ends the check at once, so it can never report a created ticket.
            var urlPath = try {
                URL(url).path
            } catch (e: MalformedURLException) {
                return@let
            }
            // A ticket page URL means the ticket has been created.
            val isTicketCreated = Regex("/support/tickets/[\\d]+")
                .matches(urlPath)
            // Regex.matches needs the whole path to match. "/support/tickets/42" reports creation,
            // while "/support/tickets/42/edit" and "/support/tickets/new" do not.
            if (isTicketCreated) view.onTicketCreated()
        }
    }

    override fun attachView(view: ErrorView) {
        super.attachView(view)
        // Settings are applied after the base attach because applyWebViewSettings does nothing
        // while no view is attached.
        applyWebViewSettings()
    }

    override fun onRetry() {
        view?.showLoading()
    }
}
