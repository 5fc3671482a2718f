/*
 * Wraps three announcement endpoints (a page of active announcements, one announcement by id, and
 * the unread list) as RxJava Singles over the authenticated base API. Each method follows the same
 * steps: it builds common headers from domain and authToken, gets an endpoint URL from
 * AnnouncementDataUtil, then makes a typed GET through HttpClient and casts the result to the
 * response class.
 */
package com.talnero.helpdesk.data.announcement

import io.reactivex.Single
import android.content.Context
import com.talnero.helpdesk.data.announcement.model.AnnouncementListResponse
import com.talnero.helpdesk.data.announcement.model.AnnouncementResponse
import com.talnero.helpdesk.data.announcement.util.AnnouncementDataUtil
import com.talnero.helpdesk.data.base.BaseAuthenticatedApi
import com.talnero.helpdesk.data.common.util.DataUtil
import talnero.libraries.user.data.repository.UserRepository
import talnero.libraries.user.domain.helper.util.UserNotAvailableErrorHandler
import network.HttpClient
import java.util.concurrent.Callable

internal class AnnouncementApi(
    userRepository: UserRepository,
    userNotAvailableErrorHandler: UserNotAvailableErrorHandler,
    val context: Context,
    val httpClient: HttpClient
) : BaseAuthenticatedApi(
    userRepository, userNotAvailableErrorHandler
) {

    /**
     * Passed as the first argument of every httpClient.get call in this class.
     */
    private val TAG = "AnnouncementApi"

    fun getActiveAnnouncementsList(pageNum: Int): Single<AnnouncementListResponse?> {
        // Nothing runs until subscription, and each subscribe reads domain and authToken afresh
        // and rebuilds the headers.
        return Single.fromCallable(
            Callable<AnnouncementListResponse> {
                val headers: Map<String, String> = DataUtil.getCommonApiHeaders(domain, authToken)
                // pageNum is passed through unchanged; how it appears in the URL is decided by
                // AnnouncementDataUtil.
                val url: String = AnnouncementDataUtil.getActiveAnnouncementsUrl(
                    domain,
                    pageNum
                )
                httpClient.get<AnnouncementListResponse>(
                    TAG,
                    headers,
                    url,
                    false,
                    AnnouncementListResponse::class.java
                ) as AnnouncementListResponse
            })
    }

    /**
     * Unlike the list calls, the declared type is non-null; a null body makes the cast throw, so
     * the Single fails.
     */
    fun getAnnouncementDetail(announcementId: String): Single<AnnouncementResponse> {
        return Single.fromCallable(
            Callable {
                val headers: Map<String, String> =
                    DataUtil.getCommonApiHeaders(domain, authToken)

                val url: String = AnnouncementDataUtil.getAnnouncementDetailUrl(domain, announcementId)

                httpClient.get<AnnouncementResponse>(
                    TAG,
                    headers,
                    url,
                    false,
                    AnnouncementResponse::class.java
                ) as AnnouncementResponse
            }
        )
    }

    /**
     * Takes no page number, so the URL comes from the domain alone.
     */
    fun getUnreadAnnouncementsList(): Single<AnnouncementListResponse?> {
        return Single.fromCallable(
            Callable<AnnouncementListResponse> {
                val headers: Map<String, String> = DataUtil.getCommonApiHeaders(domain, authToken)
                val url: String = AnnouncementDataUtil.getUnreadAnnouncementsUrl(domain)
                httpClient.get<AnnouncementListResponse>(
                    TAG,
                    headers,
                    url,
                    false,
                    AnnouncementListResponse::class.java
                ) as AnnouncementListResponse
            })
    }
}
