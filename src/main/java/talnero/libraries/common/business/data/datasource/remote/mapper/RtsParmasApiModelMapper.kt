/*
 * Converts RTS parameters into RtsParams and throws when any required value is absent, so a
 * partial result is never returned.
 */
package talnero.libraries.common.business.data.datasource.remote.mapper

import talnero.libraries.common.business.data.datasource.remote.model.RtsParamsApiModel
import talnero.libraries.common.business.data.exception.RequiredDataMissingInApiResponseException
import talnero.libraries.common.business.data.model.RtsParams

@Throws(RequiredDataMissingInApiResponseException::class)
fun RtsParamsApiModel.toDataModel(): RtsParams {
    val nnRts = rts
    // A missing rts block, or a null account id, URL, CDN URL or token, fails the check. The check
    // also smart-casts these values to non-null for the constructor below.
    if (nnRts?.rtsAccountId == null || nnRts.url == null || nnRts.cdnUrl == null || nnRts.token == null) {
        throw RequiredDataMissingInApiResponseException
    }

    return RtsParams(
        rtsAccountId = nnRts.rtsAccountId,
        url = nnRts.url,
        cdnUrl = nnRts.cdnUrl,
        token = nnRts.token
    )
}
