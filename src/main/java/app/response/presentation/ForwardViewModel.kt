/*
 * Loads what a ticket forward form needs and submits the forward. Construction starts a concurrent
 * fetch of the forward template, email configs, the personalized-replies flag and the current
 * user. If the template and configs both succeed, everything is mapped into form data; otherwise
 * the failure becomes an error form state. Sending turns the current UI draft into a forward
 * request and hands success or failure to the inherited handlers. After a send, the form is reset
 * and any forward note is inserted again.
 */
package app.response.presentation

import app.args.UserItem
import talnero.features.ticket.data.model.EmailConfig
import talnero.libraries.common.business.data.model.form.FormFieldDomainModel

import androidx.lifecycle.viewModelScope
import app.content.TranslateState
import app.di.factories.AdditionalActionMapper
import app.di.factories.ForwardTemplateMapper
import app.di.factories.PostForwardMapper
import errors.ErrorMapper
import language.FsPirateLanguage
import app.mapper2.AutoCompleteRequesterMapper
import app.resources.StringResources
import app.ticket.common.ResponseUIState
import app.ticket.common.TicketDraft
import app.ticket.common.TicketFormEffect
import app.ticket.reply.ResponseArgsMapper
import talnero.features.ticket.data.model.ForwardTemplateResponse
import talnero.features.ticket.domain.usecase.conversation.GetEmailConfigsUseCase
import talnero.features.ticket.domain.usecase.conversation.GetForwardTemplateUseCase
import talnero.features.ticket.domain.usecase.conversation.PostForwardUseCase
import talnero.libraries.common.business.domain.interactor.AccountPrivilegeInteractor
import talnero.libraries.common.business.domain.usecase.AutoCompleteRequesterUseCase
import talnero.libraries.common.business.domain.usecase.GetWebViewResourceResponseUseCase
import talnero.libraries.core.domain.model.FSResult
import talnero.libraries.user.data.model.user.UserDetail
import talnero.libraries.user.domain.interactor.AuthenticatedUserInteractor
import kotlinx.coroutines.async
import kotlinx.coroutines.launch

class ForwardViewModel(
    args: TicketDraft,
    autoCompleteRequesterUseCase: AutoCompleteRequesterUseCase,
    getWebViewResourceResponseUseCase: GetWebViewResourceResponseUseCase,
    private val getForwardTemplateUseCase: GetForwardTemplateUseCase,
    private val getEmailConfigsUseCase: GetEmailConfigsUseCase,
    private val postForwardUseCase: PostForwardUseCase,
    private val userInteractor: AuthenticatedUserInteractor,
    private val accountPrivilegeInteractor: AccountPrivilegeInteractor,
    private val forwardUIMapper: ForwardTemplateMapper,
    private val forwardDomainMapper: PostForwardMapper,
    requesterUIMapper: AutoCompleteRequesterMapper,
    closureRuleErrorMapper: AdditionalActionMapper,
    responsePresentationUtil: ResponseArgsMapper,
    fsPirateLanguage: FsPirateLanguage
) : ResponseViewModel(
    responseArgs = args,
    authenticatedUserInteractor = userInteractor,
    autoCompleteRequesterUseCase = autoCompleteRequesterUseCase,
    getWebViewResourceResponseUseCase = getWebViewResourceResponseUseCase,
    requesterUIMapper = requesterUIMapper,
    closureRuleErrorMapper = closureRuleErrorMapper,
    responsePresentationUtil = responsePresentationUtil,
    fsPirateLanguage = fsPirateLanguage
) {
    /**
     * The unchecked cast throws ClassCastException at construction if args is any TicketDraft
     * other than ForwardDraft, so this view model only accepts forward drafts.
     */
    private val forwardArgs = args as TicketDraft.ForwardDraft

    /**
     * Loading starts as soon as the view model exists; callers never trigger it explicitly.
     */
    init {
        loadForwardData()
    }

    private fun loadForwardData() {
        viewModelScope.launch {
            val workspaceId = forwardArgs.workspaceId
            val forwardTemplateParams =
                GetForwardTemplateUseCase.Param(forwardArgs.forwardType, forwardArgs.ticketId)

            // All four requests run concurrently inside the launched coroutine, and none of their
            // results is read until every await below has returned.
            val getForwardTemplateRequest = async { getForwardTemplateUseCase(forwardTemplateParams) }
            val getEmailConfigsRequest =
                async {
                    getEmailConfigsUseCase(
                        GetEmailConfigsUseCase.Param(
                            workspaceId?.toLongOrNull()
                        )
                    )
                }
            // Unlike the template and config calls, the flag and user results are plain values
            // passed straight to the mapper, so only the first two can route to emitError.
            val getEnablePersonalizedEmailRepliesRequest =
                async { accountPrivilegeInteractor.hasEnabledPersonalizedEmailReplies(workspaceId) }
            val currentUserRequest = async { userInteractor.getCurrentUserDetail() }

            val forwardTemplateResource = getForwardTemplateRequest.await()
            val emailsConfigResource = getEmailConfigsRequest.await()

            val enablePersonalizedEmailReplies =
                getEnablePersonalizedEmailRepliesRequest.await()

            val currentUser = currentUserRequest.await()

            // The template result is checked first. If both the template and the configs fail,
            // only the template's exception is emitted, and the configs error is seen only when
            // the template succeeded.
            when (forwardTemplateResource) {
                is FSResult.Success -> {
                    when (emailsConfigResource) {
                        is FSResult.Success -> {
                            mapForwardResponse(
                                response = forwardTemplateResource.data,
                                emailsConfig = emailsConfigResource.data,
                                enablePersonalizedEmailReplies = enablePersonalizedEmailReplies,
                                currentUser = currentUser,
                            )
                        }

                        is FSResult.Error -> emitError(emailsConfigResource.exception)
                    }
                }

                is FSResult.Error -> emitError(forwardTemplateResource.exception)
            }
        }
    }

    /**
     * Of the user detail, only displayName reaches the mapper; the mapped result replaces the form
     * data through updateFormData.
     */
    private suspend fun mapForwardResponse(
        response: ForwardTemplateResponse,
        emailsConfig: List<EmailConfig>,
        enablePersonalizedEmailReplies: Boolean,
        currentUser: UserDetail
    ) {
        updateFormData(
            forwardUIMapper(
                ForwardTemplateMapper.Input(
                    args = forwardArgs,
                    response = response,
                    emailConfigs = emailsConfig,
                    userDisplayName = currentUser.displayName,
                    isPersonalEmailRepliesEnabled = enablePersonalizedEmailReplies,
                )
            )
        )
    }

    override fun sendResponse(status: String?, formFields: List<FormFieldDomainModel>?, description: String?) {
        viewModelScope.launch {
            // With no current UI data the coroutine exits before setLoading, so no loading state
            // is shown for a send that never happens.
            val draft = currentResponseUIData()
                ?: return@launch
            setLoading(true)
            // The request is built from the ticket id and forward type fixed at construction, plus
            // the draft currently in the UI.
            val forward = forwardDomainMapper(
                PostForwardMapper.Input(
                    ticketId = forwardArgs.ticketId,
                    forwardType = forwardArgs.forwardType,
                    uiData = draft,
                )
            )
            val result = postForwardUseCase(forward)
            // On failure a null status is passed on as "-1", and the draft's properties are passed
            // as the attachments.
            when (result) {
                is FSResult.Success -> onSubmitSuccess()
                is FSResult.Error -> handleSubmitError(
                    attachments = forwardArgs.properties,
                    status = status ?: "-1",
                    ex = result.exception
                )
            }
        }
    }

    private fun emitError(error: Exception) {
        // Every load failure is converted by ErrorMapper into a TranslateState.Error, replacing
        // the form state rather than adding to it.
        updateFormState(TranslateState.Error(ErrorMapper.mapError(error)))
    }

    override suspend fun isResponseValid(): Boolean {
        return false
    }

    /**
     * Assignee lookup reuses the requester search, so both return the same kind of results for a
     * term.
     */
    override suspend fun searchAssignees(term: String) = searchRequesters(term)

    override fun createInitialState(): ResponseUIState {
        // Only the title is set; every other field keeps the ResponseUIState defaults until the
        // load fills the form.
        return ResponseUIState(
            title = StringResources.forwardTitle,
        )
    }

    /**
     * Reset is sent before the note insertion, so the note goes into the emptied form instead of
     * being cleared by it. A null forwardNote sends only the reset.
     */
    override fun onResponseSent() {
        // Reset the form
        sendEffect(TicketFormEffect.Reset)
        // Insert the forward note, if any
        forwardArgs.forwardNote?.let {
            sendEffect(TicketFormEffect.InsertContentAtUserSelection(it))
        }
    }
}
