/*
 * View model for composing either a public reply or a private note on an existing draft, chosen by
 * the draft's note type. On creation it starts four requests at once: the template, the email
 * configs, the personalized-replies flag and the current user. It waits for all of them, then maps
 * them through the matching UI mapper into form data, or reports the first failure as a form
 * error. Sending reads the current form data, turns it into a post parameter and hands success or
 * failure to the base class handlers.
 */
package app.response.presentation

import androidx.lifecycle.viewModelScope
import app.di.factories.AdditionalActionMapper
import app.di.factories.PostReplyParamMapper
import app.di.factories.PrivateNoteReplyUiMapper
import app.di.factories.ReplyTemplateUiMapper
import errors.ErrorMapper
import language.FsPirateLanguage
import app.logging.Logger2
import app.mapper2.AutoCompleteRequesterMapper
import app.args.UserItem
import talnero.libraries.common.business.data.model.form.FormFieldDomainModel
import app.resources.StringResources
import app.content.TranslateState
import app.ticket.common.ReplyNoteType
import app.ticket.common.ResponseUIState
import app.ticket.common.TicketDraft
import app.ticket.common.TicketDraft.ReplyDraft
import app.ticket.common.TicketFormEffect
import app.ticket.common.isPrivate
import app.ticket.reply.ResponseArgsMapper
import talnero.features.ticket.data.model.EmailConfig
import talnero.features.ticket.data.model.PrivateNoteReplyTemplateResponse
import talnero.features.ticket.data.model.ReplyTemplateResponse
import talnero.features.ticket.domain.interactor.TicketFeatureInteractor
import talnero.features.ticket.domain.usecase.conversation.GetEmailConfigsUseCase
import talnero.features.ticket.domain.usecase.conversation.GetPrivateNoteReplyTemplateUseCase
import talnero.features.ticket.domain.usecase.conversation.GetReplyTemplateUseCase
import talnero.features.ticket.domain.usecase.conversation.PostReplyUseCase
import talnero.libraries.common.business.domain.interactor.AccountPrivilegeInteractor
import talnero.libraries.common.business.domain.usecase.AutoCompleteRequesterUseCase
import talnero.libraries.common.business.domain.usecase.GetWebViewResourceResponseUseCase
import talnero.libraries.core.domain.model.FSResult
import talnero.libraries.user.data.model.user.UserDetail
import talnero.libraries.user.domain.interactor.AuthenticatedUserInteractor
import kotlinx.coroutines.async
import kotlinx.coroutines.launch

class ReplyComposeViewModel(
    args: TicketDraft,
    autoCompleteRequesterUseCase: AutoCompleteRequesterUseCase,
    getWebViewResourceResponseUseCase: GetWebViewResourceResponseUseCase,
    private val getReplyTemplateUseCase: GetReplyTemplateUseCase,
    private val getEmailConfigsUseCase: GetEmailConfigsUseCase,
    private val getPrivateNoteReplyTemplateUseCase: GetPrivateNoteReplyTemplateUseCase,
    private val postReplyUseCase: PostReplyUseCase,
    private val userInteractor: AuthenticatedUserInteractor,
    private val accountPrivilegeInteractor: AccountPrivilegeInteractor,
    private val replyUIMapper: ReplyTemplateUiMapper,
    private val privateNoteReplyUIMapper: PrivateNoteReplyUiMapper,
    private val replyDomainMapper: PostReplyParamMapper,
    requesterUIMapper: AutoCompleteRequesterMapper,
    closureRuleErrorMapper: AdditionalActionMapper,
    responsePresentationUtil: ResponseArgsMapper,
    fsPirateLanguage: FsPirateLanguage,
    private val ticketFeatureInteractor: TicketFeatureInteractor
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
     * The cast throws ClassCastException if any TicketDraft other than ReplyDraft is passed. Every
     * later method reads the draft through this field.
     */
    private val replyArgs: ReplyDraft = args as ReplyDraft

    /**
     * Kotlin runs property initializers and init blocks in source order, so this block must stay
     * below replyArgs; loadReplyData reads it immediately.
     */
    init {
        loadReplyData()
    }

    private fun loadReplyData() {
        // The when covers the two note types handled here: a public reply fetches by ticket id,
        // and a private note fetches by the note type's conversationId.
        when (val noteType = replyArgs.replyNoteType) {
            is ReplyNoteType.ReplyNotePublic -> fetchReplyTemplate()
            is ReplyNoteType.ReplyNotePrivate -> fetchPrivateNoteData(noteType.conversationId)
        }
    }

    private fun fetchReplyTemplate() {
        viewModelScope.launch {
            // Each async runs concurrently inside the launched coroutine, so total wait is roughly
            // the slowest request rather than the sum.
            val resultDeferred = async {
                getReplyTemplateUseCase.invoke(replyArgs.ticketId)
            }

            val emailConfigResultDeferred = async {
                // A null workspaceId passes a null value into the Param instead of skipping the
                // call.
                getEmailConfigsUseCase.invoke(GetEmailConfigsUseCase.Param(replyArgs.workspaceId?.let { it.toLongOrNull() }))
            }

            // This flag and the user detail are used as plain values, not FSResult, so they are
            // never checked for failure here.
            val hasEnabledPersonalizedEmailReplies =
                async { accountPrivilegeInteractor.hasEnabledPersonalizedEmailReplies(replyArgs.workspaceId) }

            val user = async { userInteractor.getCurrentUserDetail() }

            // All requests are awaited before any result is evaluated
            val result = resultDeferred.await()
            val emailConfigs = emailConfigResultDeferred.await()
            val isPersonalizedEmailRepliesEnabled = hasEnabledPersonalizedEmailReplies.await()
            val currentUser = user.await()

            // The template result is checked first, so if both it and the email configs fail, only
            // the template error reaches the form state.
            when (result) {
                is FSResult.Success -> when (emailConfigs) {
                    is FSResult.Success -> {
                        processReplyTemplate(
                            response = result.data,
                            emailConfigs = emailConfigs.data,
                            hasEnabledPersonalizedEmailReplies = isPersonalizedEmailRepliesEnabled,
                            user = currentUser
                        )
                        // Runs only when both requests succeed; on either error the submit state
                        // is not refreshed.
                        refreshSubmitEnabled()
                    }

                    is FSResult.Error -> {
                        updateFormState(TranslateState.Error(ErrorMapper.mapError(emailConfigs.exception)))
                    }
                }

                is FSResult.Error -> {
                    updateFormState(TranslateState.Error(ErrorMapper.mapError(result.exception)))
                }
            }
        }
    }

    /**
     * Mirrors fetchReplyTemplate, except that the template is fetched by conversation id and
     * mapped by the private note mapper.
     */
    private fun fetchPrivateNoteData(conversationId: Long) {
        viewModelScope.launch {
            val resultDeferred = async {
                getPrivateNoteReplyTemplateUseCase.invoke(conversationId)
            }

            val emailConfigResultDeferred = async {
                // workspaceId is a string parsed with toLongOrNull, so a missing id and one like
                // "abc" both send a null value in Param.
                getEmailConfigsUseCase.invoke(GetEmailConfigsUseCase.Param(replyArgs.workspaceId?.let { it.toLongOrNull() }))
            }

            val hasEnabledPersonalizedEmailReplies =
                async { accountPrivilegeInteractor.hasEnabledPersonalizedEmailReplies(replyArgs.workspaceId) }

            val user = async { userInteractor.getCurrentUserDetail() }

            // All requests are awaited before any result is evaluated
            val result = resultDeferred.await()
            val emailConfigs = emailConfigResultDeferred.await()
            val isPersonalizedEmailRepliesEnabled = hasEnabledPersonalizedEmailReplies.await()
            val currentUser = user.await()

            when (result) {
                is FSResult.Success -> when (emailConfigs) {
                    is FSResult.Success -> {
                        processPrivateNoteTemplate(
                            response = result.data,
                            emailConfigs = emailConfigs.data,
                            hasEnabledPersonalizedEmailReplies = isPersonalizedEmailRepliesEnabled,
                            user = currentUser
                        )
                        refreshSubmitEnabled()
                    }

                    is FSResult.Error -> {
                        updateFormState(TranslateState.Error(ErrorMapper.mapError(emailConfigs.exception)))
                    }
                }

                is FSResult.Error -> {
                    updateFormState(TranslateState.Error(ErrorMapper.mapError(result.exception)))
                }
            }
        }
    }

    /**
     * Only the user's displayName is passed to the mapper. The Input arguments are positional, so
     * their order must match the Input constructor.
     */
    private suspend fun processReplyTemplate(
        response: ReplyTemplateResponse,
        emailConfigs: List<EmailConfig>,
        hasEnabledPersonalizedEmailReplies: Boolean,
        user: UserDetail
    ) {
        val uiData = replyUIMapper.invoke(
            ReplyTemplateUiMapper.Input(
                replyArgs,
                response,
                emailConfigs,
                user.displayName,
                hasEnabledPersonalizedEmailReplies
            )
        )
        updateFormData(uiData)
    }

    /**
     * Same shape as processReplyTemplate, but it uses the private note response type and mapper.
     */
    private suspend fun processPrivateNoteTemplate(
        response: PrivateNoteReplyTemplateResponse,
        emailConfigs: List<EmailConfig>,
        hasEnabledPersonalizedEmailReplies: Boolean,
        user: UserDetail
    ) {
        val uiData = privateNoteReplyUIMapper.invoke(
            PrivateNoteReplyUiMapper.Input(
                replyArgs,
                response,
                emailConfigs,
                user.displayName,
                hasEnabledPersonalizedEmailReplies
            )
        )
        updateFormData(uiData)
    }

    /**
     * Depends on no field of this class, only a string resource for the title.
     */
    override fun createInitialState(): ResponseUIState {
        return ResponseUIState(title = StringResources.reply)
    }

    /**
     * Returns true when at least one of three assistant features is available for the workspace.
     */
    override suspend fun isResponseValid(): Boolean {
        val isWritingAssistantEnabled =
            ticketFeatureInteractor.isFreddyWritingAssistantAvailableAndEnabled(replyArgs.workspaceId)

        // Suggestions are blocked for spam, deleted or archived tickets. For example, a spam
        // ticket makes both isGenerateReplyEnabled and isReplyOptionsEnabled false, but the result
        // can still be true through the writing assistant check, which ignores these properties.
        val isFreddyOnReplyEnabled = !replyArgs.ticketPropertiesForFreddy.isTicketSpam
                && !replyArgs.ticketPropertiesForFreddy.isTicketDeleted
                && !replyArgs.ticketPropertiesForFreddy.isTicketArchived

        // Because of &&, the interactor is not queried at all when isFreddyOnReplyEnabled is
        // false.
        val isGenerateReplyEnabled =
            isFreddyOnReplyEnabled && ticketFeatureInteractor.isFreddyReplySuggesterAvailableAndEnabled(replyArgs.workspaceId)
        val isReplyOptionsEnabled =
            isFreddyOnReplyEnabled && ticketFeatureInteractor.isFreddyReplyOptionsAvailableAndEnabled(replyArgs.workspaceId)

        Logger2.d(
            "ReplyComposeViewModel",
            "isWritingAssistantEnabled: $isWritingAssistantEnabled isGenerateReplyEnabled: $isGenerateReplyEnabled isReplyOptionsEnabled = $isReplyOptionsEnabled"
        )
        return isWritingAssistantEnabled
                || isGenerateReplyEnabled
                || isReplyOptionsEnabled
    }

    /**
     * Both effects are sent on every successful send, first collapsing quoted text, then resetting
     * the form.
     */
    override fun onResponseSent() {
        sendEvent(TicketFormEffect.CollapseQuotedText(true))
        sendEvent(TicketFormEffect.Reset)
    }

    /**
     * Assignee search is offered only for private notes, and it uses the requester search. A
     * public reply always gets an empty list, whatever the term.
     */
    override suspend fun searchAssignees(term: String): List<UserItem> {
        return if (replyArgs.replyNoteType.isPrivate()) {
            searchRequesters(term)
        } else {
            emptyList()
        }
    }

    override fun sendResponse(
        statusId: String?,
        updatedTicketProperties: List<FormFieldDomainModel>?,
        fullText: String?
    ) {
        viewModelScope.launch {
            // With no form data, the coroutine returns before the loading state is set, so nothing
            // is posted.
            val ticketFormData = currentResponseUIData()
                ?: return@launch

            setLoading(true)

            // initialTicketProperties come from the draft and updatedTicketProperties from the
            // caller, so the mapper receives both the before and after values.
            val replyInput = PostReplyParamMapper.Input(
                ticketId = replyArgs.ticketId,
                statusId = statusId,
                initialTicketProperties = replyArgs.properties,
                updatedTicketProperties = updatedTicketProperties,
                uiData = ticketFormData,
                replyUIType = replyArgs.replyNoteType,
                fullText = fullText
            )
            val param = replyDomainMapper.invoke(replyInput)

            // A null statusId is passed to the error handler as "-1", while the post parameter
            // itself receives the original null.
            when (val response = postReplyUseCase.invoke(param)) {
                is FSResult.Success -> onSubmitSuccess()
                is FSResult.Error -> handleSubmitError(replyArgs.properties, statusId ?: "-1", response.exception)
            }
        }
    }
}
