/*
 * Builds the edit-ticket API parameter by calling the imported toApiModel on the ticket properties
 * with "custom_field" as its argument, then wraps the result in EditRequesterTicketApiParam.
 */
package talnero.features.supportportal.data.datasource.remote.mapper.ticket.request

import talnero.features.supportportal.data.datasource.remote.model.ticket.request.EditRequesterTicketApiParam
import talnero.features.supportportal.data.model.ticket.EditRequesterTicketParam
import talnero.libraries.ticket.lib.data.datasource.remote.mapper.requester.toApiModel

fun EditRequesterTicketParam.toApiModel(): EditRequesterTicketApiParam = EditRequesterTicketApiParam(
    with(this.ticketProperties) {
        toApiModel(
            "custom_field",
        )
    },
)
