/*
 * Runs the password-reset form, using the inherited view as a TicketFieldsView. showError checks
 * the entered email and asks LoginInteractor to reset the password. It then shows a link-sent
 * description, or an error toast if the request fails. attachView goes through bindView, which
 * shows the enter-login-details toast after attaching.
 */
package app.login.presenter

import android.content.Context
import android.text.TextUtils
import android.util.Patterns
import app.presenter.DefaultPresenter
import app.presenter.ErrorView
import app.presenter.Schedulers
import com.talnero.helpdesk.R
import com.talnero.helpdesk.domain.login.interactor.LoginInteractor
import ticket.view.TicketFieldsView
import ui.contract.ErrorMessageView

class PasswordResetPresenter(
    private val context: Context,
    private val loginInteractor: LoginInteractor
) : DefaultPresenter<ErrorView>(), ErrorMessageView {

    override fun showError(email: String) {
        (view as TicketFieldsView?)?.let { fieldsView ->
            fieldsView.hideEmptyState()
            // Invalid input returns here after isValidEmail has set the subject text, so no reset
            // request is made.
            if (!isValidEmail(email)) return
            fieldsView.hideProgress()

            loginInteractor
                .resetPassword(email)
                .compose(Schedulers.observableSchedulers())
                .subscribe({ showResetSent(email) }, ::resetPasswordFailure)
                .let { disposables.add(it) }
        }
    }

    private fun resetPasswordFailure(e: Throwable) {
        (view as TicketFieldsView?)?.let { fieldsView ->
            fieldsView.showProgress()
            when {
                // There is no exception-specific message here: anything isRecoverableError rejects
                // gets the generic something-wrong toast.
                isRecoverableError(e) -> fieldsView.showErrorToast(R.string.login_notification_error_connecting)
                else -> fieldsView.showErrorToast(R.string.something_wrong)
            }
        }
    }

    private fun showResetSent(email: String) {
        // Skipped when the view has detached before the request finishes.
        view?.let {
            (view as TicketFieldsView).showProgress()
            (view as TicketFieldsView).showDescription(context.getString(R.string.login_notification_reset_password_link_sent))
        }
    }

    private fun isValidEmail(email: String): Boolean {
        when {
            // An empty email and a malformed one show the same subject text, which uses the
            // domain-details label.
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
        view.showToast(context.getString(R.string.login_notification_please_enter_login_details))
    }

    override fun attachView(view: ErrorView) {
        bindView(view as TicketFieldsView)
    }
}
