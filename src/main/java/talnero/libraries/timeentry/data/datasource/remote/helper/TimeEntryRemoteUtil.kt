/*
 * Builds Ktor HttpRequestBuilder objects for a module's time-entry endpoints without sending them.
 * Each method sets a path and an HTTP method, and where needed query parameters, a JSON content
 * type and a body made by toAPIJson from form fields. Paths are built with String.format under
 * Locale.ENGLISH, so numbers keep ASCII digits whatever the device locale. The module segment
 * comes from moduleType.moduleString.
 */
package talnero.libraries.timeentry.data.datasource.remote.helper

import io.ktor.client.request.request as httpRequestBuilder
import talnero.libraries.common.base.data.model.ModuleType
import talnero.libraries.form.lib.data.model.FormFieldDomainModel2
import talnero.libraries.timeentry.data.datasource.remote.mapper.request.toAPIJson
import io.ktor.client.request.HttpRequestBuilder
import io.ktor.client.request.parameter
import io.ktor.client.request.setBody
import io.ktor.http.ContentType
import io.ktor.http.HttpMethod
import io.ktor.http.contentType
import io.ktor.http.path
import java.util.Locale

internal object TimeEntryRemoteUtil {

    fun getTimeEntryFieldsRequestBuilder(): HttpRequestBuilder {
        return httpRequestBuilder {
            url {
                // The fields endpoint does not depend on any module and takes a fixed path with no
                // parameters.
                path("/api/_/time_sheet_fields")
            }
            method = HttpMethod.Get
        }
    }

    fun getTimeEntriesRequestBuilder(
        moduleType: ModuleType,
        moduleId: Long,
        page: Int
    ): HttpRequestBuilder {
        return httpRequestBuilder {
            url {
                // For example, moduleId 42 gives "api/_/<moduleString>/42/time_entries".
                path(String.format(Locale.ENGLISH, "api/_/%s/%d/time_entries", moduleType.moduleString, moduleId))
                // Pages are requested 30 entries at a time, and page is passed as given with no
                // range check.
                parameter("page", page)
                parameter("per_page", 30)
            }
            method = HttpMethod.Get
            contentType(ContentType.Application.Json)
        }
    }

    fun getTimeEntryDetailRequestBuilder(
        moduleType: ModuleType,
        moduleId: Long,
        timeEntryId: Long
    ): HttpRequestBuilder {
        return httpRequestBuilder {
            url {
                path(String.format(Locale.ENGLISH, "api/_/%s/%d/time_entries/%d", moduleType.moduleString, moduleId, timeEntryId))
            }
            method = HttpMethod.Get
        }
    }

    fun addTimeEntryRequestBuilder(
        moduleType: ModuleType,
        moduleId: Long,
        timeEntryProperties: List<FormFieldDomainModel2>
    ): HttpRequestBuilder {
        return httpRequestBuilder {
            url {
                path(String.format(Locale.ENGLISH, "/api/_/%s/%s/time_entries", moduleType.moduleString, moduleId))
            }
            method = HttpMethod.Post
            contentType(ContentType.Application.Json)
            // The body is the form-field list converted by toAPIJson, and that mapper decides the
            // exact JSON shape.
            setBody(timeEntryProperties.toAPIJson())
        }
    }

    fun editTimeEntryRequestBuilder(
        moduleType: ModuleType,
        moduleId: Long,
        timeEntryId: Long,
        timeEntryProperties: List<FormFieldDomainModel2>
    ): HttpRequestBuilder {
        return httpRequestBuilder {
            url {
                path(String.format(Locale.ENGLISH, "/api/_/%s/%s/time_entries/%s", moduleType.moduleString, moduleId, timeEntryId))
            }
            method = HttpMethod.Put
            contentType(ContentType.Application.Json)
            // This sends the same kind of body as the add request, but the PUT addresses an
            // existing entry through timeEntryId.
            setBody(timeEntryProperties.toAPIJson())
        }
    }

    fun startOrStopTimerRequestBuilder(
        moduleType: ModuleType,
        moduleId: Long,
        timeEntryId: Long,
    ): HttpRequestBuilder {
        return httpRequestBuilder {
            url {
                // No body is set, so the request carries only the entry id in its path and does
                // not say whether to start or stop.
                path(String.format(Locale.ENGLISH, "api/_/%s/%d/time_entries/%d/toggle-timer", moduleType.moduleString, moduleId, timeEntryId))
            }
            method = HttpMethod.Put
            contentType(ContentType.Application.Json)
        }
    }

    fun deleteTimerRequestBuilder(
        moduleType: ModuleType,
        moduleId: Long,
        timeEntryId: Long
    ): HttpRequestBuilder {
        return httpRequestBuilder {
            url {
                path(String.format(Locale.ENGLISH, "api/_/%s/%d/time_entries/%d", moduleType.moduleString, moduleId, timeEntryId))
            }
            // DELETE uses the same path as the detail request and differs only in its method.
            method = HttpMethod.Delete
            contentType(ContentType.Application.Json)
        }
    }
}
