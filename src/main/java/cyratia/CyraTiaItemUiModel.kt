/*
 * Holds one selectable item's id, name, description and selection flag for display.
 */
package cyratia

data class CyraTiaItemUiModel(val id: Long, val name: String, val description: String, val isSelected: Boolean)
