/*
 * Pairs a Portal with a list of actions of unchecked type.
 */
package ticket.viewmodel

import talnero.libraries.common.business.data.model.Portal

data class TicketActionsWithPortal(
	val portal: Portal,
	val actions: List<*>,
)
