/*
 * Describes one menu entry, typed by name, with optional counts of child and successor tickets,
 * each split into live and archived, plus associated module names.
 */
package talnero.libraries.common.business.data.model

data class RHSMenuItem(
    val count: Int?,
    val hierarchy: RelationMenuType?,
    val childTicketsCount: Int?,
    val archivedChildTicketsCount: Int?,
    val successorTicketsCount: Int?,
    val archivedSuccessorTicketsCount: Int?,
    val name: RHSMenuItemType,
    val associatedModules: List<String>?
)
