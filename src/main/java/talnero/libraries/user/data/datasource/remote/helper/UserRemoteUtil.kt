/*
 * Builds the bare Ktor request builders for the user endpoints: one for the current user's
 * bootstrap data, one for day-pass consumption status, and one that consumes a day pass. Each call
 * returns a fresh builder with only a path and method set, so host, headers and body must be added
 * by whatever sends it.
 */
package talnero.libraries.user.data.datasource.remote.helper

import io.ktor.http.HttpMethod
import io.ktor.http.appendPathSegments
import io.ktor.client.request.request as httpRequestBuilder
import io.ktor.client.request.HttpRequestBuilder

object UserRemoteUtil {
    fun getBootstrapMeRequestBuilder(): HttpRequestBuilder {
        return httpRequestBuilder {
            url {
                appendPathSegments("api/_/bootstrap/me")
            }
            method = HttpMethod.Get
        }
    }

    fun getDayPassConsumptionStatusRequestBuilder(): HttpRequestBuilder {
        return httpRequestBuilder {
            url {
                appendPathSegments("/support/mobile/settings/daypass")
            }
            method = HttpMethod.Get
        }
    }

    /**
     * This is the only POST here, and it sets no request body.
     */
    fun consumeDayPassRequestBuilder(): HttpRequestBuilder {
        return httpRequestBuilder {
            url {
                appendPathSegments("/support/mobile/settings/consume_daypass")
            }
            method = HttpMethod.Post
        }
    }
}
