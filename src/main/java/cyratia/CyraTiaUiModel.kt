/*
 * Immutable display record for one item: its id, name, description and selection flag.
 */
package cyratia

data class CyraTiaUiModel(
    val id: Long,
    val name: String,
    val description: String,
    val isSelected: Boolean
)
