package talnero.libraries.user.data.datasource.model

import Bc.c_2

/**
 * A null ticketConfigMeta leaves requester workspace visibility unknown rather than false.
 */
internal data class FormFieldConfigMetaAPIModel(
    @c_2("ticket")
    val ticketConfigMeta: TicketConfigMetaAPIModel?
)
