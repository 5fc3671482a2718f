package talnero.libraries.user.data.datasource.remote.helper

import http.HttpMethod
import http.appendPath
import io.ktor.client.request.request as httpRequestBuilder
import request.HttpRequestBuilder

/**
 * Each builder sets only a relative path and a method. None attaches a body or query, so the
 * day-pass POST goes out empty.
 */
object UserRemoteUtil {
    fun getBootstrapMeRequestBuilder(): HttpRequestBuilder {
        return httpRequestBuilder {
            url {
                appendPath("api/_/bootstrap/me")
            }
            method = HttpMethod.Get
        }
    }

    fun getDayPassConsumptionStatusRequestBuilder(): HttpRequestBuilder {
        return httpRequestBuilder {
            url {
                appendPath("/support/mobile/settings/daypass")
            }
            method = HttpMethod.Get
        }
    }

    fun consumeDayPassRequestBuilder(): HttpRequestBuilder {
        return httpRequestBuilder {
            url {
                appendPath("/support/mobile/settings/consume_daypass")
            }
            method = HttpMethod.Post
        }
    }
}
