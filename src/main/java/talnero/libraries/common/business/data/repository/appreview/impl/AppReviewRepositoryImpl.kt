/*
 * Adapts AppReviewDataStore to the AppReviewRepository interface. Every read and write of the
 * review prompt's shown time, shown version and per-action counts is forwarded unchanged to the
 * data store, with no caching or conversion in between.
 */
package talnero.libraries.common.business.data.repository.appreview.impl

import talnero.libraries.common.business.data.datasource.local.appreview.AppReviewDataStore
import talnero.libraries.common.business.data.repository.appreview.AppReviewRepository
import talnero.libraries.common.business.domain.usecase.appreview.AppReviewUseCase

class AppReviewRepositoryImpl(
    private val appReviewDataStore: AppReviewDataStore
) : AppReviewRepository {

    override suspend fun getAppReviewPromptShownTime() =
        appReviewDataStore.getAppReviewPromptShownTime()

    override suspend fun getAppReviewPromptShownVersion() =
        appReviewDataStore.getAppReviewPromptShownVersion()

    override suspend fun updateAppReviewPromptShownTime(time: Long) =
        appReviewDataStore.updateAppReviewPromptShownTime(time)

    override suspend fun updateAppReviewPromptShownVersion(version: Int) =
        appReviewDataStore.updateAppReviewPromptShownVersion(version)

    override suspend fun getUserActionCount(action: AppReviewUseCase.UserAction) =
        appReviewDataStore.getUserActionCount(action)

    override suspend fun updateUserActionCount(action: AppReviewUseCase.UserAction, count: Int) =
        appReviewDataStore.updateUserActionCount(action, count)

    /**
     * Logout and user switch do nothing here, so the stored prompt time, prompt version and action
     * counts stay in the data store after either event.
     */
    override suspend fun onUserLoggedOut() = Unit

    override suspend fun onUserSwitched() = Unit
}
