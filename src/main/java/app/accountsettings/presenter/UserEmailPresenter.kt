/*
 * Shows the signed-in user's email as the title of an attached UserTitleView, and does nothing
 * when no view is attached. The user is read from the interactor once at construction, and that
 * reference is used on every call.
 */
package app.accountsettings.presenter

import app.presenter.BaseAccountPresenter
import app.presenter.ErrorView
import com.talnero.helpdesk.domain.settings.interactor.SettingsInteractor
import com.talnero.helpdesk.domain.user.interactor.UserInteractor
import contract.SupportPresenter
import talnero.libraries.user.data.model.user.User
import user.view.UserTitleView

class UserEmailPresenter
    constructor(
        userInteractor: UserInteractor,
        private val settingsInteractor: SettingsInteractor,
    ) : BaseAccountPresenter<ErrorView>(userInteractor),
        SupportPresenter {
        private val currentUser: User = userInteractor.user

        override fun showUserEmail() {
            (view as UserTitleView?)?.showTitle(currentUser.email)
        }
    }
