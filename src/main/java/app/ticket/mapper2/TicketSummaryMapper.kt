/*
 * Turns a ticket's stored summary fields into a SummaryState for the UI, on the dispatcher handed
 * to DispatchedMapper. map delegates to mapSummary, which first decides between a placeholder
 * state and full data. For full data it formats the creation date and a relative update time,
 * resolves the translation content state from the current value of the shared content-mode flow,
 * and builds the action list gated by privilege checks. The mapper reads that flow but never
 * writes to it.
 */
package app.ticket.mapper2

import account.Option
import android.content.Context
import com.talnero.helpdesk.R
import app.content.ContentMode
import app.di6.RelativeTimeFormatter
import kotlinx.coroutines.flow.MutableStateFlow
import datetime.toEpochMillis
import talnero.features.ticket.data.model.detail.SummaryMeta
import talnero.features.ticket.data.model.detail.SummaryStatus
import talnero.features.ticket.domain.interactor.TicketFeatureInteractor
import talnero.libraries.common.business.domain.date.model.FSDate
import talnero.libraries.common.business.domain.date.model.FSFormat
import talnero.libraries.common.business.domain.date.usecase.FormatDateUseCase
import talnero.libraries.common.business.domain.interactor.CommonInteractor
import talnero.libraries.core.ui.mapper.DispatchedMapper
import talnero.libraries.user.domain.interactor.UserPrivilegeInteractor
import java.time.ZonedDateTime
import kotlinx.coroutines.CoroutineDispatcher
import ticket.content.ContentStateResolver
import ticket.viewmodel.SummaryState

class TicketSummaryMapper(
    dispatcher: CoroutineDispatcher,
    private val formatDateUseCase: FormatDateUseCase,
    private val context: Context,
    private val commonDateUIUtils: RelativeTimeFormatter,
    private val userPrivilegeInteractor: UserPrivilegeInteractor,
    private val commonInteractor: CommonInteractor,
    private val ticketFeatureInteractor: TicketFeatureInteractor,
    private val globalTicketRequestedContentState: MutableStateFlow<ContentMode>,
) : DispatchedMapper<TicketSummaryMapper.Input, SummaryState>(dispatcher)  {

    data class Input(
        val workspaceId: String?,
        val summary: String?,
        val summaryMeta: SummaryMeta?,
        val summaryStatus: SummaryStatus?,
        val summaryLang: String?
    )

    override suspend fun map(input: Input): SummaryState {
        return mapSummary(input)
    }

    /**
     * Builds the options in display order. When the summary feature is disabled, or generation
     * isn't allowed for the workspace, it returns an empty list rather than a partial set.
     */
    private suspend fun buildActions(workspaceId: String?): List<Option> {
        val actions = mutableListOf<Option>()

        if(!userPrivilegeInteractor.isFreddyTicketSummaryEnabled()) return actions.toList()
        if(!userPrivilegeInteractor.canFreddyGenerateTicketSummary(workspaceId)) return actions.toList()

        // Edit rights gate regenerate, view-full and edit, which come first. The same check is
        // repeated below so that delete lands last, after forward and reply. Each Option pairs a
        // localized label with an action key and an icon.
        if (userPrivilegeInteractor.canEditTicketProperties(workspaceId)) {
            actions.add(Option(context.getString(R.string.str_ticket_summary_regenerate), "TICKET_SUMMARY_REGENERATE_ACTION", R.drawable.freddy_v2_24))
            actions.add(Option(context.getString(R.string.str_ticket_summary_view_full), "TICKET_SUMMARY_EXPAND_ACTION", R.drawable.freddy_v2_24))
            actions.add(Option(context.getString(R.string.str_edit), "TICKET_SUMMARY_EDIT", R.drawable.ic_edit))
        }

        if(userPrivilegeInteractor.canForwardTicket(workspaceId)) {
            actions.add(Option(context.getString(R.string.str_forward), "TICKET_SUMMARY_INSERT_AS_FORWARD", R.drawable.ic_rf_forward))
        }
        // The insert-as-note option is added whenever the two gates above pass, whatever the edit
        // or forward rights.
        actions.add(Option(context.getString(R.string.str_reply), "TICKET_SUMMARY_INSERT_AS_NOTE", R.drawable.ic_note_ticket_details))

        if (userPrivilegeInteractor.canEditTicketProperties(workspaceId)) {
            actions.add(Option(context.getString(R.string.fs_delete), "TICKET_SUMMARY_DELETE", R.drawable.ic_delete_solid))
        }

        return actions.toList()
    }

    /**
     * Only called from mapSummary after summaryMeta was checked for null, so the non-null
     * assertion holds there.
     */
    private fun formatCreatedAgo(input: Input): String {
        val createdEpochMillis = input.summaryMeta!!.createdAt.toEpochMillis()
        val nowEpochMillis = ZonedDateTime.now().toEpochMillis()
        return commonDateUIUtils.formatElapsedTime(createdEpochMillis, nowEpochMillis)
    }

    private suspend fun mapSummary(input: Input): SummaryState {

        // An empty summary string counts as missing, just like null. If any piece is missing,
        // editors get Loading and everyone else gets Failed.
        if(input.summary.isNullOrEmpty() || input.summaryMeta == null || input.summaryStatus == null) {
            return if (userPrivilegeInteractor.canEditTicketProperties(input.workspaceId)) SummaryState.Loading else SummaryState.Failed
        }

        // This is an absolute date in the EEE_dd_MMM pattern, unlike updatedAt, which is relative.
        val createdAt = formatDateUseCase(FormatDateUseCase.Parameter(FSDate.FSZonedDateTime(input.summaryMeta.createdAt), FSFormat.EEE_dd_MMM))

        // Falls back to the time elapsed since creation when there is no update time
        val updatedAt = input.summaryMeta.updatedAt?.let {
            // Both instants are converted to epoch millis, and now is read at mapping time. The
            // text is relative to when map ran, not to when it is shown.
            commonDateUIUtils.formatElapsedTime(it.toEpochMillis(), ZonedDateTime.now().toEpochMillis())
        } ?: formatCreatedAgo(input)

        val isContentTranslationFeatureAvailable =
            ticketFeatureInteractor.isFreddyTranslationAvailableAndEnabled(input.workspaceId)
        // Takes a one-off snapshot of the flow's value. This call does not collect the flow.
        val freddyTranslationData = ContentStateResolver.resolveContentState(
            isContentTranslationFeatureAvailable,
            commonInteractor,
            input.summaryLang,
            globalTicketRequestedContentState.value as ContentMode
        )
        // The updater's name is what gets shown as createdBy below. It falls back to an empty
        // string when updatedBy is null.
        val updatedBy = input.summaryMeta.updatedBy?.name ?: ""
        val actions = buildActions(input.workspaceId)
        return SummaryState.SummaryData(
            summaryHtml = input.summary,
            createdBy = updatedBy,
            updatedAt = updatedAt,
            createdAt = createdAt,
            actions = actions,
            freddyTranslationData = freddyTranslationData
        )
    }

}
