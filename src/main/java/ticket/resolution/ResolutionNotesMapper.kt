/*
 * Turns a ticket's agent-side details into a resolution-notes UI state, running on the dispatcher
 * handed to the DispatchedMapper base. map delegates to buildResolutionState. That method first
 * works out the icon flag, the edit permission and optional translation data from privilege and
 * feature checks. It then picks a state: ViewResolutionNotes when the ticket has notes, otherwise
 * AddResolutionNotes or NoResolutionNotes depending on edit permission. The requested content mode
 * is read once from a shared MutableStateFlow at mapping time, so later changes to it show only
 * after the next map call.
 */
package ticket.resolution

import app.content.FreddyTranslationData
import app.content.StringValue
import app.content.TranslateState
import app.content.ContentMode
import app.di6.RelativeTimeFormatter
import language.FsPirateLanguage
import app.strings.StringResources
import datetime.toEpochMillis
import talnero.features.ticket.data.model.detail.ResolutionNotes
import talnero.features.ticket.data.model.detail.TicketDetailsAgent
import talnero.features.ticket.domain.interactor.TicketFeatureInteractor
import talnero.libraries.common.business.domain.interactor.CommonInteractor
import talnero.libraries.core.ui.mapper.DispatchedMapper
import talnero.libraries.user.domain.interactor.UserPrivilegeInteractor
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.MutableStateFlow
import resolution.notes.ResolutionNoteData
import resolution.notes.ResolutionNotesState
import java.time.ZonedDateTime

internal class ResolutionNotesMapper(
    dispatcher: CoroutineDispatcher,
    private val commonDateUIUtils: RelativeTimeFormatter,
    private val userPrivilegeInteractor: UserPrivilegeInteractor,
    private val ticketFeatureInteractor: TicketFeatureInteractor,
    private val commonInteractor: CommonInteractor,
    private val fsPirateLanguage: FsPirateLanguage,
    private val globalTicketRequestedContentState: MutableStateFlow<ContentMode>
) : DispatchedMapper<ResolutionNotesMapper.Input, ResolutionNotesState>(dispatcher) {

    /**
     * disabledBR is used in two places: it suppresses the overflow menu on existing notes, and it
     * is passed through unchanged into AddResolutionNotes.
     */
    data class Input(
        val ticketDetailsAgent: TicketDetailsAgent,
        val disabledBR: Boolean
    )

    override suspend fun map(input: Input): ResolutionNotesState {
        return buildResolutionState(input)
    }

    private suspend fun buildResolutionState(input: Input): ResolutionNotesState {
        // A null workspace id stays null and is passed as such to every privilege and feature
        // check below.
        val workspaceId = input.ticketDetailsAgent.workspaceId?.toString()
        // showFreddyIcon is true only when both the workspace generation privilege and the enabled
        // flag hold; the second check is skipped when the first fails.
        val showFreddyIcon = if (userPrivilegeInteractor.canFreddyGenerateResolutionNotes(workspaceId)) {
            userPrivilegeInteractor.isFreddyResolutionNotesEnabled()
        } else {
            false
        }

        // Deleted, spam or archived tickets never allow edits, whatever the user's privileges;
        // this flag also chooses between the add and no-notes states when no notes exist.
        val canShowOverflowMenu = with(input.ticketDetailsAgent) {
            if (deleted || spam || archived) false
            else userPrivilegeInteractor.canEditTicketProperties(workspaceId)
        }

        val freddyTranslationData =
            if (ticketFeatureInteractor.isFreddyTranslationAvailableAndEnabled(workspaceId)) {
                // With the feature on, a ticket with no detected resolution language still gets
                // translation data, just with a null language state; requestedContentState is a
                // snapshot of the shared flow's current value.
                FreddyTranslationData(
                    detectedLangDiffFromUserLangUiState = input.ticketDetailsAgent.freddyTicketDetectedLang.resolutionLang?.let {
                        TranslateState.Data(
                            commonInteractor.isGivenLanguageSupportedAndIsDifferentFromUserLanguage(
                                it
                            )
                        )
                    },
                    requestedContentState = globalTicketRequestedContentState.value
                )
            } else {
                null
            }

        // Existing notes always produce the view state, even on deleted or archived tickets;
        // permissions there only affect the overflow menu.
        return input.ticketDetailsAgent.resolutionNotes?.let {
            mapResolutionNotes(
                resolutionNotes = it,
                showFreddyIcon = showFreddyIcon,
                canShowOverflowMenu = canShowOverflowMenu,
                disabledBR = input.disabledBR,
                freddyTranslationData = freddyTranslationData
            )
        } ?: buildBaseResult(
            showFreddyIcon = showFreddyIcon,
            canAddNotes = canShowOverflowMenu,
            disabledBR = input.disabledBR
        )
    }

    private fun buildBaseResult(
        showFreddyIcon: Boolean,
        canAddNotes: Boolean,
        disabledBR: Boolean
    ): ResolutionNotesState {
        // Example: an active ticket with edit privilege and no notes gives AddResolutionNotes;
        // without the privilege it gives NoResolutionNotes with the localized no-recorded-notes
        // text.
        return if (canAddNotes) {
            ResolutionNotesState.AddResolutionNotes(
                showFreddyIcon,
                disabledBR
            )
        } else {
            ResolutionNotesState.NoResolutionNotes(
                showFreddyIcon,
                StringValue.Text(fsPirateLanguage.getString(StringResources.NO_RECORDED_NOTES))
            )
        }
    }

    private fun mapResolutionNotes(
        resolutionNotes: ResolutionNotes,
        showFreddyIcon: Boolean,
        canShowOverflowMenu: Boolean,
        disabledBR: Boolean,
        freddyTranslationData: FreddyTranslationData?
    ): ResolutionNotesState.ViewResolutionNotes {
        // Equal created and updated times count as never edited, so the created format with the
        // creation time is used; any difference switches to the edited format with the update
        // time. Elapsed time is measured against the clock at mapping time, so the text changes
        // only when mapping runs again.
        val displayedUser = if (resolutionNotes.createdAt == resolutionNotes.updatedAt) {
            StringValue.StringID(
                id = StringResources.CREATED_NOTES_BY_DETAILS_FORMAT,
                args = listOf(
                    resolutionNotes.userName,
                    commonDateUIUtils.formatElapsedTime(
                        resolutionNotes.createdAt.toEpochMillis(),
                        ZonedDateTime.now().toEpochMillis()
                    )
                )
            )
        } else {
            StringValue.StringID(
                id = StringResources.EDITED_NOTES_BY_DETAILS_FORMAT,
                args = listOf(
                    resolutionNotes.userName,
                    commonDateUIUtils.formatElapsedTime(
                        resolutionNotes.updatedAt.toEpochMillis(),
                        ZonedDateTime.now().toEpochMillis()
                    )
                )
            )
        }
        // The overflow menu is shown only if editing is allowed and disabledBR is false; for
        // example, edit allowed with disabledBR true gives false.
        return ResolutionNotesState.ViewResolutionNotes(
            showFreddyIcon = showFreddyIcon,
            resolutionNoteData = ResolutionNoteData(
                note = resolutionNotes.notesHtml,
                createdBy = displayedUser,
                freddyTranslationData = freddyTranslationData
            ),
            canShowOverflowMenu = canShowOverflowMenu && !disabledBR
        )
    }
}
