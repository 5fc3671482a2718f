package talnero.features.supportportal.data.datasource.remote.model.ticket.request

import Ql.F_2
import kotlinx.serialization.Serializable

/**
 * F_2 must itself be serializable for this class to compile. A null helpdeskTicket is still a
 * valid value.
 */
@Serializable
data class EditRequesterTicketApiParam(
    val helpdeskTicket: F_2?
)
