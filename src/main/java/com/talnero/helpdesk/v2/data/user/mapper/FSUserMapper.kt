package com.talnero.helpdesk.v2.data.user.mapper

import talnero.features.ticket.data.model.TicketRequester
import talnero.libraries.common.business.data.model.FSUser

/**
 * The requester is always marked inactive; id becomes a string.
 */
fun FSUser.toV1DataModel() =
    TicketRequester(
        email = email,
        id = id.toString(),
        name = name,
        avatar = avatarUrl,
        active = false
    )
