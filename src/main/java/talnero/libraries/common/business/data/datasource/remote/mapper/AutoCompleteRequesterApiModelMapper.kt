/*
 * Maps a requester API model to AutoCompleteRequester. Details, email and value default to empty
 * strings, while avatarUrl and id pass through unchanged.
 */
package talnero.libraries.common.business.data.datasource.remote.mapper

import talnero.libraries.common.business.data.datasource.remote.model.RequesterApiModel
import talnero.libraries.common.business.data.model.AutoCompleteRequester

internal fun RequesterApiModel.toDataModel(): AutoCompleteRequester = AutoCompleteRequester(
    avatarUrl = avatarUrl,
    details = details ?: "",
    email = email ?: "",
    id = id,
    value = value ?: ""
)
