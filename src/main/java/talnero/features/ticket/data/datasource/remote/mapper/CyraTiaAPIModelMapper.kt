/*
 * Copies every field of the CyraTia API model one-to-one into the data model, with no defaults.
 */
package talnero.features.ticket.data.datasource.remote.mapper

import talnero.features.ticket.data.datasource.remote.model.response.CyraTiaAPIModel
import talnero.features.ticket.data.model.CyraTia

fun CyraTiaAPIModel.toDataModel() = CyraTia(
    id = id,
    name = name,
    description = description,
    workspaceId = workspaceId
)
