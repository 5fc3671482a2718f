/*
 * Runs the domain-lookup form, using the inherited view as a TicketFieldsView. showError checks
 * the entered email. If it is valid, showError asks LoginInteractor to send the user's domain
 * details. It then shows a description naming the email, or an error toast chosen by the kind of
 * failure. attachView goes through bindView, so binding a view always shows the
 * enter-domain-details toast as well.
 */
package app.login.presenter

import android.content.Context
import android.text.TextUtils
import android.util.Patterns
import app.presenter.DefaultPresenter
import app.presenter.ErrorView
import app.presenter.Schedulers
import com.talnero.helpdesk.R
import com.talnero.helpdesk.domain.login.exceptions.UserNotAvailableException
import com.talnero.helpdesk.domain.login.interactor.LoginInteractor
import ticket.view.TicketFieldsView
import ui.contract.ErrorMessageView

class DomainLookupPresenter(
    private val context: Context,
    private val loginInteractor: LoginInteractor
) : DefaultPresenter<ErrorView>(), ErrorMessageView {
    override fun showError(email: String) {
        (view as TicketFieldsView?)?.let { fieldsView ->
            fieldsView.hideEmptyState()
            // An empty or malformed email stops here after isValidEmail has set the subject text,
            // so no request is sent.
            if (!isValidEmail(email)) return
            fieldsView.hideProgress()

            loginInteractor
                .sendUserDomainDetails(email)
                .compose(Schedulers.observableSchedulers())
                .subscribe({ showDomainFound(email) }, ::sendUserDomainDetailsFailure)
                .let { disposables.add(it) }
        }
    }

    private fun sendUserDomainDetailsFailure(e: Throwable) {
        (view as TicketFieldsView?)?.let { fieldsView ->
            fieldsView.showProgress()
            when {
                // UserNotAvailableException is matched before the recoverable check, so it always
                // gets the invalid-domain message, even if isRecoverableError would also accept
                // it.
                e is UserNotAvailableException -> fieldsView.showErrorToast(R.string.login_notification_rrorlogin_invalid_domain)
                isRecoverableError(e) -> fieldsView.showErrorToast(R.string.login_notification_error_connecting)
                else -> fieldsView.showErrorToast(R.string.something_wrong)
            }
        }
    }

    private fun showDomainFound(email: String) {
        view?.let {
            (view as TicketFieldsView).showProgress()
            (view as TicketFieldsView).showDescription(context.getString(R.string.login_notification_third_impact_before_reset, email))
        }
    }

    private fun isValidEmail(email: String): Boolean {
        when {
            TextUtils.isEmpty(email) -> {
                (view as TicketFieldsView).showSubject(context.getString(R.string.login_label_domain_details))
                return false
            }
            !Patterns.EMAIL_ADDRESS.matcher(email).matches() -> {
                (view as TicketFieldsView).showSubject(context.getString(R.string.login_label_domain_details))
                return false
            }
            else -> return true
        }
    }

    fun bindView(view: TicketFieldsView) {
        super.attachView(view)
        view.showToast(context.getString(R.string.login_notification_please_enter_domain_details))
    }

    override fun attachView(view: ErrorView) {
        bindView(view as TicketFieldsView)
    }
}
