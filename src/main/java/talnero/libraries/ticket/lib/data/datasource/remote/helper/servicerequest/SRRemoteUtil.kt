/*
 * Builds, but does not send, Ktor request builders for a ticket's requested items: one for the
 * list and one for a single item's detail. Each public method passes a configuration block to
 * Ktor's request builder function, which applies it to a fresh HttpRequestBuilder. The caller must
 * still set the host and execute the request.
 */
package talnero.libraries.ticket.lib.data.datasource.remote.helper.servicerequest

import io.ktor.client.request.HttpRequestBuilder
import io.ktor.client.request.header
import io.ktor.client.request.parameter
import io.ktor.http.HttpMethod
import io.ktor.http.path
import java.util.Locale
import io.ktor.client.request.request as httpRequestBuilder

object SRRemoteUtil {

    private fun requestedItemsListConfig(ticketId: Long): HttpRequestBuilder.() -> Unit = {
        url { path(String.format(Locale.ENGLISH, "api/_/tickets/%s/requested_items", ticketId)) }
        method = HttpMethod.Get
    }

    fun getRequestedItemsListRequestBuilder(ticketId: Long): HttpRequestBuilder {
        return httpRequestBuilder(requestedItemsListConfig(ticketId))
    }

    private fun HttpRequestBuilder.requestedItemDetailConfig(language: String, ticketId: Long, requestedItemId: Long) {
        url {
            // Locale.ENGLISH keeps the ids as ASCII digits, so ticket 5 and item 9 give
            // /api/_/tickets/5/requested_items/9 with view=more_info.
            path(String.format(Locale.ENGLISH, "/api/_/tickets/%d/requested_items/%d", ticketId, requestedItemId))
            // Query parameter on the request builder, set while the URL is being built
            parameter("view", "more_info")
        }
        method = HttpMethod.Get
        header("Accept-Language", language)
    }

    fun getRequestedItemDetailBuilder(ticketId: Long, requestedItemId: Long, language: String): HttpRequestBuilder =
        httpRequestBuilder {
            requestedItemDetailConfig(language, ticketId, requestedItemId)
        }
}
