package app.response.presentation

import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import androidx.lifecycle.viewModelScope
import app.args.UserItem
import app.content.OptionModel
import app.content.StringValue
import app.content.TranslateState
import app.content.UserMessage
import base.BaseViewModel
import talnero.features.ticket.data.model.TicketAgentFormField
import talnero.libraries.common.business.data.model.AdditionalAction
import ticket.attachment.AttachmentItem
import app.di.factories.AdditionalActionMapper
import language.FsPirateLanguage
import app.mapper2.AutoCompleteRequesterMapper
import com.talnero.helpdesk.R
import app.ticket.common.NoteVisibility
import app.ticket.common.ResponseEvent
import app.ticket.common.ResponseUIData
import app.ticket.common.ResponseUIState
import app.ticket.common.TicketDraft
import app.ticket.common.TicketFormEffect
import app.ticket.reply.ResponseArgsMapper
import app.text.StringUtils
import errors.ErrorMapper
import talnero.features.ticket.domain.model.PostResponseError
import talnero.libraries.common.business.data.model.Portal
import talnero.libraries.common.business.data.model.form.FormFieldDomainModel
import talnero.libraries.common.business.domain.usecase.AutoCompleteRequesterUseCase
import talnero.libraries.common.business.domain.usecase.GetWebViewResourceResponseUseCase
import talnero.libraries.core.domain.model.FSResult
import talnero.libraries.core.domain.model.getOrDefault
import talnero.libraries.user.domain.helper.extension.getPrimaryWorkspaceId
import talnero.libraries.user.domain.interactor.AuthenticatedUserInteractor
import kotlinx.coroutines.FlowPreview
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlin.time.Duration.Companion.seconds

/**
 * Abstract base class for response/reply screens providing common logic.
 *
 * This class centralizes form state management, user searching capabilities,
 * validation error handling, and response submission logic.
 */
abstract class ResponseViewModel(
    private val responseArgs: TicketDraft,
    private val authenticatedUserInteractor: AuthenticatedUserInteractor,
    private val autoCompleteRequesterUseCase: AutoCompleteRequesterUseCase,
    private val getWebViewResourceResponseUseCase: GetWebViewResourceResponseUseCase,
    private val requesterUIMapper: AutoCompleteRequesterMapper,
    private val closureRuleErrorMapper: AdditionalActionMapper,
    private val responsePresentationUtil: ResponseArgsMapper,
    private val fsPirateLanguage: FsPirateLanguage
) : BaseViewModel<ResponseUIState, Nothing, TicketFormEffect>() {

    companion object {
        /**
         * Only the last term typed within a one-second pause is searched. For example, "a", "ab",
         * "abc" typed 300 ms apart trigger a single search for "abc".
         */
        private val TIMEOUT = 1.seconds
    }

    // Keep references to active jobs to allow cancellation of existing requests
    private var requesterJob: Job? = null
    private var watcherJob: Job? = null
    private var assigneeJob: Job? = null

    // Debounced search queries implemented via Flow
    private val requesterQuery by lazy { MutableSharedFlow<String>() }
    private val watcherQuery by lazy { MutableSharedFlow<String>() }
    private val assigneeQuery by lazy { MutableSharedFlow<String>() }

    /**
     * This runs in the base constructor, so the query flows declared above must already exist.
     * Moving this block above them would read the lazy delegates before they are set. The
     * collectors only call subclass code once a query arrives, after subclass construction.
     */
    init {
        observeQueries()
    }

    /**
     * Explicitly observe debounced search queries to avoid redundant API calls.
     */
    @OptIn(FlowPreview::class)
    private fun observeQueries() {
        // Each query stream gets its own collector, so typing in one field never delays or drops
        // the debounce of another.
        viewModelScope.launch {
            assigneeQuery
                .debounce(TIMEOUT)
                .collect { loadAssigneeSuggestions(it) }
        }
        viewModelScope.launch {
            watcherQuery
                .debounce(TIMEOUT)
                .collect { loadWatcherSuggestions(it) }
        }
        viewModelScope.launch {
            requesterQuery
                .debounce(TIMEOUT)
                .collect { loadRequesterSuggestions(it) }
        }
    }

    /** Cancels any running requester search and publishes the results of a new one. */
    private fun loadRequesterSuggestions(term: String) {
        // Cancelling the previous search stops an older, slower request from posting results after
        // a newer one. Launching separately also keeps the debounced collector from waiting on the
        // network.
        requesterJob?.cancel()
        requesterJob = viewModelScope.launch {
            val requesters = searchRequesters(term)
            postEvent(TicketFormEffect.ShowUsersForBCCField(requesters))
        }
    }

    /** Cancels any running watcher search and publishes the results of a new one. */
    private fun loadWatcherSuggestions(term: String) {
        watcherJob?.cancel()
        watcherJob = viewModelScope.launch {
            val watchers = searchRequesters(term)
            postEvent(TicketFormEffect.ShowUsersForCCField(watchers))
        }
    }

    /** Cancels any running assignee search and publishes the results of a new one. */
    private fun loadAssigneeSuggestions(term: String) {
        assigneeJob?.cancel()
        assigneeJob = viewModelScope.launch {
            val assignees = searchAssignees(term)
            postEvent(TicketFormEffect.ShowUsersForTOField(assignees))
        }
    }

    /**
     * Sends a response to the ticket with optional status and form fields.
     *
     * Subclasses must implement this to call appropriate use cases.
     * @param status Optional ticket status code
     * @param formFields Optional form fields to update along with the response
     * @param description Optional description to include with the response
     */
    abstract fun sendResponse(
        status: String? = null,
        formFields: List<FormFieldDomainModel>? = null,
        description: String? = null
    )

    /**
     * Checks if the current response draft is valid.
     * @return True if the form is valid
     */
    abstract suspend fun isResponseValid(): Boolean

    /**
     * Searches for agents who can be assigned to the ticket.
     * @param term The search query string.
     * @return A list of [UserItem] representing matching agents.
     */
    abstract suspend fun searchAssignees(term: String): List<UserItem>

    /** Searches for requesters based on the provided term. */
    protected suspend fun searchRequesters(term: String): List<UserItem> {
        // A failed lookup yields an empty list, so the suggestions are cleared rather than an
        // error being shown.
        return autoCompleteRequesterUseCase(term).getOrDefault(emptyList())
            .map { requesterUIMapper(it) }
    }

    private fun loadWorkspaceOptions() {
        viewModelScope.launch {
            // workspaceId wins when present. Otherwise the primary workspace id is sent in string
            // form.
            val workspaceId = responseArgs.workspaceId ?: authenticatedUserInteractor.getPrimaryWorkspaceId().toString()
            // Drafts that are not replies, or replies without freddyProperties, count as valid. A
            // reply is invalid if it is deleted, spam or archived.
            val isTicketValid = (responseArgs as? TicketDraft.ReplyDraft)
                ?.ticketPropertiesForFreddy?.run { !isTicketDeleted && !isTicketSpam && !isTicketArchived }
                ?: true
            // Null for every draft that is not a ReplyDraft.
            val remainingReply = (responseArgs as? TicketDraft.ReplyDraft)?.replyLimit
            val response = responsePresentationUtil.buildResponseType(responseArgs)
            postEvent(
                TicketFormEffect.ShowFreddyResponseSuggester(
                    workspaceId,
                    isTicketValid,
                    remainingReply,
                    response
                )
            )
        }
    }

    /** Provides resource responses for WebView requests, blocking until the use case completes. */
    fun shouldInterceptRequest(request: WebResourceRequest): WebResourceResponse? = runBlocking {
        // runBlocking holds the calling thread until the use case returns. Any error yields null,
        // meaning no response is supplied for this request.
        val result = getWebViewResourceResponseUseCase(GetWebViewResourceResponseUseCase.Param(request))
        when (result) {
            is FSResult.Success -> result.data
            is FSResult.Error -> null
        }
    }

    // region Event handling
    /**
     * Dispatches user interface events to their respective processing methods.
     */
    open fun handleEvent(event: ResponseEvent) {
        when (event) {
            is ResponseEvent.FromFieldSelected -> updateFromOption(event.option)
            is ResponseEvent.AssigneeQueryChanged -> emitAssigneeQuery(event.query)
            is ResponseEvent.AddAssignee -> addAssignee(event.user)
            is ResponseEvent.RemoveAssignee -> removeAssignee(event.user)
            is ResponseEvent.WatcherQueryChanged -> emitWatcherQuery(event.query)
            is ResponseEvent.AddWatcher -> addWatcher(event.user)
            is ResponseEvent.RemoveWatcher -> removeWatcher(event.user)
            is ResponseEvent.RequesterQueryChanged -> emitRequesterQuery(event.query)
            is ResponseEvent.AddCc -> addBcc(event.user)
            is ResponseEvent.RemoveCc -> removeBcc(event.user)
            is ResponseEvent.NoteVisibilityChanged -> updateNoteVisibility(event.visibility)
            is ResponseEvent.DescriptionChanged -> updateDescription(event.description)
            is ResponseEvent.AttachmentsChanged -> updateAttachments(event.attachments)
            is ResponseEvent.StatusSelected -> onStatusSelected(event.status, event.description)
            is ResponseEvent.SendEmptyResponse -> sendEmptyResponse()
            // These events are single objects, so they are matched by equality rather than with
            // is.
            ResponseEvent.ResetFormState -> resetFormState()
            is ResponseEvent.ResponseSent -> onResponseSent()
            ResponseEvent.UpdateSubmitState -> handleBackPressed()
            ResponseEvent.LoadWorkspaceOptions -> loadWorkspaceOptions()
        }
    }

    /** Hook for subclasses to perform actions after a response is successfully sent. */
    protected open fun onResponseSent() { }

    /** Dismisses the screen when the body has content, otherwise finishes it without a result. */
    private fun handleBackPressed() {
        // A null body, when no form data exists, is passed straight to the check.
        val hasBody = StringUtils.isNotBlank(currentResponseUIData()?.body)
        when {
            hasBody -> postEvent(TicketFormEffect.Dismiss)
            else -> postEvent(TicketFormEffect.SendResultAndFinishScreen(false))
        }
    }

    /** Updates the main description/body of the response in the form state. */
    private fun updateDescription(description: String) {
        updateFormData(currentResponseUIData()?.copy(body = description))
    }

    /**
     * Sends the response without a status, form fields or description.
     */
    private fun sendEmptyResponse() {
        // All three arguments are left null, so no status, fields or description go with this
        // response.
        sendResponse()
    }

    /** Resets the user-facing message state in the form. */
    private fun resetFormState() {
        updateFormData(currentResponseUIData()?.copy(userMessage = null))
    }

    /** Sets a new query for searching assignees. */
    private fun emitAssigneeQuery(term: String) {
        // emit suspends, so it runs in its own coroutine. With no buffer it waits until the
        // debounce collector takes the term.
        viewModelScope.launch { assigneeQuery.emit(term) }
    }

    /** Adds an agent to the Assignee (To field) list if not already present. */
    private fun addAssignee(user: UserItem) {
        val toField = currentResponseUIData()?.toField ?: return
        // The screen's tokens for the template's To users come back here as added: they are listed once.
        if (user in toField.toUsers) return
        val updatedToUsers = toField.toUsers + user
        val updatedResponse = toField.copy(toUsers = updatedToUsers)
        updateFormData(currentResponseUIData()?.copy(toField = updatedResponse))
    }

    /** Removes an agent from the Assignee (To field) list. */
    private fun removeAssignee(user: UserItem) {
        val toField = currentResponseUIData()?.toField ?: return
        val updatedToUsers = toField.toUsers - user
        val updatedResponse = toField.copy(toUsers = updatedToUsers)
        updateFormData(currentResponseUIData()?.copy(toField = updatedResponse))
    }

    /** Sets a new query for searching watchers. */
    private fun emitWatcherQuery(term: String) {
        viewModelScope.launch { watcherQuery.emit(term) }
    }

    /** Adds a user to the watchers list (CC field) if not already present. */
    private fun addWatcher(user: UserItem) {
        // The contains check keeps ccUsers free of duplicates when the same watcher is picked
        // again.
        currentResponseUIData()?.let { form ->
            val updatedWatchers = if (!form.ccUsers.contains(user)) {
                form.ccUsers + user
            } else form.ccUsers
            updateFormData(
                form.copy(
                    ccUsers = updatedWatchers
                )
            )
        }
    }

    /** Removes a watcher from the watchers list. */
    private fun removeWatcher(user: UserItem) {
        currentResponseUIData()?.let { form ->
            val updatedWatchers = form.ccUsers - user
            updateFormData(
                form.copy(
                    ccUsers = updatedWatchers
                )
            )
        }
    }

    /** Sets a new query for searching the requester. */
    private fun emitRequesterQuery(term: String) {
        viewModelScope.launch { requesterQuery.emit(term) }
    }

    /** Adds a user to the BCC list if not already present. */
    private fun addBcc(user: UserItem) {
        currentResponseUIData()?.let { form ->
            if (user in form.bccUsers) return
            val updatedBccUsers = form.bccUsers + user
            updateFormData(
                form.copy(
                    bccUsers = updatedBccUsers
                )
            )
        }
    }

    /** Removes a user from the BCC list. */
    private fun removeBcc(user: UserItem) {
        currentResponseUIData()?.let { form ->
            val updatedBccUsers = form.bccUsers - user
            updateFormData(
                form.copy(
                    bccUsers = updatedBccUsers
                )
            )
        }
    }

    /** Handles selection of a ticket status. */
    private fun onStatusSelected(status: String, description: String?) {
        if (status == "-1") {
            // A status of "-1" sends the response without a status change.
            sendResponse(description = description)
        } else {
            // A real status is sent twice: as the status argument and as a "status" form field
            // flagged true.
            sendResponse(
                status = status,
                formFields = listOf(FormFieldDomainModel("status", status, true)),
                description = description
            )
        }
    }

    /** Updates the selected option of the from field in the form state. */
    private fun updateFromOption(option: OptionModel) {
        // When there is no from field, the copy stores null for it.
        val updatedFromField = currentResponseUIData()?.fromField?.copy(selectedFromOption = option)
        updateFormData(currentResponseUIData()?.copy(fromField = updatedFromField))
    }

    /** Updates the selected note visibility in the form state. */
    private fun updateNoteVisibility(option: NoteVisibility) {
        // When noteType is absent, null is written back for it.
        val noteTypeField = currentResponseUIData()?.noteType?.copy(noteType = option)
        updateFormData(currentResponseUIData()?.copy(noteType = noteTypeField))
    }

    /** Updates the list of selected attachments. */
    private fun updateAttachments(attachments: List<AttachmentItem>) {
        updateFormData(currentResponseUIData()?.copy(attachments = attachments))
    }

    /** Shows a one-off event for navigating to the ticket edit properties screen with validation errors. */
    private fun showErrorAndEditProperties(
        error: UserMessage?,
        status: String,
        errorIds: List<AdditionalAction>?,
        attachments: List<TicketAgentFormField>?
    ) {
        // The message is stored before the navigation event is posted, so it is already in state
        // when the edit screen opens.
        updateFormData(
            currentResponseUIData()?.copy(
                userMessage = error
            )
        )
        val response = responsePresentationUtil.buildPostResponse(
            portal = Portal.AGENT_PORTAL,
            status = status,
            errorIds = errorIds,
            responseArgs = responseArgs,
            attachments = attachments
        )
        postEvent(TicketFormEffect.NavigateToTicketEditPropertiesScreen(response))
    }

    /** Displays a standardized mandatory field missing error message. */
    private fun showMandatoryFieldError(status: String, attachments: List<TicketAgentFormField>?) {
        // Missing mandatory fields always show a toast and then send the user to the edit
        // properties screen with no error ids.
        val error = UserMessage(StringValue.StringID(R.string.mandatory_fields_missing_error), UserMessage.Style.TOAST)
        showErrorAndEditProperties(error, status, null, attachments)
    }

    /** Displays a generic unexpected error message as a snackbar. */
    private fun showExceptionSnackBar(ex: Exception) {
        val error = UserMessage(ErrorMapper.toErrorMessage(ex), UserMessage.Style.SNACK_BAR)
        updateFormData(currentResponseUIData()?.copy(userMessage = error))
    }

    /** Displays a specific field validation error. */
    private fun showValidationError(error: PostResponseError.ValidationError) {
        // The message is set first and focus then moves to the field named by the error.
        val snackBarError = responsePresentationUtil.toSnackBarError(error)
        updateFormData(currentResponseUIData()?.copy(userMessage = snackBarError))
        postEvent(TicketFormEffect.SetFocusToField(error.field))
    }

    /** Updates the form with a specific business rule error message. */
    private fun showBusinessRuleError(status: String, errorMessage: String, attachments: List<TicketAgentFormField>?) {
        val userMessage = UserMessage(StringValue.Text(errorMessage), UserMessage.Style.TOAST)
        showErrorAndEditProperties(userMessage, status, null, attachments)
    }

    /** Resolves and displays descriptive closure rule violations via IDs. */
    private suspend fun resolveClosureRuleErrors(status: String, errorIds: List<String>, attachments: List<TicketAgentFormField>?) {
        // Raw error ids are mapped first, and only the mapped ids are passed on. A null message
        // clears any previous one.
        val mappedErrorIds = closureRuleErrorMapper(AdditionalActionMapper.Input(errorIds))
        showErrorAndEditProperties(null, status, mappedErrorIds, attachments)
    }

    /** Shows the business rule error dialog for closing a ticket. */
    private fun showCloseTicketRuleError() {
        postEvent(
            TicketFormEffect.ShowCloseTicketBRErrorDialog(
                fsPirateLanguage.resolve(StringValue.PluralsID(R.plurals.close_ticket_business_rule_error, 1))
            )
        )
    }

    /**
     * Handles common errors after a post response operation fails.
     * @param attachments List of attachments associated with the post (for error reporting)
     * @param status Status code of the post
     * @param ex Exception that triggered the error handling
     */
    protected suspend fun handleSubmitError(
        attachments: List<TicketAgentFormField>?,
        status: String,
        ex: Exception
    ) {
        // The spinner is cleared first so that every error branch below leaves the form usable.
        setLoading(false)
        // Any exception that is not a PostResponseError becomes null here and falls through to the
        // generic snackbar.
        when (val error = ex as? PostResponseError) {
            PostResponseError.MandatoryFieldNotFilledError -> {
                showMandatoryFieldError(status, attachments)
            }

            is PostResponseError.ViolatedClosureRuleError -> {
                resolveClosureRuleErrors(status, error.errorIds, attachments)
            }

            is PostResponseError.ValidationError -> {
                showValidationError(error)
            }

            is PostResponseError.ViolatedBusinessRulesError -> {
                // Only status "5" shows the dialog. Any other status shows the rule's own message
                // as a toast and opens the edit properties screen.
                if (status == "5") {
                    showCloseTicketRuleError()
                } else {
                    showBusinessRuleError(status, error.message, attachments)
                }
            }

            null -> {
                showExceptionSnackBar(ex)
            }
        }
    }

    /** Handles common cleanup after a successful response submission. */
    protected fun onSubmitSuccess() {
        setLoading(false)
        // true marks a successful send. handleBackPressed posts the same effect with false.
        postEvent(TicketFormEffect.SendResultAndFinishScreen(true))
    }

    /**
     * Refreshes the submit button enabled state based on current form data.
     */
    protected fun refreshSubmitEnabled() {
        viewModelScope.launch {
            // isResponseValid suspends, so the state is read again afterwards. Form changes made
            // during validation are then kept.
            val isValid = isResponseValid()
            updateFormData(currentResponseUIData()?.copy(isFreddyAIButtonShown = isValid))
        }
    }
    // endregion

    // region Data Access and State Helpers
    /** Toggles the global loading spinner state. */
    protected fun setLoading(isProgressShown: Boolean) {
        // If no form data exists yet, the copy is null and nothing changes.
        updateFormData(currentResponseUIData()?.copy(isShowProgress = isProgressShown))
    }

    /** Returns the current content UI state from the base ViewModel. */
    protected val currentContentState: TranslateState<Any?>
        get() = mutableUiState.value.contentUIState

    /** Extracts the current [ResponseUIData] from the generic state. */
    protected fun currentResponseUIData(): ResponseUIData? =
        (currentContentState as? TranslateState.Data<*>)?.data as ResponseUIData?

    /** Centrally updates the form state using the provided data model. */
    protected fun updateFormData(data: ResponseUIData?) {
        // Null data is dropped. Every helper that builds from currentResponseUIData()?.copy
        // therefore does nothing until form data has been set.
        data?.let { updateFormState(TranslateState.Data(it)) }
    }

    /** Updates the underlying content state in the flow. */
    protected fun updateFormState(value: TranslateState<Any?>) {
        // update replaces only contentUIState and retries if another writer changed the state in
        // the meantime.
        mutableUiState.update { it.copy(contentUIState = value) }
    }
    // endregion
}
