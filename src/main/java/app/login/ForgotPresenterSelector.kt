/*
 * Picks which of two supplied presenters serves a forgot-info type and returns it as an
 * error-message view.
 */
package app.login

import app.login.presenter.DomainLookupPresenter
import app.login.presenter.PasswordResetPresenter
import com.talnero.helpdesk.ui.login.activity.ForgotLoginInfoActivity.ForgotInfoType
import ui.contract.ErrorMessageView

object ForgotPresenterSelector {
    fun selectPresenter(
        forgotInfoType: ForgotInfoType,
        forgotHelpdeskUrlPresenterImpl: DomainLookupPresenter,
        forgotPasswordPresenterImpl: PasswordResetPresenter
    ): ErrorMessageView {
        // This exhaustive when means a new ForgotInfoType value won't compile until a branch is
        // added here; the caller still builds both presenters, though only one is returned.
        return when (forgotInfoType) {
            ForgotInfoType.FORGOT_HELPDESK_URL -> forgotHelpdeskUrlPresenterImpl
            ForgotInfoType.FORGOT_PASSWORD -> forgotPasswordPresenterImpl
        }
    }
}
