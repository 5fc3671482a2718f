/*
 * Defines the closed set of profile-dialog actions as TabItem implementations. Each one supplies a
 * label, a drawable icon and a constant string id. Three are singletons with labels taken from
 * string resources. The switch action is a data class that carries its own label and a
 * SwitchAction value.
 */
package profile

import account.SwitchAction
import app.content.StringValue
import app.content.TabItem
import com.talnero.helpdesk.R

sealed interface ProfileDialogAction : TabItem {
    object MyShiftsAction : ProfileDialogAction {
        override fun getStyle(): StringValue = StringValue.StringID(R.string.label_profile_action_my_shifts)
        override fun getIcon(): Int = R.drawable.ic_shift
        override fun getId(): String = "MyShifts"
    }

    object ManageAccountsAction : ProfileDialogAction {
        override fun getStyle(): StringValue = StringValue.StringID(R.string.label_profile_action_manage_accounts)
        override fun getIcon(): Int = R.drawable.ic_manage_accounts
        override fun getId(): String = "ManageAccounts"
    }

    data class SwitchUserTypeAction(
        private val textContent: StringValue,
        val switchUserType: SwitchAction
    ) : ProfileDialogAction {
        override fun getStyle(): StringValue = textContent
        override fun getIcon(): Int = R.drawable.ic_switch_user_type
        /**
         * Every instance returns this same id whatever its switchUserType is, so the id alone
         * cannot tell two instances apart.
         */
        override fun getId(): String = "SwitchUserType"
    }

    object SignOutAction : ProfileDialogAction {
        override fun getStyle(): StringValue = StringValue.StringID(R.string.label_profile_action_sign_out)
        override fun getIcon(): Int = R.drawable.ic_sign_out
        override fun getId(): String = "SignOut"
    }
}
