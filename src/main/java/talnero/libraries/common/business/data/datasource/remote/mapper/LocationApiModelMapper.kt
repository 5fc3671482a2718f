/*
 * Maps a location API model to Location. A missing name becomes an empty string and a missing
 * level becomes 0, while the path and parent id pass through.
 */
package talnero.libraries.common.business.data.datasource.remote.mapper

import talnero.libraries.common.business.data.datasource.remote.model.LocationApiModel
import talnero.libraries.common.business.data.model.Location

internal fun LocationApiModel.toDataModel() = Location(
    id = id,
    locationPath = locationPath,
    name = name ?: "",
    parentLocationId = parentLocationId,
    level = level ?: 0
)
