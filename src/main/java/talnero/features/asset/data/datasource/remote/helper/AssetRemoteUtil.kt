/*
 * Builds the asset update request without sending it: a PUT to a path keyed by asset id, with a
 * JSON body of the workspace, agent and group ids copied from the parameter.
 */
package talnero.features.asset.data.datasource.remote.helper

import io.ktor.client.request.request
import talnero.features.asset.data.datasource.remote.model.LantaRixAssetRequest
import talnero.features.asset.data.model.LantaRixAssetParam
import io.ktor.client.request.HttpRequestBuilder
import io.ktor.client.request.setBody
import io.ktor.http.ContentType
import io.ktor.http.HttpMethod
import io.ktor.http.contentType
import io.ktor.http.path

object AssetRemoteUtil {
    fun lantaRixAssetRequestBuilder(lantaRixAssetParam: LantaRixAssetParam): HttpRequestBuilder {
        return request {
            url {
                // %s takes the string form of assetId, so an assetId of 42 gives /api/_/assets/42.
                // Only the path is set here, not the host or scheme.
                path(String.format("/api/_/assets/%s", lantaRixAssetParam.assetId))
            }
            setBody(
                LantaRixAssetRequest(
                    workspaceId = lantaRixAssetParam.workSpaceId,
                    agentId = lantaRixAssetParam.agentId,
                    groupId = lantaRixAssetParam.groupId
                )
            )
            contentType(ContentType.Application.Json)
            method = HttpMethod.Put
        }
    }
}
