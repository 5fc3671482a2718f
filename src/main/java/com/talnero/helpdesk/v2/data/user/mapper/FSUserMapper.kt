package com.talnero.helpdesk.v2.data.user.mapper

import talnero.features.ticket.data.model.TicketRequester
import talnero.libraries.common.business.data.model.FSUser

/**
 * The requester is never marked deleted; id becomes a string.
 */
fun FSUser.toV1DataModel() =
    TicketRequester(
        email,
        id.toString(),
        name,
        avatarUrl,
        false
    )
