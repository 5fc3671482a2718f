/*
 * Gives the string resources of the workspace move screen for a module. Only the title and the
 * info message change with the module.
 */
package app.lantarix.util

import app.content.StringValue
import com.talnero.helpdesk.R
import talnero.libraries.common.base.data.model.ModuleType

/**
 * Texts of the workspace move screen; a change is worded apart from a ticket.
 */
class MwUIUtil {
    /**
     * Only CHANGES gets the change wording; every other module gets the ticket texts.
     */
    private fun isChange(module: ModuleType) = module == ModuleType.CHANGES

    fun title(module: ModuleType): StringValue =
        StringValue.StringID(if (isChange(module)) R.string.mw_title_change else R.string.mw_title_ticket)

    fun infoMessage(module: ModuleType): StringValue =
        StringValue.StringID(if (isChange(module)) R.string.mw_info_change else R.string.mw_info_ticket)

    /**
     * The group label, agent label and action text are the same for every module.
     */
    fun groupFieldLabel(module: ModuleType): StringValue = StringValue.StringID(R.string.mw_group_label)

    fun agentFieldLabel(module: ModuleType): StringValue = StringValue.StringID(R.string.mw_agent_label)

    fun agentFieldHint(): StringValue = StringValue.StringID(R.string.mw_field_hint)

    fun actionText(module: ModuleType): StringValue = StringValue.StringID(R.string.action_process_move)
}
