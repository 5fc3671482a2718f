/*
 * Gson model that maps the JSON key ticket to nested ticket settings.
 */
package talnero.libraries.user.data.datasource.model

import com.google.gson.annotations.SerializedName

internal data class FormFieldConfigMetaAPIModel(
    @SerializedName("ticket")
    val ticketConfigMeta: TicketConfigMetaAPIModel?
)
