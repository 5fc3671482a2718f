/*
 * Maps the consume-day-pass API reply to the data model: a missing success counts as false, while
 * daypassNotAvailable passes through unchanged and may stay null.
 */
package talnero.libraries.user.data.datasource.remote.mapper

import talnero.libraries.user.data.datasource.model.ConsumeDayPassAPIResponseModel
import talnero.libraries.user.data.model.ConsumeDayPassResponse

internal fun ConsumeDayPassAPIResponseModel.toDataModel(): ConsumeDayPassResponse {
    return ConsumeDayPassResponse(
        success = success ?: false,
        daypassNotAvailable = daypassNotAvailable
    )
}
