/*
 * Closed set of ticket form fields that need special handling: agent and group are data-free
 * singletons, while requester and status carry their own settings.
 */
package talnero.features.ticket.data.model.form

import talnero.libraries.form.lib.data.model.FormFieldChoice

sealed interface TicketFormSpecialFields {
    object AgentField : TicketFormSpecialFields
    object GroupField : TicketFormSpecialFields
    data class RequesterField(val isPortalCcVisible: Boolean, val portalCcTo: String) : TicketFormSpecialFields
    data class StatusField(val choices: List<FormFieldChoice>, val slaStatusMap: Map<String, Boolean>) : TicketFormSpecialFields
}
