package ui.card

import android.content.Context
import com.talnero.helpdesk.ui.common.view.ListItemTextFieldView

/**
 * A list row field for a person (requester, agent, owner): a label over the person's name.
 */
class LabelValueView(context: Context, label: String, value: String?) :
    ListItemTextFieldView(context, label, value) {

    /**
     * Shows the user's name; the row has no avatar, so only the name is used.
     */
    fun setUserDetails(id: String, name: String, avatarUrl: String) {
        setValue(name)
    }
}
