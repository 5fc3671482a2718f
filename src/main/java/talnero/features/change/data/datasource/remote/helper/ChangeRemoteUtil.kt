/*
 * Builds Ktor request descriptions for the change feature without sending them. Each function
 * fills an HttpRequestBuilder with a relative path, query parameters, headers or a body, and the
 * HTTP method, then returns it for a caller to execute. The functions share no state and can be
 * called in any order.
 */
package talnero.features.change.data.datasource.remote.helper

import talnero.features.change.data.model.LantaRixChangeParam
import io.ktor.client.request.HttpRequestBuilder
import io.ktor.client.request.forms.MultiPartFormDataContent
import io.ktor.client.request.forms.formData
import io.ktor.client.request.headers
import io.ktor.client.request.parameter
import io.ktor.client.request.setBody
import io.ktor.http.ContentType
import io.ktor.http.HttpMethod
import io.ktor.http.contentType
import io.ktor.http.path
import io.ktor.client.request.request as httpRequestBuilder
import java.util.Locale

object ChangeRemoteUtil {

    /**
     * Formats the id with Locale.ENGLISH so the %d digits stay ASCII whatever the device locale;
     * id 42 gives api/_/changes/42, with include=requester added as a query parameter.
     */
    fun changeDetailRequestBuilder(changeId: Long): HttpRequestBuilder {
        return httpRequestBuilder {
            url {
                path(String.format(Locale.ENGLISH, "api/_/changes/%d", changeId))
                parameter("include", "requester")
            }
            method = HttpMethod.Get
        }
    }

    /**
     * Sends a multipart form that moves several changes to workSpaceId. Owner and group parts are
     * added only when non-null, and each change id is repeated under ids[], so ids 7 and 9 give
     * two ids[] parts.
     */
    fun lantaRixChangeRequestBuilder(lantaRixChangeParam: LantaRixChangeParam): HttpRequestBuilder {
        return httpRequestBuilder {
            url {
                path("/itil/changes/multiple/move_workspace")
                setBody(
                    MultiPartFormDataContent(
                        formData {
                            append("itil_change[workspace_id]", lantaRixChangeParam.workSpaceId)
                            if (lantaRixChangeParam.agentId != null) {
                                append("itil_change[owner_id]", lantaRixChangeParam.agentId)
                            }
                            if (lantaRixChangeParam.groupId != null) {
                                append("itil_change[group_id]", lantaRixChangeParam.groupId)
                            }
                            lantaRixChangeParam.changeIds.forEach { changeId ->
                                append("ids[]", changeId.toLong())
                            }
                        }
                    )
                )
                contentType(ContentType.MultiPart.FormData)
            }
            method = HttpMethod.Put
        }
    }

    /**
     * A workspaceId of 3 gives api/_/ws/3/change_form_fields, while null falls back to the path
     * without a workspace; language goes out as the Accept-Language header.
     */
    fun changeFormRequestBuilder(workspaceId: Long?, language: String): HttpRequestBuilder {
        return httpRequestBuilder {
            url {
                val urlString = workspaceId?.let {
                    String.format(Locale.ENGLISH, "api/_/ws/%d/change_form_fields", it)
                } ?: "api/_/change_form_fields"

                path(urlString)
            }
            headers {
                append("Accept-Language", language)
            }
            method = HttpMethod.Get
        }
    }

    /**
     * Uses the same locale-independent id formatting as changeDetailRequestBuilder and asks for
     * planning_fields to be included.
     */
    fun changeTemplateDetailRequestBuilder(changeTemplateId: Long): HttpRequestBuilder {
        return httpRequestBuilder {
            url {
                path(String.format(Locale.ENGLISH, "api/_/change-templates/%d", changeTemplateId))
                parameter("include", "planning_fields")
            }
            method = HttpMethod.Get
        }
    }
}
