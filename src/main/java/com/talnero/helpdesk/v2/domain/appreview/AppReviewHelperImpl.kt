/*
 * Decides whether the app review prompt may show: the caller's eligibility, the last prompted
 * version, a 90-day gap and remote config must all allow it.
 */
package com.talnero.helpdesk.v2.domain.appreview

import com.talnero.helpdesk.v2.domain.appreview.model.ReviewPromptRemoteConfigData
import talnero.libraries.common.business.domain.usecase.appreview.AppReviewHelper
import kotlinx.serialization.json.Json
import app.remoteconfig.DateParser
import app.remoteconfig.RemoteConfigReader

class AppReviewHelperImpl(
    private val json: Json,
) : AppReviewHelper {

    /**
     * Decodes the remote JSON and allows ratings only when the flag is on and this build's version
     * name is not listed.
     */
    private fun canShowRatingOptionsFromRemoteConfig(): Boolean {
        val jsonString = RemoteConfigReader.getCanShowRating()!!
        val remoteConfigData = json.decodeFromString<ReviewPromptRemoteConfigData>(jsonString)

        // "8.4.1" is the version name of this build
        return remoteConfigData.canShowRating &&
                !remoteConfigData.unsupportedRatingVersions.contains("8.4.1")
    }

    /**
     * Checks stop at the first refusal, so remote config is read only after the local checks pass.
     */
    override suspend fun canShowReviewPrompt(isEligible :Boolean, appVersionCode: Int, lastShownInMillis: Long): Boolean {
        if (!isEligible) return false
        if (hasShownReviewPromptInCurrentAppVersion(appVersionCode)) return false
        if (hasShownReviewPromptInTheLast90Days(lastShownInMillis)) return false
        return canShowRatingOptionsFromRemoteConfig()
    }

    // 174 is the version code of this build
    override suspend fun getCurrentAppVersionCode() = 174

    /**
     * A stored code of 173 passes, while 174 blocks.
     */
    private fun hasShownReviewPromptInCurrentAppVersion(appVersionCode: Int) =
         174 == appVersionCode

    private fun hasShownReviewPromptInTheLast90Days(lastShownInMillis: Long): Boolean {
        val days = DateParser.daysBetween(
            lastShownInMillis,
            System.currentTimeMillis())
        // A gap of 89 days still blocks the prompt, and 90 allows it.
        return days < 90
    }
}
