/*
 * Builds the OCS detail view model by filling each action's group names from the cached
 * agents-groups relation model and then copying the response fields across. The work is wrapped in
 * an RxJava Single so it runs on subscription, and convert simply takes that async path.
 */
package app.ticket.mapper

import app.presenter.Converter
import com.talnero.helpdesk.domain.ticket.model.v2.OcsDetailsResponse
import talnero.libraries.common.business.domain.model.AgentsGroupsRelationModel
import io.reactivex.Single
import ticket.viewmodel.OcsDetailViewModel

class OcsDetailsMapper(
    private val agentsGroupsRelationModel: AgentsGroupsRelationModel
) : Converter<OcsDetailsResponse, OcsDetailViewModel> {

    private fun mapDetails(ocsDetailsResponse: OcsDetailsResponse): OcsDetailViewModel {
        // ocsActionInfos must be non-null or the !! throws. Names are written onto the response's
        // own group objects, so the view model holds those same updated entries, and a non-numeric
        // or unknown id leaves the name null.
        ocsDetailsResponse.ocsActionInfos!!.forEach { ocsActionInfo ->
            val ocsActionInfoList = ocsActionInfo.groupsInfo
            if (!ocsActionInfoList.isNullOrEmpty()) {
                // Resolve each group's name from the cached groups map
                ocsActionInfoList.forEach { ocsGroupInfo ->
                    ocsGroupInfo.name = agentsGroupsRelationModel
                        .groupsMap[ocsGroupInfo.id?.toLongOrNull()]?.name
                }
            }
        }
        return with(ocsDetailsResponse) {
            OcsDetailViewModel(
                ocsStatusInfo = ocsStatusInfo,
                updatedBy = updatedBy,
                updatedAt = updatedAt,
                ocsActionInfos = ocsActionInfos
            )
        }
    }

    /**
     * fromCallable defers mapDetails until subscription and delivers any thrown exception as
     * onError.
     */
    fun mapDetailsAsync(ocsDetailsResponse: OcsDetailsResponse) = Single.fromCallable {
        mapDetails(ocsDetailsResponse)
    }

    override fun convert(from: OcsDetailsResponse) = mapDetailsAsync(from)
}
