/*
 * Maps a template asset from the API into the data model, or to null when the asset has no id. A
 * missing agentId or impact becomes 0, timestamps are parsed as ISO date-times, and userName comes
 * from the nested user.
 */
package talnero.features.ticket.data.datasource.remote.mapper.form

import talnero.features.ticket.data.datasource.remote.model.response.form.TicketTemplateAssetApiModel
import talnero.features.ticket.data.model.form.TicketTemplateAsset

import datetime.DateFormats
import datetime.parse

fun TicketTemplateAssetApiModel.toDataModel(): TicketTemplateAsset? {
    return id?.let { id ->
        TicketTemplateAsset(
            id = id,
            name = name,
            assetTag = assetTag,
            agentId = agentId ?: 0L,
            impact = impact ?: 0,
            createdAt = createdAt?.parse(DateFormats.ISO_DATE_TIME_FORMAT),
            updatedAt = updatedAt?.parse(DateFormats.ISO_DATE_TIME_FORMAT),
            userName = user?.name
        )
    }
}
