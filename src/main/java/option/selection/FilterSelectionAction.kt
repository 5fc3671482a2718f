/*
 * The actions a filter selection can emit: dismiss, reset, pick a TabItem option, or confirm.
 */
package option.selection

import app.content.TabItem

sealed interface FilterSelectionAction {
    object Dismissed : FilterSelectionAction
    object Reset : FilterSelectionAction
    data class OptionSelected(val option: TabItem) : FilterSelectionAction
    object Confirmed : FilterSelectionAction
}
