/*
 * Closed action set: three argument-free singletons and a selection that carries the chosen item.
 */
package cyratia

sealed interface CyraTiaAction {
    object ResetAction: CyraTiaAction
    object DismissAction : CyraTiaAction
    object RefreshAction : CyraTiaAction
    data class OnSelectItem(val selectedItem: CyraTiaItemUiModel) : CyraTiaAction
}
