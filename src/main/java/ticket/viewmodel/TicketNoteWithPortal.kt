/*
 * Pairs a ticket note with its portal and a read-only mode flag.
 */
package ticket.viewmodel

import com.talnero.helpdesk.domain.ticket.model.TicketNote
import talnero.libraries.common.business.data.model.Portal

data class TicketNoteWithPortal(val portal: Portal, val note: TicketNote, val isReadOnlyMode: Boolean)
