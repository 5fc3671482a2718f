/*
 * Models list rows as either a heading or one ticket item.
 */
package ticket.viewmodel

sealed class MoveErrorGroup {
	data class MoveErrorGroupHeading(val heading: String): MoveErrorGroup()
	data class MoveErrorGroupListItems(val ticket: TicketListItemViewModel): MoveErrorGroup()
}
