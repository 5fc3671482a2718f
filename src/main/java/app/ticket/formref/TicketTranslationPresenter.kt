/*
 * Coordinates language detection and machine translation for a ticket screen's subject,
 * description, summary and conversation bodies. It writes per-field translation state back into
 * view models that the attached view owns. Public entry points run on a coroutine scope created in
 * attach, check that translation is enabled for the workspace, toggle the requested content mode
 * where asked, and then hand off to private helpers. Fields whose language difference is still
 * unknown go to the detect use case, fields already needing translation go to the translate use
 * case, and detection results can queue further translation. Each state change is written back as
 * a copy and followed by the matching refresh call on the view.
 */
package app.ticket.formref

import analyticsevents.TranslationEventHelper
import app.analytics2.AnalyticsTracker
import app.text.StringUtils
import app.content.ContentMode
import app.content.FreddyTranslationData
import app.content.TranslateState
import talnero.features.ticket.domain.interactor.TicketFeatureInteractor
import talnero.libraries.common.business.domain.interactor.CommonInteractor
import talnero.libraries.common.business.domain.model.freddy.detect.FreddyDetectLangEntity
import talnero.libraries.common.business.domain.model.freddy.detect.FreddyDetectLangEntityResponse
import talnero.libraries.common.business.domain.model.freddy.detect.FreddyDetectLangUseCaseParam
import talnero.libraries.common.business.domain.model.freddy.detect.FreddyDetectLangUseCaseResult
import talnero.libraries.common.business.domain.model.freddy.translate.FreddyTranslateLangText
import talnero.libraries.common.business.domain.model.freddy.translate.FreddyTranslateLangUseCaseParam
import talnero.libraries.common.business.domain.model.freddy.translate.FreddyTranslateLangUseCaseResult
import talnero.libraries.common.business.domain.usecase.freddy.FreddyDetectLangUseCase
import talnero.libraries.common.business.domain.usecase.freddy.FreddyTranslateLangUseCase
import talnero.libraries.core.domain.model.FSResult
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import ticket.viewmodel.SummaryState
import ticket.viewmodel.TicketConversationViewModel
import ticket.viewmodel.TicketDetailViewModel

/**
 * attach must be called before resetScope, detach or any launch, because translationScope is
 * lateinit and reading it earlier throws UninitializedPropertyAccessException.
 */
class TicketTranslationPresenter(
	private val dispatcher: CoroutineDispatcher,
	private val commonInteractor: CommonInteractor,
	private val ticketFeatureInteractor: talnero.features.ticket.domain.interactor.TicketFeatureInteractor,
	private val freddyDetectLangUseCase: FreddyDetectLangUseCase,
	private val freddyTranslateLangUseCase: FreddyTranslateLangUseCase,
	private val globalTicketRequestedContentState: MutableStateFlow<ContentMode>,
	private val analytics: AnalyticsTracker,
) {
	/**
	 * Nulled by detach; every helper re-reads it and returns early when it is null, so coroutines
	 * still running after detach stop touching view state.
	 */
	private var view: TranslationView? = null
	/**
	 * Uses a SupervisorJob, so a failure in one launched translation job does not cancel the other
	 * jobs in the same scope.
	 */
	private lateinit var translationScope: CoroutineScope

	/**
	 * Supplies the state objects this presenter reads and replaces, plus the refresh callbacks it
	 * calls after each replacement; conversations are looked up by id in conversationViewModels.
	 */
	interface TranslationView {
		val ticketState: TicketDetailViewModel
		val conversationViewModels: Map<String, TicketConversationViewModel>
		fun refreshSubject()
		fun refreshDescription()
		fun refreshSummary()
		fun refreshConversations(ids: Set<String>)
		fun showMessage(messageResId: Int)
	}

	/**
	 * Creates a fresh scope on each call; a scope from an earlier attach is not cancelled here.
	 */
	fun attach(contract: TranslationView) {
		view = contract
		translationScope = CoroutineScope(SupervisorJob() + dispatcher)
	}

	/**
	 * Cancels every in-flight detection and translation job and starts an empty scope, while
	 * keeping the attached view.
	 */
	fun resetScope() {
		translationScope.cancel()
		translationScope = CoroutineScope(SupervisorJob() + dispatcher)
	}

	/**
	 * After this call, translationScope stays cancelled, so later launches on it do not run until
	 * attach is called again.
	 */
	fun detach() {
		translationScope.cancel()
		view = null
	}

	/**
	 * Handles conversations only, without toggling anything; subject, description and summary are
	 * left to translateAllFields.
	 */
	fun translateAllContent() {
		val v = view ?: return
		translationScope.launch {
			val workspaceId = v.ticketState.workspaceInfo?.id
			// The workspace id may be null, and the interactor decides what a null id means; each
			// public entry point repeats this gate.
			if (!ticketFeatureInteractor.isFreddyTranslationAvailableAndEnabled(workspaceId)) return@launch
			translateMappedEntities(v.conversationViewModels)
		}
	}

	/**
	 * Flips the ticket-wide content mode and pushes that one mode onto the subject, description,
	 * summary and every conversation, so they all show original or translated content together.
	 */
	fun toggleTicketTranslation() {
		val v = view ?: return
		translationScope.launch {
			val workspaceId = v.ticketState.workspaceInfo?.id
			if (!ticketFeatureInteractor.isFreddyTranslationAvailableAndEnabled(workspaceId)) return@launch
			val formatter = v.ticketState.defaultFormatter ?: return@launch
			// The screen name is chosen from the state before the toggle: original content means
			// the user clicked translate, otherwise they clicked show original.
			if (formatter.requestedContentState.isOriginalContent) {
				analytics.setScreenName("Ticket Page - Click - Translate CTA")
			} else {
				analytics.setScreenName("Ticket Page - Click - Show Original CTA")
			}
			// The returned mode is used for everything that follows, and the shared flow gets the
			// same value so other observers see the ticket-wide mode.
			val nextState = formatter.toggleRequestedContentState()
			globalTicketRequestedContentState.value = nextState

			// These three steps run one after another in the same coroutine, and each waits for
			// its own detect or translate flows to finish before the next one starts.
			applyTicketTranslation(nextState)
			applySummaryTranslation(nextState)
			applyTranslationStateFor(v.conversationViewModels, nextState)
		}
	}

	/**
	 * Runs detection or translation for the ticket fields, then the summary, then every
	 * conversation, in that order, without changing the requested mode.
	 */
	fun translateAllFields() {
		val v = view ?: return
		translationScope.launch {
			val workspaceId = v.ticketState.workspaceInfo?.id
			if (!ticketFeatureInteractor.isFreddyTranslationAvailableAndEnabled(workspaceId)) return@launch
			translateTicketContent()
			translateSummaryContent()
			translateMappedEntities(v.conversationViewModels)
		}
	}

	/**
	 * Toggles a single conversation between original and translated content. Other conversations
	 * and the ticket-wide flow are not changed.
	 */
	fun revertConversation(conversationVM: TicketConversationViewModel) {
		val v = view ?: return
		translationScope.launch {
			val workspaceId = v.ticketState.workspaceInfo?.id
			if (!ticketFeatureInteractor.isFreddyTranslationAvailableAndEnabled(workspaceId)) return@launch
			val processor = conversationVM.bodyProcessor ?: return@launch
			// The toggle event name comes from the state before toggling, so it describes the
			// action the user asked for.
			logTranslationEvent(TicketFormSection.CONVERSATION, TranslationEventHelper.getToggleEventName(processor.requestedContentState.isOriginalContent))
			// When the character limit is exceeded, the toggle is blocked in both directions: the
			// message is shown, the failure is logged, and the mode stays as it was.
			if (processor.isCharacterLimitExceeded) {
				// String resource for the translation character limit message
				v.showMessage(2131886934)
				logTranslationEvent(TicketFormSection.CONVERSATION, "Content Item - Error - Translation Max Limit Failure")
				return@launch
			}
			// The reversion event is logged only when the new mode is original, so toggling toward
			// translation logs nothing here; translation completion is logged later in
			// handleTranslateSuccess.
			val nextState = processor.toggleRequestedContentState()
			if (nextState.isOriginalContent) {
				logTranslationEvent(TicketFormSection.CONVERSATION, "Content Item - Success - Reversion Completed")
			}
			// A one-entry map reuses the bulk path, so refresh and translation are limited to this
			// conversation id.
			applyTranslationStateFor(mapOf(conversationVM.id to conversationVM), nextState)
		}
	}

	/**
	 * Uses the first conversation's body processor for both the limit check and the toggle, but
	 * applyTicketTranslation then applies the new mode to the subject as well.
	 */
	fun revertDescription() {
		val v = view ?: return
		translationScope.launch {
			val workspaceId = v.ticketState.workspaceInfo?.id
			if (!ticketFeatureInteractor.isFreddyTranslationAvailableAndEnabled(workspaceId)) return@launch
			// With no first conversation or no body processor, the method does nothing and logs
			// nothing.
			val formatter = v.ticketState.firstConversation?.bodyProcessor ?: return@launch
			logTranslationEvent(TicketFormSection.DESCRIPTION, TranslationEventHelper.getToggleEventName(formatter.requestedContentState.isOriginalContent))
			if (formatter.isCharacterLimitExceeded) {
				// String resource for the translation character limit message
				v.showMessage(2131886934)
				logTranslationEvent(TicketFormSection.DESCRIPTION, "Content Item - Error - Translation Max Limit Failure")
				return@launch
			}
			val nextState = formatter.toggleRequestedContentState()
			if (nextState.isOriginalContent) {
				logTranslationEvent(TicketFormSection.DESCRIPTION, "Content Item - Success - Reversion Completed")
			}
			applyTicketTranslation(nextState)
		}
	}

	/**
	 * Only a summary in the SummaryData state with translation data can be toggled; any other
	 * approvalDetail state exits silently.
	 */
	fun revertSummary() {
		val v = view ?: return
		translationScope.launch {
			val state = v.ticketState
			val workspaceId = state.workspaceInfo?.id
			if (!ticketFeatureInteractor.isFreddyTranslationAvailableAndEnabled(workspaceId)) return@launch
			val approval = state.approvalDetail
			if (approval !is SummaryState.SummaryData) return@launch
			val translationData = approval.freddyTranslationData ?: return@launch
			logTranslationEvent(TicketFormSection.SUMMARY, TranslationEventHelper.getToggleEventName(translationData.requestedContentState.isOriginalContent))
			if (translationData.isCharacterLimitExceeded) {
				// String resource for the translation character limit message
				v.showMessage(2131886934)
				logTranslationEvent(TicketFormSection.SUMMARY, "Content Item - Error - Translation Max Limit Failure")
				return@launch
			}
			val nextState = translationData.toggleRequestedContentState()
			if (nextState.isOriginalContent) {
				logTranslationEvent(TicketFormSection.SUMMARY, "Content Item - Success - Reversion Completed")
			}
			applySummaryTranslation(nextState)
		}
	}

	/**
	 * Replaces the subject formatter and the first conversation's body processor with copies
	 * carrying nextState, refreshes both, then detects or translates as needed. Null formatters
	 * stay null.
	 */
	private suspend fun applyTicketTranslation(nextState: ContentMode) {
		val v = view ?: return
		val state = v.ticketState
		state.subjectFormatter = state.subjectFormatter?.copy(requestedContentState = nextState)
		state.firstConversation?.let { conversation ->
			val formatter = conversation.bodyProcessor
			conversation.bodyProcessor = formatter?.copy(requestedContentState = nextState)
		}
		v.refreshSubject()
		v.refreshDescription()
		// The decision inside translateTicketContent is based on the subject formatter alone, so a
		// null subject formatter skips the description too.
		translateTicketContent()
	}

	/**
	 * approvalDetail is replaced with a new SummaryData instead of being changed in place; if the
	 * translation data is null, the copy keeps it null.
	 */
	private suspend fun applySummaryTranslation(nextState: ContentMode) {
		val v = view ?: return
		val state = v.ticketState
		val approvalDetail = state.approvalDetail as? SummaryState.SummaryData ?: return
		val translationData = approvalDetail.freddyTranslationData
		state.approvalDetail = approvalDetail.copy(freddyTranslationData = translationData?.copy(requestedContentState = nextState))
		v.refreshSummary()
		translateSummaryContent()
	}

	/**
	 * Each processor is replaced with a copy, then all keys are refreshed in one call before
	 * detection or translation starts.
	 */
	private suspend fun applyTranslationStateFor(conversations: Map<String, TicketConversationViewModel>, nextState: ContentMode) {
		val v = view ?: return
		conversations.forEach { (_, vm) ->
			val processor = vm.bodyProcessor
			vm.bodyProcessor = processor?.copy(requestedContentState = nextState)
		}
		v.refreshConversations(conversations.keys)
		translateMappedEntities(conversations)
	}

	/**
	 * Detection takes priority: while the language difference is unavailable, translation is not
	 * requested, and once detection finishes, detectLanguageForEntities queues the translation. A
	 * formatter with neither flag set does nothing.
	 */
	private suspend fun translateTicketContent() {
		val v = view ?: return
		val subjectFormatter = v.ticketState.subjectFormatter ?: return
		when {
			subjectFormatter.isLangDiffUnavailable -> detectTicketContent()
			subjectFormatter.isTranslatedContentRequested -> translateTicketFields()
		}
	}

	/**
	 * Uses the same priority as translateTicketContent. Summaries that are not SummaryData or have
	 * no translation data are skipped.
	 */
	private suspend fun translateSummaryContent() {
		val v = view ?: return
		val summaryState = v.ticketState.approvalDetail as? SummaryState.SummaryData ?: return
		val translationData = summaryState.freddyTranslationData ?: return
		when {
			translationData.isLangDiffUnavailable -> detectSummaryContent()
			translationData.isTranslatedContentRequested -> translateSummaryText()
		}
	}

	/**
	 * Splits conversations into a detect list and a translate list, using the same detection-first
	 * priority. Conversations with no body processor, or with neither flag set, are left out.
	 */
	private suspend fun translateMappedEntities(conversations: Map<String, TicketConversationViewModel>) {
		val conversationsToDetect = mutableListOf<TicketConversationViewModel>()
		val conversationsToTranslate = mutableListOf<TicketConversationViewModel>()

		conversations.forEach { (_, vm) ->
			val formatter = vm.bodyProcessor ?: return@forEach
			when {
				formatter.isLangDiffUnavailable -> conversationsToDetect.add(vm)
				formatter.isTranslatedContentRequested -> conversationsToTranslate.add(vm)
			}
		}

		// Detection is awaited before translation starts, though conversations queued for
		// detection are translated from detectLanguageForEntities and not from this second call.
		detectConversations(conversationsToDetect)
		translateConversations(conversationsToTranslate)
	}

	/**
	 * Detects one language for the ticket as a whole: a single TICKET entity keyed by displayId
	 * covers both the subject and the description.
	 */
	private suspend fun detectTicketContent() {
		val v = view ?: return
		val ticketState = v.ticketState
		val formatter = ticketState.subjectFormatter ?: return
		if (!formatter.isLangDiffUnavailable) return
		val subject = ticketState.subject
		val firstConversation = ticketState.firstConversation?.bodyHtml
		// For example, subject "Hi" and body "<p>x</p>" give "Hi  <p>x</p>", while a blank body
		// gives "Hi". The trim removes only outer whitespace.
		val text =
			buildString {
				append(subject)
				if (StringUtils.hasText(firstConversation)) {
					append("  $firstConversation")
				}
			}.trim()
		// Loading is set on both the subject and the description formatters, and both are
		// refreshed before the detect call suspends, so the view can show progress.
		val entity = FreddyDetectLangEntity(FreddyDetectLangEntity.Type.TICKET, ticketState.displayId, text)
		updateEntityState(FreddyDetectLangEntity.Type.TICKET, ticketState.displayId, TranslateState.Loading)
		v.refreshSubject()
		v.refreshDescription()
		detectLanguage(listOf(entity))
	}

	/**
	 * Skips a blank summary, so no detection request is sent for empty HTML.
	 */
	private suspend fun detectSummaryContent() {
		val v = view ?: return
		val ticketState = v.ticketState
		val summary = ticketState.approvalDetail as? SummaryState.SummaryData ?: return
		if (!StringUtils.hasText(summary.summaryHtml)) return
		val translationData = summary.freddyTranslationData ?: return
		if (!translationData.isLangDiffUnavailable) return
		val entity = FreddyDetectLangEntity(
			FreddyDetectLangEntity.Type.SUMMARY,
			ticketState.displayId,
			summary.summaryHtml
		)
		updateEntityState(FreddyDetectLangEntity.Type.SUMMARY, ticketState.displayId, TranslateState.Loading)
		v.refreshSummary()
		detectLanguage(listOf(entity))
	}

	/**
	 * Sends all qualifying conversations in one detect request. Conversations with a blank body,
	 * no processor, or a language difference that is already known are skipped without being
	 * marked Loading.
	 */
	private suspend fun detectConversations(conversations: List<TicketConversationViewModel>) {
		val v = view ?: return
		val entities = mutableListOf<FreddyDetectLangEntity>()
		val refreshedConversations = mutableSetOf<String>()
		conversations.forEach { conversation ->
			if (!StringUtils.hasText(conversation.bodyHtml)) return@forEach
			val formatter = conversation.bodyProcessor ?: return@forEach
			if (!formatter.isLangDiffUnavailable) return@forEach
			val entity = FreddyDetectLangEntity(
				FreddyDetectLangEntity.Type.CONVERSATION,
				conversation.id,
				conversation.bodyHtml
			)
			entities += entity
			refreshedConversations += conversation.id
			updateEntityState(FreddyDetectLangEntity.Type.CONVERSATION, conversation.id, TranslateState.Loading)
		}
		// Skips the refresh call when nothing was queued. detectLanguage likewise returns early on
		// an empty list.
		if (refreshedConversations.isNotEmpty()) {
			v.refreshConversations(refreshedConversations)
		}
		detectLanguage(entities)
	}

	/**
	 * Success carries either per-entity responses or a list of failed entities. A transport-level
	 * Error marks every requested entity, but markDetectFailed overwrites only those still
	 * Loading.
	 */
	private suspend fun detectLanguage(entityList: List<FreddyDetectLangEntity>) {
		if (entityList.isEmpty()) return
		freddyDetectLangUseCase(FreddyDetectLangUseCaseParam(entityList)).collect { result ->
			when (result) {
				is FSResult.Success -> when (val useCaseResult = result.data) {
					is FreddyDetectLangUseCaseResult.Success -> detectLanguageForEntities(useCaseResult.responses)
					is FreddyDetectLangUseCaseResult.Error -> markDetectErrors(useCaseResult.failedEntities)
				}

				is FSResult.Error -> markDetectFailed(entityList)
			}
		}
	}

	/**
	 * For each response, stores whether the detected language is supported and differs from the
	 * user's language, and collects texts for entities whose translation is already requested. All
	 * collected texts go into one translate request after the refreshes.
	 */
	private suspend fun detectLanguageForEntities(list: List<FreddyDetectLangEntityResponse>) {
		val textsToTranslate = mutableListOf<FreddyTranslateLangText>()
		val updatedEntities = mutableMapOf<FreddyDetectLangEntity, Set<String>>()
		list.forEach { response ->
			val entity = response.entity
			val isDiffFromUserLang = commonInteractor.isGivenLanguageSupportedAndIsDifferentFromUserLanguage(response.detectedLanguage)
			// The predicate runs once per formatter, and TICKET has two (subject and first
			// conversation), so this flag stops the same texts from being queued twice.
			var queued = false
			// The predicate always returns true, so the new detection state is written whether or
			// not translation gets queued.
			updateEntityState(entity.type, entity.id, TranslateState.Data(isDiffFromUserLang)) { formatter ->
				if (!queued && isDiffFromUserLang && formatter.isTranslatedContentRequested) {
					textsToTranslate += entityToTexts(entity)
					queued = true
				}
				true
			}
			// Keys by entity and accumulates ids, so applyDetectionResults makes one refresh call
			// per entity.
			updatedEntities[entity] = updatedEntities.getOrDefault(entity, emptySet()) + entity.id
		}
		applyDetectionResults(updatedEntities)
		if (textsToTranslate.isEmpty()) return
		// Translation is queued only after detection state is written and refreshed, so the
		// formatters already hold the detection result when translateTexts runs.
		translateTexts(textsToTranslate)
	}

	/**
	 * Overwrites detection state with Error for every entity the use case reported as failed,
	 * whatever the current state.
	 */
	private fun markDetectErrors(entities: List<FreddyDetectLangEntity>) {
		val updates = mutableMapOf<FreddyDetectLangEntity, Set<String>>()
		entities.forEach { entity ->
			updateEntityState(entity.type, entity.id, TranslateState.Error(Unit)) { true }
			updates[entity] = updates.getOrDefault(entity, emptySet()) + entity.id
		}
		applyDetectionResults(updates)
	}

	/**
	 * Unlike markDetectErrors, this path is taken when the whole request fails, so it overwrites
	 * only entries still in Loading.
	 */
	private fun markDetectFailed(entities: List<FreddyDetectLangEntity>) {
		val resolvedEntities = mutableMapOf<FreddyDetectLangEntity, Set<String>>()
		// Only entries whose detectedLangDiffFromUserLangUiState is still Loading are overwritten;
		// others keep their current state.
		entities.forEach { entity ->
			updateEntityState(entity.type, entity.id, TranslateState.Error(Unit)) { formatter ->
				formatter.detectedLangDiffFromUserLangUiState is TranslateState.Loading
			}
			resolvedEntities[entity] = resolvedEntities.getOrDefault(entity, emptySet()) + entity.id
		}
		applyDetectionResults(resolvedEntities)
	}

	/**
	 * TICKET refreshes both the subject and the description, because updateEntityState changes
	 * both. RESOLUTION_NOTE and APPROVAL_NOTE are never updated here, so they need no refresh.
	 */
	private fun applyDetectionResults(entities: Map<FreddyDetectLangEntity, Set<String>>) {
		val v = view ?: return
		entities.forEach { (entity, ids) ->
			when (entity.type) {
				FreddyDetectLangEntity.Type.TICKET -> {
					v.refreshSubject()
					v.refreshDescription()
				}

				FreddyDetectLangEntity.Type.SUMMARY -> v.refreshSummary()
				FreddyDetectLangEntity.Type.CONVERSATION -> v.refreshConversations(ids)
				FreddyDetectLangEntity.Type.RESOLUTION_NOTE -> Unit
				FreddyDetectLangEntity.Type.APPROVAL_NOTE -> Unit
			}
		}
	}

	/**
	 * The flow is collected to completion before this function returns, which is what lets callers
	 * run detection and translation in sequence.
	 */
	private suspend fun translateTexts(texts: List<FreddyTranslateLangText>) {
		if (texts.isEmpty()) return
		freddyTranslateLangUseCase(FreddyTranslateLangUseCaseParam(texts)).collect { result ->
			when (result) {
				is FSResult.Success -> handleTranslateSuccess(result.data)
				is FSResult.Error -> handleTranslateFailure(texts, result.exception)
			}
		}
	}

	/**
	 * Each item can succeed or fail on its own. Ids are grouped by section, so each section gets
	 * one refresh call after all updates are written.
	 */
	private fun handleTranslateSuccess(results: List<FreddyTranslateLangUseCaseResult>) {
		val relevantIds = mutableMapOf<TicketFormSection, Set<String>>()
		results.forEach { result ->
			val isSuccess = result is FreddyTranslateLangUseCaseResult.Success
			val (refId, state) = when (result) {
				is FreddyTranslateLangUseCaseResult.Success -> result.response.refId to TranslateState.Data(result.response.translatedText)
				is FreddyTranslateLangUseCaseResult.Error -> result.response.refId to TranslateState.Error(result.response.exception)
			}
			// The ref id built by formRefId is split back into a section and an entity id, so
			// results are routed by the id alone.
			val (section, entityId) = TicketFormSection.fromRefId(refId)
			updateFieldTranslation(section, entityId, state)
			relevantIds[section] = relevantIds.getOrDefault(section, emptySet()) + entityId
			if (isSuccess) {
				logTranslationEvent(section, "Content Item - Success - Translation Completed")
			} else if (result is FreddyTranslateLangUseCaseResult.Error) {
				logTranslationEvent(section, TranslationEventHelper.getErrorEventName(result.response.exception))
			}
		}
		applyTranslationResults(relevantIds)
	}

	/**
	 * Marks each requested text as failed. Analytics receive the real exception, while the stored
	 * UI state holds a generic exception.
	 */
	private fun handleTranslateFailure(texts: List<FreddyTranslateLangText>, exception: Exception) {
		val relevantIds = mutableMapOf<TicketFormSection, Set<String>>()
		texts.forEach { text ->
			val (section, entityId) = TicketFormSection.fromRefId(text.refId)
			// Only fields still Loading are overwritten, so fields that already hold data or an
			// error keep their state.
			updateFieldTranslation(section, entityId, TranslateState.Error(Exception("Freddy Translate Failed"))) { formatter ->
				formatter.translateUiState is TranslateState.Loading
			}
			relevantIds[section] = relevantIds.getOrDefault(section, emptySet()) + entityId
			logTranslationEvent(section, TranslationEventHelper.getErrorEventName(exception))
		}
		applyTranslationResults(relevantIds)
	}

	/**
	 * Unlike applyDetectionResults, subject and description are refreshed separately here, because
	 * translation results arrive per field.
	 */
	private fun applyTranslationResults(results: Map<TicketFormSection, Set<String>>) {
		val v = view ?: return
		results.forEach { (section, ids) ->
			when (section) {
				TicketFormSection.SUBJECT -> {
					v.refreshSubject()
				}

				TicketFormSection.DESCRIPTION -> {
					v.refreshDescription()
				}

				TicketFormSection.SUMMARY -> v.refreshSummary()
				TicketFormSection.CONVERSATION -> v.refreshConversations(ids)
			}
		}
	}

	/**
	 * Sends at most two texts in one request, one for the subject and one for the description.
	 * Each is added only when its formatter allows translation and its text is non-blank, and is
	 * marked Loading and refreshed first.
	 */
	private suspend fun translateTicketFields() {
		val v = view ?: return
		val ticketState = v.ticketState
		val texts = mutableListOf<FreddyTranslateLangText>()
		val subjectFormatter = ticketState.subjectFormatter
		if (subjectFormatter != null && subjectFormatter.isTranslateAvailable && StringUtils.hasText(ticketState.subject)) {
			val subjectRefId = TicketFormSection.SUBJECT.formRefId(ticketState.displayId)
			// The subject passes false as the third argument, while the HTML bodies (description,
			// summary, conversation) pass true.
			texts += FreddyTranslateLangText(subjectRefId, ticketState.subject, false)
			updateFieldTranslation(TicketFormSection.SUBJECT, ticketState.displayId, TranslateState.Loading)
			v.refreshSubject()
		}
		val firstConversation = ticketState.firstConversation
		val formatter = firstConversation?.bodyProcessor
		if (firstConversation != null && formatter != null && formatter.isTranslateAvailable && StringUtils.hasText(firstConversation.bodyHtml)) {
			val descriptionRefId = TicketFormSection.DESCRIPTION.formRefId(ticketState.displayId)
			texts += FreddyTranslateLangText(descriptionRefId, firstConversation.bodyHtml, true)
			updateFieldTranslation(TicketFormSection.DESCRIPTION, ticketState.displayId, TranslateState.Loading)
			v.refreshDescription()
		}
		translateTexts(texts)
	}

	/**
	 * Unlike detectSummaryContent, this does not check for blank summary HTML; it requires only
	 * SummaryData with translation data that allows translation.
	 */
	private suspend fun translateSummaryText() {
		val v = view ?: return
		val ticketState = v.ticketState
		val summary = ticketState.approvalDetail as? SummaryState.SummaryData ?: return
		val translationData = summary.freddyTranslationData ?: return
		if (!translationData.isTranslateAvailable) return
		summary.summaryHtml.let {
			val summaryRefId = TicketFormSection.SUMMARY.formRefId(ticketState.displayId)
			val text = FreddyTranslateLangText(summaryRefId, it, true)
			updateFieldTranslation(TicketFormSection.SUMMARY, ticketState.displayId, TranslateState.Loading)
			v.refreshSummary()
			translateTexts(listOf(text))
		}
	}

	/**
	 * Only processors that allow translation are queued, each marked Loading. All queued
	 * conversations share one translate request, and one refresh covers all their ids.
	 */
	private suspend fun translateConversations(conversations: List<TicketConversationViewModel>) {
		val v = view ?: return
		val texts = mutableListOf<FreddyTranslateLangText>()
		val refreshedConversations = mutableSetOf<String>()
		conversations.forEach { conversation ->
			val formatter = conversation.bodyProcessor ?: return@forEach
			if (!formatter.isTranslateAvailable) return@forEach
			texts += FreddyTranslateLangText(TicketFormSection.CONVERSATION.formRefId(conversation.id), conversation.bodyHtml, true)
			refreshedConversations += conversation.id
			updateFieldTranslation(TicketFormSection.CONVERSATION, conversation.id, TranslateState.Loading)
		}
		if (refreshedConversations.isNotEmpty()) {
			v.refreshConversations(refreshedConversations)
		}
		translateTexts(texts)
	}

	/**
	 * Builds the translate request for an entity whose detection just finished. It returns an
	 * empty list for note types and when no view is attached.
	 */
	private fun entityToTexts(entity: FreddyDetectLangEntity): List<FreddyTranslateLangText> {
		val v = view ?: return emptyList()
		return when (entity.type) {
			// The TICKET entity text is the combined subject and body, so it is not reused;
			// separate subject and description texts are rebuilt from current ticket state, each
			// only if its formatter allows translation.
			FreddyDetectLangEntity.Type.TICKET -> {
				val ticketState = v.ticketState
				val texts = mutableListOf<FreddyTranslateLangText>()
				ticketState.subjectFormatter?.takeIf { it.isTranslateAvailable }?.let {
					texts += FreddyTranslateLangText(TicketFormSection.SUBJECT.formRefId(ticketState.displayId), ticketState.subject, false)
				}
				val firstConversation = ticketState.firstConversation
				firstConversation?.bodyProcessor?.takeIf { it.isTranslateAvailable }?.let {
					texts += FreddyTranslateLangText(TicketFormSection.DESCRIPTION.formRefId(ticketState.displayId), firstConversation.bodyHtml, true)
				}
				texts
			}

			FreddyDetectLangEntity.Type.SUMMARY -> {
				// For SUMMARY and CONVERSATION, the detected text is reused as the translation
				// source, and entity.id becomes part of the ref id (displayId for the summary).
				listOf(FreddyTranslateLangText(TicketFormSection.SUMMARY.formRefId(entity.id), entity.text, true))
			}

			FreddyDetectLangEntity.Type.CONVERSATION -> {
				listOf(FreddyTranslateLangText(TicketFormSection.CONVERSATION.formRefId(entity.id), entity.text, true))
			}

			FreddyDetectLangEntity.Type.RESOLUTION_NOTE -> emptyList()
			FreddyDetectLangEntity.Type.APPROVAL_NOTE -> emptyList()
		}
	}

	// Only translation data accepted by the predicate is updated.
	private fun updateEntityState(type: FreddyDetectLangEntity.Type, id: String, state: TranslateState<Boolean>, predicate: (FreddyTranslationData) -> Boolean = { true }) {
		val v = view ?: return
		// The id is used only for CONVERSATION. TICKET writes to the subject and the first
		// conversation, and SUMMARY writes to approvalDetail, with no id involved.
		when (type) {
			FreddyDetectLangEntity.Type.TICKET -> {
				val ticketState = v.ticketState
				ticketState.subjectFormatter?.takeIf(predicate)?.let { formatter ->
					ticketState.subjectFormatter = formatter.copy(detectedLangDiffFromUserLangUiState = state)
				}
				ticketState.firstConversation?.bodyProcessor?.takeIf(predicate)?.let { formatter ->
					ticketState.firstConversation?.bodyProcessor = formatter.copy(detectedLangDiffFromUserLangUiState = state)
				}
			}

			FreddyDetectLangEntity.Type.SUMMARY -> {
				val ticketState = v.ticketState
				val summary = ticketState.approvalDetail as? SummaryState.SummaryData ?: return
				summary.freddyTranslationData?.takeIf(predicate)?.let { translationData ->
					ticketState.approvalDetail = summary.copy(freddyTranslationData = translationData.copy(detectedLangDiffFromUserLangUiState = state))
				}
			}

			FreddyDetectLangEntity.Type.CONVERSATION -> {
				// An id missing from conversationViewModels is skipped silently.
				v.conversationViewModels[id]?.let { conversation ->
					conversation.bodyProcessor?.takeIf(predicate)?.let { formatter ->
						conversation.bodyProcessor = formatter.copy(detectedLangDiffFromUserLangUiState = state)
					}
				}
			}

			FreddyDetectLangEntity.Type.RESOLUTION_NOTE -> Unit
			FreddyDetectLangEntity.Type.APPROVAL_NOTE -> Unit
		}
	}

	// Only translation data accepted by the predicate is updated.
	private fun updateFieldTranslation(section: TicketFormSection, id: String, state: TranslateState<String>, predicate: (FreddyTranslationData) -> Boolean = { true }) {
		val v = view ?: return
		// Stores translated text or an error in translateUiState, the counterpart of
		// updateEntityState for detection. SUBJECT and DESCRIPTION ignore the id, and CONVERSATION
		// looks it up in conversationViewModels.
		when (section) {
			TicketFormSection.SUBJECT -> {
				val ticketState = v.ticketState
				ticketState.subjectFormatter?.takeIf(predicate)?.let { formatter ->
					ticketState.subjectFormatter = formatter.copy(translateUiState = state)
				}
			}

			TicketFormSection.DESCRIPTION -> {
				v.ticketState.firstConversation?.bodyProcessor?.takeIf(predicate)?.let { formatter ->
					v.ticketState.firstConversation?.bodyProcessor = formatter.copy(translateUiState = state)
				}
			}

			TicketFormSection.SUMMARY -> {
				val ticketState = v.ticketState
				val summary = ticketState.approvalDetail as? SummaryState.SummaryData ?: return
				summary.freddyTranslationData?.takeIf(predicate)?.let { translationData ->
					ticketState.approvalDetail = summary.copy(freddyTranslationData = translationData.copy(translateUiState = state))
				}
			}

			TicketFormSection.CONVERSATION -> {
				v.conversationViewModels[id]?.let { conversation ->
					conversation.bodyProcessor?.takeIf(predicate)?.let { formatter ->
						conversation.bodyProcessor = formatter.copy(translateUiState = state)
					}
				}
			}
		}
	}

	/**
	 * Every event carries parameters built from the section's value, so the same message can be
	 * told apart by section.
	 */
	private fun logTranslationEvent(section: TicketFormSection, message: String) {
		analytics.logEventWithParams(message, TranslationEventHelper.buildEventParams(section.value))
	}
}
