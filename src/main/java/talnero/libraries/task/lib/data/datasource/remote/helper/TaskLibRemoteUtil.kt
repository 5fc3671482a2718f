/*
 * Builds Ktor GET requests that search a module's tasks under a parent id for autocomplete,
 * matching on the title field.
 */
package talnero.libraries.task.lib.data.datasource.remote.helper

import io.ktor.client.request.request as httpRequestBuilder
import talnero.libraries.common.base.data.model.ModuleType
import io.ktor.client.request.HttpRequestBuilder
import io.ktor.client.request.parameter
import io.ktor.http.HttpMethod
import io.ktor.http.appendPathSegments
import java.util.Locale

object TaskLibRemoteUtil {
    fun searchTasksRequestBuilder(
        moduleType: ModuleType,
        parentId: Long,
        query: String?
    ): HttpRequestBuilder = httpRequestBuilder {
        url {
            // Locale.ENGLISH keeps the %d parent id in ASCII digits whatever the device locale, so
            // a parent id of 42 yields a path ending in 42/tasks.
            appendPathSegments(String.format(Locale.ENGLISH, "api/_/%s/%d/tasks", moduleType.moduleString, parentId))
            parameter("filter", "autocomplete")
            parameter("qf", "title")
            // A null or empty query leaves q off entirely, so only filter and qf are sent.
            if (!query.isNullOrEmpty()) {
                parameter("q", query)
            }
        }
        method = HttpMethod.Get
    }
}
