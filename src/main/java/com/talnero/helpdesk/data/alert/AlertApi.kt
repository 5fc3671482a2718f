/*
 * Fetches alerts matching one condition/operator/value filter as an RxJava Single, building
 * headers and the URL through shared helpers and calling the HTTP client only when subscribed.
 */
package com.talnero.helpdesk.data.alert

import io.reactivex.Single
import com.talnero.helpdesk.data.base.BaseAuthenticatedApi
import com.talnero.helpdesk.data.common.util.DataUtil
import com.talnero.helpdesk.domain.alert.model.AlertListResponse
import talnero.libraries.user.data.repository.UserRepository
import talnero.libraries.user.domain.helper.util.UserNotAvailableErrorHandler
import network.HttpClient

internal class AlertApi(
    userRepository: UserRepository,
    userNotAvailableErrorHandler: UserNotAvailableErrorHandler,
    private val httpClient: HttpClient
) : BaseAuthenticatedApi(
    userRepository, userNotAvailableErrorHandler
) {

    fun getAlertsForGivenParams(
        condition: String,
        operator: String,
        value: String
    ): Single<AlertListResponse?> {
        // fromCallable defers the work, so domain and authToken are read at subscription time, and
        // any exception from the helpers or the client reaches the subscriber as an error.
        return Single.fromCallable {
            val headers: Map<String, String> = DataUtil.getCommonApiHeaders(domain, authToken)
            val url: String = AlertDataUtil.getAlertsForGivenParamsUrl(
                domain,
                condition,
                operator,
                value
            )
            // The non-null cast makes a null body fail the Single rather than emit null.
            httpClient.get<AlertListResponse>(
                TAG,
                headers,
                url,
                false,
                AlertListResponse::class.java
            ) as AlertListResponse
        }
    }

    companion object {
        private const val TAG = "TaskApi"
    }
}
