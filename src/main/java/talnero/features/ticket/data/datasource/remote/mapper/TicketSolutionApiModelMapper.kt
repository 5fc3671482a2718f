package talnero.features.ticket.data.datasource.remote.mapper

import talnero.features.ticket.data.datasource.remote.model.response.TicketSolutionApiModel
import talnero.features.ticket.data.model.TicketSolution

/**
 * descriptionText feeds plainTextDescription. Missing text becomes an empty string and missing
 * flags become false.
 */
fun TicketSolutionApiModel.toDataModel() = TicketSolution(
    id = id,
    title = title ?: "",
    description = description ?: "",
    plainTextDescription = descriptionText ?: "",
    published = isPublished ?: false,
    categoryName = categoryName,
    isExternalArticle = isExternal ?: false,
    isFolderVisible = isFolderVisible ?: false,
    url = url ?: "",
    workspaceId = workspaceID
)
