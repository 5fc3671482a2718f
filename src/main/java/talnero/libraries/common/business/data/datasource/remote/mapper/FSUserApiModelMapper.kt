/*
 * Maps a user API model to FSUser and converts the nested location with the location mapper only
 * when it is present. Email and name default to empty strings, isAgent defaults to false, and the
 * other fields pass through unchanged.
 */
package talnero.libraries.common.business.data.datasource.remote.mapper

import talnero.libraries.common.business.data.datasource.remote.model.FSUserApiModel
import talnero.libraries.common.business.data.model.FSUser

internal fun FSUserApiModel.toDataModel() = FSUser(
    id = id,
    avatarUrl = avatarUrl,
    email = email ?: "",
    isAgent = this.isAgent ?: false,
    jobTitle = jobTitle,
    locationId = locationId,
    location = location?.toDataModel(),
    mobile = mobile,
    name = name ?: "",
    phone = phone,
    vipUser = vipUser
)
