/*
 * Turns remote API field records into data-layer models, keeping each id and replacing a null
 * assetTag, assetType or name with an empty string.
 */
package talnero.features.supportportal.data.datasource.remote.mapper.ticket.createform

import talnero.features.supportportal.data.datasource.remote.model.ticket.createform.CiFieldsApiModel
import talnero.features.supportportal.data.model.ticket.createform.CiFieldsModel

/**
 * Output keeps input order and size, so an empty list maps to an empty list.
 */
fun List<CiFieldsApiModel>.toDataModel(): List<CiFieldsModel> {
    return map { model ->
        CiFieldsModel(
            id = model.id,
            assetTag = model.assetTag.orEmpty(),
            assetType = model.assetType.orEmpty(),
            name = model.name.orEmpty(),
        )
    }
}
