/*
 * Starts the Play in-app review flow for an activity and records that a prompt was shown.
 * showAppReview requests ReviewInfo, and with a non-null result it launches the flow and calls
 * onReviewPromptShown. That method starts a coroutine that zeroes every UserAction count and
 * stores the app version code and time. These are the values AppReviewUseCase reads back.
 */
package talnero.libraries.common.business.domain.usecase.appreview.impl

import com.google.android.gms.tasks.Task

import android.app.Activity

import app.analytics2.AnalyticsTracker
import app.review.AppReviewer

import talnero.libraries.common.business.data.repository.appreview.AppReviewRepository
import talnero.libraries.common.business.domain.usecase.appreview.AppReviewHelper
import talnero.libraries.common.business.domain.usecase.appreview.AppReviewUseCase

import com.google.android.play.core.review.ReviewInfo
import com.google.android.play.core.review.ReviewManager
import com.google.android.play.core.review.ReviewManagerFactory

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

import app.logging.Logger2 as Logger

class ShowAppReviewPromptHelperImpl(
    private val appReviewRepository: AppReviewRepository,
    private val appReviewHelper: AppReviewHelper,
    private val analytics: AnalyticsTracker,
    private val coroutineDispatcher: CoroutineDispatcher,
) : AppReviewer {

    companion object {
        private const val TAG = "ShowAppReviewPromptHelperImpl"
    }

    /**
     * Stores the current version code and wall-clock time in epoch milliseconds as the record of
     * the latest prompt.
     */
    private suspend fun logAppReviewPromptShownInfo() {
        val currentAppVersionCode = appReviewHelper.getCurrentAppVersionCode()
        appReviewRepository.updateAppReviewPromptShownVersion(currentAppVersionCode)
        appReviewRepository.updateAppReviewPromptShownTime(System.currentTimeMillis())
    }

    private fun onReviewPromptShown() {
        // The coroutine is started on a new scope and not awaited, so showAppReview returns before
        // the counts and shown info are saved.
        CoroutineScope(coroutineDispatcher).launch {
            resetAllActionCount()
            logAppReviewPromptShownInfo()
            analytics.setScreenName("App Review Prompt Shown")
            Logger.d(TAG, "ShowAppReviewPromptHelperImpl: onReviewPromptShown() finished")
        }
    }

    private suspend fun resetAllActionCount() {
        // Iterating entries covers every enum constant, so counting starts from zero again after a
        // prompt.
        for (action in AppReviewUseCase.UserAction.entries) {
            appReviewRepository.updateUserActionCount(action, 0)
        }
    }

    override fun showAppReview(activity: Activity) {
        val manager: ReviewManager = ReviewManagerFactory.create(activity)
        // Both checks run in this listener once the request finishes, not when showAppReview
        // returns.
        manager.requestReviewFlow().addOnCompleteListener { task ->
            if (task.isSuccessful) {
                val reviewInfo: ReviewInfo? = task.result
                if (reviewInfo != null) {
                    val flow: Task<Void> = manager.launchReviewFlow(activity, reviewInfo)
                    flow.addOnCompleteListener {
                        Logger.d(TAG, "review finished")
                    }
                    // This call sits outside the flow's listener, so the shown info is recorded as
                    // soon as the flow is launched, not when the review finishes.
                    onReviewPromptShown()
                }
            } else {
                // A failed request only logs, so counts and the last-shown version and time stay
                // unchanged.
                Logger.d(TAG, "error while review")
            }
        }
    }
}
