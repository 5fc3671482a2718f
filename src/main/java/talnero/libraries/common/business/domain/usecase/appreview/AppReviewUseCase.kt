/*
 * Counts one user action per call and asks for an app review prompt once the stored conditions
 * allow it. execute raises the stored count for the action and compares it with that action's
 * minLimit. It reads the version and time of the last shown prompt and passes all three to
 * canShowReviewPrompt. Only a true result posts the event.
 */
package talnero.libraries.common.business.domain.usecase.appreview

import review.AppReviewConditionsSatisfiedEvent

import talnero.libraries.common.business.data.repository.appreview.AppReviewRepository
import talnero.libraries.core.domain.usecase.NonFailableUseCase

import kotlinx.coroutines.CoroutineDispatcher

import org.greenrobot.eventbus.EventBus

class AppReviewUseCase(
    private val appReviewRepository: AppReviewRepository,
    private val appReviewHelper: AppReviewHelper,
    private val eventBus: EventBus,
    private val coroutineDispatcher: CoroutineDispatcher,
) : NonFailableUseCase<AppReviewUseCase.Param, Unit>(coroutineDispatcher) {

    override suspend fun execute(param: Param) {
        // The count rises before the check, so for ScanAsset (minLimit 3) a stored 2 becomes 3 and
        // 3 >= 3 passes on this same call.
        val currentActionCount = incrementUserActionCount(param.userAction)
        val hasReachedMinCount = currentActionCount >= param.userAction.minLimit
        val promptShownVersion = appReviewRepository.getAppReviewPromptShownVersion()
        val promptShownTime = appReviewRepository.getAppReviewPromptShownTime()
        if (appReviewHelper.canShowReviewPrompt(hasReachedMinCount, promptShownVersion, promptShownTime)) {
            showReview()
        }
    }

    /**
     * Reads the stored count, adds one, writes it back and returns the new value, so a stored 4
     * becomes 5.
     */
    private suspend fun incrementUserActionCount(userAction: UserAction): Int {
        val count = appReviewRepository.getUserActionCount(userAction).plus(1)
        appReviewRepository.updateUserActionCount(userAction, count)
        return count
    }

    private fun showReview() {
        // The event carries no data, and posting it is the only effect of a satisfied check here.
        eventBus.post(AppReviewConditionsSatisfiedEvent())
    }

    data class Param(
        val userAction: UserAction
    )

    /**
     * minLimit is the count an action must reach before hasReachedMinCount is true; each action
     * keeps its own counter.
     */
    enum class UserAction(val minLimit: Int) {
        CloseTicket(5),
        ScanAsset(3),
        AssociateAsset(3),
        MarkTaskComplete(5),
        SubmitApproval(5),
        ViewOnCallShift(10),
        ReportIssue(3),
        RequestService(3),
        ReadSolutionArticle(5),
        SeenAnnouncement(3),
    }
}
