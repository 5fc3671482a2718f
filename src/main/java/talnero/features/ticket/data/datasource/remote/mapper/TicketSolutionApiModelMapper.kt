package talnero.features.ticket.data.datasource.remote.mapper

import talnero.features.ticket.data.datasource.remote.model.response.TicketSolutionApiModel
import talnero.features.ticket.data.model.TicketSolution

/**
 * The API descriptionText feeds descriptionText. Missing text becomes an empty string and missing
 * flags become false.
 */
fun TicketSolutionApiModel.toDataModel() = TicketSolution(
    id = id,
    title = title ?: "",
    description = description ?: "",
    descriptionText = descriptionText ?: "",
    isPublished = isPublished ?: false,
    categoryName = categoryName,
    isExternal = isExternal ?: false,
    isFolderVisible = isFolderVisible ?: false,
    url = url ?: "",
    workspaceID = workspaceID
)
