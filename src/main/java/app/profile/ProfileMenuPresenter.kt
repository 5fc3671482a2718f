/*
 * View model for the profile dialog. buildUiState assembles the user card from UserInteractor and
 * a menu whose entries depend on the on-call feature flag, agent status and the occasional-agent
 * role. Selections arrive through handleEvent and pass through dispatchAction to one handler per
 * action. Each handler logs a screen name with AnalyticsTracker before emitting a
 * UserTypeSelection. The menu is rebuilt on every buildUiState call, so a change to the user shows
 * on the next state build.
 */
package app.profile

import account.SwitchAction
import android.content.Context
import app.analytics2.AnalyticsTracker
import base.BaseViewModel
import app.content.StringValue
import app.template.TemplateRenderer
import com.talnero.helpdesk.domain.user.interactor.UserInteractor
import talnero.libraries.user.data.model.user.User
import talnero.libraries.user.data.model.user.UserDetail
import profile.ProfileDialogAction
import profile.ProfileDialogUiEvent
import profile.ProfileDialogUiModel
import profile.ProfileDialogUiState
import profile.ProfileUserUiModel
import profile.UserTypeSelection

class ProfileMenuPresenter(
    private val context: Context,
    private val userInteractor: UserInteractor,
    private val analytics: AnalyticsTracker,
) : BaseViewModel<ProfileDialogUiState, Nothing, UserTypeSelection>() {

    override fun buildUiState(): ProfileDialogUiState {
        val footer = StringValue.StringID(2131887306)
        // The email comes from the current user properties, not from UserDetail.
        val profile = userInteractor.getUserDetail().toProfileItem(userInteractor.currentUserProperties.email)
        val items = buildMenuItems()
        return ProfileDialogUiState(
            footerText = footer,
            content = ProfileDialogUiModel(
                user = profile,
                profileDialogActions = items,
            ),
        )
    }

    /**
     * The order is fixed: My shifts comes first when shown, then the switch entry when one
     * applies, then Manage accounts and Sign out, which are always present.
     */
    private fun buildMenuItems(): List<ProfileDialogAction> {
        val menuItems = mutableListOf<ProfileDialogAction>()

        if (shouldShowOnCallShifts()) {
            menuItems.add(ProfileDialogAction.MyShiftsAction)
        }

        // The label is the switch type's string resource passed through TemplateRenderer, so any
        // template in that string is rendered before display.
        resolveSwitchType()?.let { type ->
            val switchLabel = StringValue.Text(
                TemplateRenderer.render(context.getString(type.textContent)),
            )
            menuItems.add(
                ProfileDialogAction.SwitchUserTypeAction(switchLabel, type),
            )
        }

        menuItems.add(ProfileDialogAction.ManageAccountsAction)
        menuItems.add(ProfileDialogAction.SignOutAction)

        // Returns a read-only copy, so the mutable builder list never leaks into the state.
        return menuItems.toList()
    }

    fun handleEvent(event: ProfileDialogUiEvent) {
        when (event) {
            is ProfileDialogUiEvent.ActionSelected -> dispatchAction(event.action)
        }
    }

    private fun dispatchAction(action: ProfileDialogAction) {
        when (action) {
            is ProfileDialogAction.SwitchUserTypeAction -> onSwitchUserType(action)
            ProfileDialogAction.ManageAccountsAction -> onManageAccountSelected()
            ProfileDialogAction.MyShiftsAction -> onMyShiftsSelected()
            ProfileDialogAction.SignOutAction -> onSignOutSelected()
        }
    }

    private fun onManageAccountSelected() {
        analytics.setScreenName("Profile icon- Select- Manage account")
        emit(UserTypeSelection.AgentUserType)
    }

    private fun onMyShiftsSelected() {
        analytics.setScreenName("Profile icon- Selected- My shifts")
        emit(UserTypeSelection.AdminUserType)
    }

    private fun onSignOutSelected() {
        analytics.setScreenName("Profile icon- Sign out")
        emit(UserTypeSelection.RequesterUserType)
    }

    private fun onSwitchUserType(action: ProfileDialogAction.SwitchUserTypeAction) {
        // The when covers both SwitchAction values; each branch logs its own screen name and emits
        // a UserTypeChoice for the target type.
        val destination = when (action.switchUserType) {
            SwitchAction.SWITCH_TO_REQUESTER -> {
                analytics.setScreenName("Profile icon- Switch to Requester")
                UserTypeSelection.UserTypeChoice(User.UserType.REQUESTER)
            }

            SwitchAction.SWITCH_TO_AGENT -> {
                analytics.setScreenName("Profile icon- Switch to Agent")
                UserTypeSelection.UserTypeChoice(User.UserType.AGENT)
            }
        }
        emit(destination)
    }

    /**
     * Both conditions must hold, so a user for whom isUserAgent is false never sees My shifts,
     * even with the feature enabled.
     */
    private fun shouldShowOnCallShifts(): Boolean =
        userInteractor.isUserAgent() && userInteractor.isOnCallShiftsFeatureEnabled()

    /**
     * Only occasional agents get a switch entry, and it points to the type they are not currently
     * in; a non-occasional user or any other user type yields null, and no entry is added.
     */
    private fun resolveSwitchType(): SwitchAction? {
        val currentUser = userInteractor.getUser()
        if (!currentUser.isOccasionalAgent) return null
        return when (currentUser.userType) {
            User.UserType.REQUESTER -> SwitchAction.SWITCH_TO_AGENT
            User.UserType.AGENT -> SwitchAction.SWITCH_TO_REQUESTER
            else -> null
        }
    }

    private fun UserDetail.toProfileItem(email: String) = ProfileUserUiModel(
        id = this.id,
        name = this.displayName,
        email = email,
        avatarUrl = this.avatarUrl,
    )
}
