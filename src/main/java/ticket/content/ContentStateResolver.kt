/*
 * Builds translation data for a requested content mode and decides which translation data a ticket
 * screen should use. resolveContentState is the suspend builder, and resolveContentStateBlocking
 * wraps it for callers outside a coroutine. pickTicketContentState chooses among the subject,
 * first-conversation body and solution states already held by TicketDetailViewModel.
 */
package ticket.content

import app.content.ContentMode
import app.content.FreddyTranslationData
import app.content.TranslateState
import app.text.StringUtils
import talnero.libraries.common.business.domain.interactor.CommonInteractor
import kotlinx.coroutines.runBlocking
import ticket.viewmodel.SummaryState
import ticket.viewmodel.TicketDetailViewModel

object ContentStateResolver {
    fun resolveContentStateBlocking(
        isEnabled: Boolean,
        commonInteractor: CommonInteractor,
        language: String?,
        requestedContentState: ContentMode
        ): FreddyTranslationData? {
        // runBlocking suspends nothing; it blocks the calling thread until the language check
        // inside resolveContentState finishes.
        return runBlocking {
            resolveContentState(isEnabled, commonInteractor, language, requestedContentState)
        }
    }

    /** Selects which available translation state should be displayed for a ticket. */
    fun pickTicketContentState(ticketDetailVM: TicketDetailViewModel): FreddyTranslationData? {
        var contentState: FreddyTranslationData? = null
        // When the subject state is null, the description and solution states are never considered
        // and the result is null.
        ticketDetailVM.subjectFormatter?.let {
            contentState = it
            val descriptionContentState = ticketDetailVM.firstConversation?.bodyProcessor
            val solutionContentState =
                (ticketDetailVM.approvalDetail as? SummaryState.SummaryData)?.freddyTranslationData
            // Falls back to the description or solution state when the subject has no text or no language difference
            if (!StringUtils.isNotBlank(ticketDetailVM.subject) || !it.isLangDiffPresent) {
                val bodyHtml = ticketDetailVM.firstConversation?.bodyHtml

                // The description state wins over the solution state, but it needs non-blank body
                // HTML as well as a language difference; the solution state needs only the
                // difference. If neither qualifies, the subject state is kept. For example, with a
                // blank subject, blank body HTML and a solution state showing a difference, the
                // result is the solution state.
                if (StringUtils.isNotBlank(bodyHtml) && descriptionContentState?.isLangDiffPresent == true) {
                    contentState = descriptionContentState
                } else if (solutionContentState?.isLangDiffPresent == true) {
                    contentState = solutionContentState
                }
            }
        }

        return contentState
    }

    /** Builds the content state for the requested state, with a translate state when a language is given. */
    suspend fun resolveContentState(
        isEnabled: Boolean,
        commonInteractor: CommonInteractor,
        language: String?,
        requestedContentState: ContentMode
        ): FreddyTranslationData? {
        // When the feature is disabled, the function returns null before any language lookup runs.
        if (!isEnabled) return null

        // A null language gives a null translate state rather than Data(false), so the result
        // still carries the requested mode but has no detection result.
        val translateState = language?.let {
            TranslateState.Data(it.let {
                commonInteractor.isGivenLanguageSupportedAndIsDifferentFromUserLanguage(it)
            })
        }

        return FreddyTranslationData(detectedLangDiffFromUserLangUiState = translateState, requestedContentState = requestedContentState)
    }
}
