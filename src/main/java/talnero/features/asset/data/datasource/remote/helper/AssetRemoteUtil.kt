package talnero.features.asset.data.datasource.remote.helper

import Wi.a_2
import talnero.features.asset.data.datasource.remote.model.LantaRixAssetRequest
import talnero.features.asset.data.model.LantaRixAssetParam
import gk.d
import kotlin.reflect.javaType
import kotlin.reflect.typeOf
import lk.H_2
import lk.c_2
import lk.t_2
import lk.u_2
import wk.b_2

object AssetRemoteUtil {
    @OptIn(ExperimentalStdlibApi::class)
    fun lantaRixAssetRequestBuilder(lantaRixAssetParam: LantaRixAssetParam): d {
        // The request path embeds the asset id through %s, so assetId 42 yields /api/_/assets/42.
        return a_2.a { builder: d ->
            // Body, body type and content type are set from inside the URL block
            builder.q { urlBuilder, _ ->
                H_2.i(urlBuilder, String.Companion.format("/api/_/assets/%s", lantaRixAssetParam.assetId))
                // Only the workspace, agent and group ids go in the body; the asset id travels in
                // the path.
                builder.j(
                    LantaRixAssetRequest(
                        workspaceId = lantaRixAssetParam.workSpaceId,
                        agentId = lantaRixAssetParam.agentId,
                        groupId = lantaRixAssetParam.groupId
                    )
                )
                val bodyType = typeOf<LantaRixAssetRequest>()
                builder.k(b_2.c(bodyType.javaType, LantaRixAssetRequest::class, bodyType))
                t_2.e(builder, c_2.a_2.a.b())
            }
            builder.n(u_2.b.e())
        }
    }
}
