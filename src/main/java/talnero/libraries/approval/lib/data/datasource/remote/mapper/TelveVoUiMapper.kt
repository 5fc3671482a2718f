/*
 * Converts an approval4 Approval record into the ListApproval UI model, running on the dispatcher
 * passed to DispatchedMapper. map unwraps Input and passes the record to mapToUIModel. That method
 * derives the module type and numeric display id from approvableId, parses approvalSent as an ISO
 * date-time and takes the token from the approval URL's query string.
 */
package talnero.libraries.approval.lib.data.datasource.remote.mapper

import android.content.Context
import android.net.Uri
import approval4.Approval
import talnero.libraries.approval.lib.data.model.ApprovalModuleType
import talnero.libraries.approval.lib.data.model.ApprovalRequester
import talnero.libraries.approval.lib.data.model.ListApprovable
import talnero.libraries.approval.lib.data.model.ListApproval
import talnero.libraries.approval.lib.data.model.getPriorityFromValue
import talnero.libraries.common.business.domain.date.usecase.FormatDateUseCase
import talnero.libraries.core.ui.mapper.DispatchedMapper
import datetime.DateFormats
import datetime.DateTimeParser
import kotlinx.coroutines.CoroutineDispatcher

class TelveVoUiMapper(
    dispatcher: CoroutineDispatcher,
    val context: Context,
    val formatDateUseCase: FormatDateUseCase
) : DispatchedMapper<TelveVoUiMapper.Input, ListApproval>(dispatcher) {

    data class Input(val telveVo: Approval)

    override suspend fun map(input: Input): ListApproval = with(input) {
        mapToUIModel(telveVo)
    }

    /**
     * Reads the "value" query parameter of the URL; a URL without it yields null, which
     * mapToUIModel turns into an empty token.
     */
    private fun extractTokenParamFromUrl(url: String): String? {
        val uri = Uri.parse(url)
        return uri.getQueryParameter("value")
    }

    /**
     * Only the text before the first dash picks the type: "CHN-7" gives change and "SR-7" gives
     * ticket. Any other prefix also falls back to ticket, as does an id with no dash, where the
     * whole string is taken as the prefix.
     */
    private fun getModuleTypeFromHumanDisplayId(humanDisplayId: String): ApprovalModuleType {
        val modulePrefix = humanDisplayId.substringBefore("-")
        return when (modulePrefix) {
            "SR" -> ApprovalModuleType.MODULE_TYPE_TICKET
            "CHN" -> ApprovalModuleType.MODULE_TYPE_CHANGE
            else -> ApprovalModuleType.MODULE_TYPE_TICKET
        }
    }

    /**
     * displayId is the text after the first dash read as a Long, so "SR-42" gives 42. A
     * non-numeric suffix makes toLong throw NumberFormatException, and the whole mapping fails.
     */
    private fun mapToUIModel(approval: Approval): ListApproval =
        ListApproval(
            id = approval.id,
            moduleType = getModuleTypeFromHumanDisplayId(approval.approvableId),
            createdAt = DateTimeParser.parse(approval.approvalSent, DateFormats.ISO_DATE_TIME_FORMAT),
            dueBy = DateTimeParser.parse(approval.approvalSent, DateFormats.ISO_DATE_TIME_FORMAT),
            requester = ApprovalRequester(
                name = approval.requesterInfo.name,
                email = approval.requesterInfo.email,
                avatarUrl = null,
                longAvatar = null
            ),
            token = extractTokenParamFromUrl(approval.approvalUrl).orEmpty(),
            approvable = ListApprovable(
                id = 0L,
                subject = approval.approvableSubject,
                displayId = approval.approvableId.substringAfter("-").toLong(),
                priorityEnum = approval.priority.value.getPriorityFromValue(),
                humanDisplayId = approval.approvableId,
                avatarUrl = null
            ),
        )
}
