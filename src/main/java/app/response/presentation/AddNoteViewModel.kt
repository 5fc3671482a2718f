/*
 * Runs the add-note response screen on top of ResponseViewModel. When it is built, it loads the
 * agent–group relation and merges it with the draft args into form data, then rechecks whether
 * submit is allowed. On submit, it reads the current form data and maps it, with the ticket id,
 * status, draft properties and edited fields, into one use-case parameter. It then reports success
 * or error back to the base class. Assignee search uses agent autocomplete, and whether the
 * response is valid depends only on a workspace feature check, not on form contents.
 */
package app.response.presentation

import talnero.libraries.common.business.data.model.form.FormFieldDomainModel

import androidx.lifecycle.viewModelScope
import app.args.UserItem
import app.di.factories.AddNoteParamMapper
import app.di.factories.AdditionalActionMapper
import app.di.factories.TicketUiDataMapper
import app.mapper2.AutoCompleteAgentMapper
import app.mapper2.AutoCompleteRequesterMapper
import app.ticket.common.ResponseUIState
import app.ticket.common.TicketDraft
import app.ticket.reply.ResponseArgsMapper
import language.FsPirateLanguage
import talnero.features.ticket.domain.interactor.TicketFeatureInteractor
import talnero.features.ticket.domain.usecase.conversation.AddNoteUseCase
import talnero.libraries.common.business.domain.usecase.AgentsGroupsRelationUseCase
import talnero.libraries.common.business.domain.usecase.AutoCompleteAgentUseCase
import talnero.libraries.common.business.domain.usecase.AutoCompleteRequesterUseCase
import talnero.libraries.common.business.domain.usecase.GetWebViewResourceResponseUseCase
import talnero.libraries.core.domain.model.FSResult
import talnero.libraries.core.domain.model.getOrDefault
import talnero.libraries.user.domain.interactor.AuthenticatedUserInteractor
import resources.StringResources
import kotlinx.coroutines.launch

class AddNoteViewModel(
    args: TicketDraft,
    authenticatedUserInteractor: AuthenticatedUserInteractor,
    autoCompleteRequesterUseCase: AutoCompleteRequesterUseCase,
    getWebViewResourceResponseUseCase: GetWebViewResourceResponseUseCase,
    requesterUIMapper: AutoCompleteRequesterMapper,
    closureRuleErrorMapper: AdditionalActionMapper,
    responsePresentationUtil: ResponseArgsMapper,
    fsPirateLanguage: FsPirateLanguage,
    private val addNoteUIMapper: TicketUiDataMapper,
    private val addNoteUseCase: AddNoteUseCase,
    private val addNoteDomainMapper: AddNoteParamMapper,
    private val autoCompleteAgentUseCase: AutoCompleteAgentUseCase,
    private val autoCompleteAgentUIMapper: AutoCompleteAgentMapper,
    private val agentsGroupsRelationUseCase: AgentsGroupsRelationUseCase,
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
     * Construction throws ClassCastException for any TicketDraft subtype other than
     * NewTicketDraft, so callers must pass that kind.
     */
    private val addNoteArgs = args as TicketDraft.NewTicketDraft

    init {
        // Runs in init, so the form fills in asynchronously after the first state from
        // getInitialState has been shown.
        loadAgentsGroupsRelation()
    }

    override fun getInitialState(): ResponseUIState {
        return ResponseUIState(
            title = StringResources.addNote
        )
    }

    override suspend fun isResponseValid(): Boolean {
        // The result does not depend on anything the user typed, only on the workspace id carried
        // in the draft.
        return ticketFeatureInteractor.isFreddyWritingAssistantAvailableAndEnabled(addNoteArgs.workspaceId)
    }

    override fun sendResponse(
        statusId: String?,
        updatedTicketProperties: List<FormFieldDomainModel>?,
        body: String?
    ) {
        viewModelScope.launch {
            // If no form data has been loaded yet, nothing is sent and loading is never turned on.
            val formData = currentResponseUIData() ?: return@launch
            setLoading(true)
            val param = addNoteDomainMapper(
                AddNoteParamMapper.Input(
                    addNoteArgs.ticketId,
                    statusId,
                    addNoteArgs.properties,
                    updatedTicketProperties,
                    formData
                )
            )
            // Only Success and Error are handled, so every result leads to either onSubmitSuccess
            // or handleSubmitError.
            when (val result = addNoteUseCase(param)) {
                is FSResult.Success -> onSubmitSuccess()
                is FSResult.Error -> {
                    handleSubmitError(
                        attachments = addNoteArgs.properties,
                        status = statusId ?: "-1",
                        ex = result.exception
                    )
                }
            }
        }
    }

    private fun loadAgentsGroupsRelation() {
        viewModelScope.launch {
            // The params object is built with its defaults each time, so no filter is passed to
            // the relation lookup.
            when (val res = agentsGroupsRelationUseCase(AgentsGroupsRelationUseCase.AgentsGroupsRelationUseCaseParams())) {
                is FSResult.Success -> {
                    updateFormData(
                        addNoteUIMapper.invoke(
                            TicketUiDataMapper.Input(
                                addNoteArgs,
                                res.data
                            )
                        )
                    )
                    // Submit enabling is rechecked only after form data actually changes; on Error
                    // the form keeps its initial state.
                    refreshSubmitEnabled()
                }

                is FSResult.Error -> {}
            }
        }
    }

    private suspend fun autoCompleteAgents(query: String): List<UserItem> {
        // A failed lookup gives an empty list instead of an error, so the search shows no matches.
        val autoCompleteAgents = autoCompleteAgentUseCase(query).getOrDefault(emptyList())
        return autoCompleteAgents.map { autoCompleteAgent ->
            autoCompleteAgentUIMapper.invoke(
                autoCompleteAgent
            )
        }
    }

    override suspend fun searchAssignees(term: String): List<UserItem> {
        // Each search term is sent straight to agent autocomplete, so assignees are limited to
        // agents.
        return autoCompleteAgents(term)
    }
}
