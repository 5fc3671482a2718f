/*
 * Drives the support-reply form on top of ResponseViewModel. At construction it fills the form
 * from supportReplyUIMapper. On send it joins the current form data with the draft's ticket id,
 * maps that into a post parameter and calls postSupportReplyUseCase. The outcome goes to the base
 * class's success or error handler, and the base class holds the form state that
 * currentResponseUIData, updateFormData and setLoading share.
 */
package app.response.presentation

import app.args.UserItem
import talnero.libraries.common.business.data.model.form.FormFieldDomainModel

import language.FsPirateLanguage
import app.di.factories.AdditionalActionMapper
import app.di.factories.DefaultReplyUiMapper
import app.di.factories.PostSupportReplyParamMapper
import app.mapper2.AutoCompleteRequesterMapper
import app.ticket.common.ResponseUIState
import app.ticket.common.TicketDraft
import app.ticket.reply.ResponseArgsMapper
import androidx.lifecycle.viewModelScope
import talnero.features.ticket.domain.usecase.conversation.PostSupportReplyUseCase
import talnero.libraries.common.business.domain.usecase.AutoCompleteRequesterUseCase
import talnero.libraries.common.business.domain.usecase.GetWebViewResourceResponseUseCase
import talnero.libraries.core.domain.model.FSResult
import talnero.libraries.user.domain.interactor.AuthenticatedUserInteractor
import resources.StringResources
import kotlinx.coroutines.launch

/**
 * Only the last three dependencies are kept as fields; the others are passed straight through to
 * ResponseViewModel.
 */
class SupportReplyViewModel(
    args: TicketDraft,
    authenticatedUserInteractor: AuthenticatedUserInteractor,
    autoCompleteRequesterUseCase: AutoCompleteRequesterUseCase,
    getWebViewResourceResponseUseCase: GetWebViewResourceResponseUseCase,
    requesterUIMapper: AutoCompleteRequesterMapper,
    closureRuleErrorMapper: AdditionalActionMapper,
    responsePresentationUtil: ResponseArgsMapper,
    fsPirateLanguage: FsPirateLanguage,
    private val supportReplyUIMapper: DefaultReplyUiMapper,
    private val supportReplyDomainMapper: PostSupportReplyParamMapper,
    private val postSupportReplyUseCase: PostSupportReplyUseCase,
) : ResponseViewModel(
    args,
    authenticatedUserInteractor,
    autoCompleteRequesterUseCase,
    getWebViewResourceResponseUseCase,
    requesterUIMapper,
    closureRuleErrorMapper,
    responsePresentationUtil,
    fsPirateLanguage,
) {
    /**
     * Throws ClassCastException during construction unless args is a TicketDraft.PropertiesDraft,
     * so this view model can only be opened with that draft kind.
     */
    private val replyArgs = args as TicketDraft.PropertiesDraft

    /**
     * Runs after replyArgs is assigned, because property initializers and init blocks execute in
     * declaration order.
     */
    init {
        loadInitialData()
    }

    override fun createInitialState(): ResponseUIState = ResponseUIState(title = StringResources.title)

    /**
     * Always returns an empty list, so no assignee suggestions are offered here.
     */
    override suspend fun searchAssignees(term: String): List<UserItem> {
        return emptyList()
    }

    override fun sendResponse(status: String?, formFields: List<FormFieldDomainModel>?, description: String?) {
        viewModelScope.launch {
            // With no form data yet, nothing is posted and the loading flag stays untouched.
            val formData = currentResponseUIData() ?: return@launch
            // The loading state is set only after the null check, so an early return never leaves
            // a spinner showing.
            setLoading(true)
            val supportReplyInput = PostSupportReplyParamMapper.Input(
                ticketId = replyArgs.ticketId,
                uiData = formData,
            )
            // The ticket id comes from the launch arguments, not from the form, so every reply
            // goes to the ticket this screen was opened for.
            val supportReplyParam = supportReplyDomainMapper.invoke(supportReplyInput)

            // When status is null, "-1" is passed instead; for example, sendResponse(null, ...)
            // reports an error with "-1".
            when (val result = postSupportReplyUseCase.invoke(supportReplyParam)) {
                is FSResult.Success -> onSubmitSuccess()
                is FSResult.Error -> handleSubmitError(null, status ?: "-1", result.exception)
            }
        }
    }

    override suspend fun isResponseValid(): Boolean {
        return false
    }

    private fun loadInitialData() {
        viewModelScope.launch {
            // Built from Unit, so the initial form does not depend on the ticket arguments.
            val supportReplyData = supportReplyUIMapper.invoke(Unit)
            updateFormData(supportReplyData)
        }
    }
}
