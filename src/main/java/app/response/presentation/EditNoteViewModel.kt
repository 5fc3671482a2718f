/*
 * Edits an existing ticket note, building on the shared response screen logic of
 * ResponseViewModel. Construction requires a note draft: the note is mapped into form data as soon
 * as the model is created, and sending turns the current form data back into edit parameters for
 * the use case. Sending does nothing until that form data exists, and a failed edit goes to the
 * shared error handling along with the note's properties.
 */
package app.response.presentation

import app.args.UserItem
import app.resources.StringResources
import talnero.libraries.common.business.data.model.form.FormFieldDomainModel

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
     * The cast throws if the draft is any other TicketDraft kind, so this model works only for
     * note drafts.
     */
    private val noteArgs = args as TicketDraft.NoteDraft

    /**
     * Initializers run in declaration order, so noteArgs is already set here when loadNote reads
     * it.
     */
    init {
        loadNote()
    }

    // Maps the note being edited into form data, then refreshes the submit state.
    private fun loadNote() {
        viewModelScope.launch {
            val responseUIData = editNoteUIMapper(
                ViewSolutionsMapper.Input(
                    args = noteArgs
                )
            )
            updateFormData(responseUIData)
            refreshSubmitEnabled()
        }
    }

    override fun createInitialState(): ResponseUIState {
        return ResponseUIState(
            title = StringResources.editNoteTitle
        )
    }

    /**
     * Editing a note offers no assignee suggestions, so every search term gets an empty list.
     */
    override suspend fun searchAssignees(term: String): List<UserItem> = emptyList()

    /**
     * Of the parameters, only status is used; the edit comes entirely from the current form data.
     */
    override fun sendResponse(status: String?, formFields: List<FormFieldDomainModel>?, description: String?) {
        viewModelScope.launch {
            // If the form data is not loaded yet, the send is dropped without showing loading.
            val currentFormData = currentResponseUIData() ?: return@launch

            setLoading(true)

            val domainParams = editNoteDomainMapper(
                EditNoteMapper.Input(
                    conversationID = noteArgs.noteId,
                    initialUploadedAttachments = noteArgs.attachments ?: emptyList(),
                    uiData = currentFormData
                )
            )

            val result = editNoteUseCase(domainParams)

            when (result) {
                is FSResult.Success -> {
                    onSubmitSuccess()
                }

                is FSResult.Error -> {
                    // A null status is passed to the error handler as "-1".
                    handleSubmitError(noteArgs.properties, status ?: "-1", result.exception)
                }
            }
        }
    }

    override suspend fun isResponseValid(): Boolean {
        // Validity comes only from the interactor's check for the note's workspace, not from what
        // the form contains.
        return ticketFeatureInteractor.isFreddyWritingAssistantAvailableAndEnabled(noteArgs.workspaceId)
    }
}
