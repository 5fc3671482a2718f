package app.response.presentation

import androidx.lifecycle.viewModelScope
import app.di.factories.AdditionalActionMapper
import app.di.factories.EditNoteMapper
import app.di.factories.ViewSolutionsMapper
import app.mapper2.AutoCompleteRequesterMapper
import app.ticket.common.ResponseUIState
import app.ticket.common.TicketDraft
import app.ticket.reply.ResponseArgsMapper
import talnero.features.ticket.domain.interactor.TicketFeatureInteractor
import talnero.features.ticket.domain.usecase.conversation.EditNoteUseCase
import talnero.libraries.common.business.domain.usecase.AutoCompleteRequesterUseCase
import talnero.libraries.common.business.domain.usecase.GetWebViewResourceResponseUseCase
import talnero.libraries.core.domain.model.FSResult
import talnero.libraries.user.domain.interactor.AuthenticatedUserInteractor
import kotlinx.coroutines.launch
import language.FsPirateLanguage

class EditNoteViewModel(
    args: TicketDraft,
    authenticatedUserInteractor: AuthenticatedUserInteractor,
    autoCompleteRequesterUseCase: AutoCompleteRequesterUseCase,
    getWebViewResourceResponseUseCase: GetWebViewResourceResponseUseCase,
    requesterUIMapper: AutoCompleteRequesterMapper,
    closureRuleErrorMapper: AdditionalActionMapper,
    responsePresentationUtil: ResponseArgsMapper,
    fsPirateLanguage: FsPirateLanguage,
    private val editNoteUIMapper: ViewSolutionsMapper,
    private val editNoteUseCase: EditNoteUseCase,
    private val editNoteDomainMapper: EditNoteMapper,
    private val ticketFeatureInteractor: TicketFeatureInteractor
) : ResponseViewModel(
    args,
    authenticatedUserInteractor,
    autoCompleteRequesterUseCase,
    getWebViewResourceResponseUseCase,
    requesterUIMapper,
    closureRuleErrorMapper,
    responsePresentationUtil,
    fsPirateLanguage
) {
    /**
     * Only a NoteDraft is accepted here; any other TicketDraft fails this cast with
     * ClassCastException while the view model is being built.
     */
    private val noteArgs = args as TicketDraft.NoteDraft

    /**
     * This block must stay below noteArgs, because Kotlin runs property initializers and init
     * blocks in declaration order, and loadNote reads noteArgs.
     */
    init {
        loadNote()
    }

    // Maps the note being edited into form data, then refreshes the submit state.
    private fun loadNote() {
        viewModelScope.launch {
            val responseUIData = editNoteUIMapper(
                ViewSolutionsMapper.ViewSolutionsInput(
                    draftArgs = noteArgs
                )
            )
            updateFormData(responseUIData)
            // This runs after updateFormData so the submit state reflects the loaded note.
            refreshSubmitEnabled()
        }
    }

    override fun createInitialState(): ResponseUIState {
        return ResponseUIState(
            fieldTitle = StringResources.editNoteTitle
        )
    }

    /**
     * Notes never offer assignee suggestions.
     */
    override suspend fun searchAssignees(query: String): List<Any?> = emptyList()

    override fun sendResponse(body: String, attachmentIds: List<Any>, source: String?) {
        viewModelScope.launch {
            // Until loadNote has filled formData, a send does nothing and loading is never
            // switched on.
            val currentFormData = formData ?: return@launch

            setLoading(true)

            // Attachment ids come from the note draft, and null becomes an empty list.
            val domainParams = editNoteDomainMapper(
                EditNoteMapper.EditNoteInput(
                    noteId = noteArgs.noteId,
                    attachmentIds = noteArgs.attachments ?: emptyList(),
                    uiData = currentFormData
                )
            )

            val result = editNoteUseCase(domainParams)

            when (result) {
                is FSResult.Success -> {
                    onSubmitSuccess()
                }

                is FSResult.Error -> {
                    handleSubmitError(noteArgs.noteProperties, body, result.exception)
                }
            }
        }
    }

    /**
     * Validity is whatever the interactor reports for this note's ticket id.
     */
    override suspend fun checkResponseValidity(): Boolean {
        return ticketFeatureInteractor.isFreddyWritingAssistantAvailableAndEnabled(noteArgs.ticketId)
    }
}
