/*
 * Builds unsent Ktor HttpRequestBuilder objects for the business module's remote calls. Each
 * function sets path segments, the HTTP method and, where needed, query parameters or a JSON body,
 * then returns the builder for the caller to execute. The aliased request import is the function
 * that creates each builder. Only the web-view builder sets a full URL; the others set relative
 * path segments.
 */
package talnero.libraries.common.business.data.datasource.remote.helper

import android.content.Context
import android.util.Base64
import android.webkit.WebResourceRequest
import talnero.libraries.common.base.data.model.ModuleType
import talnero.libraries.common.business.data.datasource.remote.model.PutAttachmentParam
import talnero.libraries.common.business.data.datasource.remote.model.request.AttachmentRequestParam
import talnero.libraries.common.business.data.model.UserDeviceAttachment2
import io.ktor.client.request.HttpRequestBuilder
import io.ktor.client.request.parameter
import io.ktor.client.request.setBody
import io.ktor.client.request.url
import io.ktor.http.ContentType
import io.ktor.http.HttpMethod
import io.ktor.http.appendPathSegments
import io.ktor.http.contentType
import io.ktor.client.request.request as httpRequestBuilder

/**
 * Holds no state, so its builders can be created in any order and from any caller.
 */
object CommonBusinessRemoteUtil {

    fun getSearchRequesterRequestBuilder(query: String): HttpRequestBuilder {
        return httpRequestBuilder {
            url {
                appendPathSegments("api/_/search/autocomplete/requesters")
            }
            // Set on the builder rather than inside url, but it still ends up in the URL query as
            // q=<query>.
            parameter("q", query)
            method = HttpMethod.Get
        }
    }

    /**
     * The module string and id are interpolated into one segment string, so id 7 yields a path
     * ending in /7/tabs.
     */
    fun getRHSMenuListRequestBuilder(moduleType: ModuleType, id: Long): HttpRequestBuilder {
        return httpRequestBuilder {
            url {
                appendPathSegments("api/_/${moduleType.moduleString}/$id/tabs")
            }
            method = HttpMethod.Get
        }
    }

    fun getAttachmentUrlRequestBuilder(id: Long, approvalToken: String?): HttpRequestBuilder {
        return httpRequestBuilder {
            url {
                appendPathSegments(String.format("/helpdesk/attachments/%s", id))
            }
            // The token is optional, so for id 5 a null token gives a bare attachment path and
            // "abc" adds approval_token=abc.
            if (approvalToken != null) {
                parameter("approval_token", approvalToken)
            }
            method = HttpMethod.Get
        }
    }

    fun getLocationHierarchyRequestBuilder(query: String?): HttpRequestBuilder {
        return httpRequestBuilder {
            url {
                appendPathSegments("/api/_/locations/hierarchy_list")
                // q and qf are added together or not at all, so a null query sends no filter
                // parameters.
                if (query != null) {
                    parameter("q", query)
                    parameter("qf", "name")
                }
            }
            method = HttpMethod.Get
        }
    }

    /**
     * Reads the whole file into memory and embeds it as base64 text inside the JSON body, so
     * memory use grows with file size.
     */
    fun uploadAttachmentRequestBuilder(
        context: Context,
        userDeviceAttachment: UserDeviceAttachment2
    ): HttpRequestBuilder {
        return httpRequestBuilder {
            url {
                appendPathSegments("/api/_/attachments")
            }
            method = HttpMethod.Post
            contentType(ContentType.Application.Json)
            // The file content is sent inline as a base64 data URI
            context.contentResolver.openInputStream(userDeviceAttachment.uri)
                ?.use { inputStream ->
                    val encodedFile =
                        Base64.encodeToString(inputStream.readBytes(), Base64.DEFAULT)
                    // For a PNG this produces "data:image/png;base64," followed by the encoded
                    // bytes; Base64.DEFAULT wraps the output with line breaks.
                    val blobString =
                        String.format(
                            "data:%s;base64,%s",
                            userDeviceAttachment.mimeType,
                            encodedFile
                        )
                    setBody(
                        AttachmentRequestParam(
                            blobString,
                            userDeviceAttachment.mimeType,
                            userDeviceAttachment.name,
                            userDeviceAttachment.size
                        )
                    )
                }
        }
    }

    fun deleteAttachmentRequestBuilder(id: Long): HttpRequestBuilder {
        return httpRequestBuilder {
            url {
                // Passing the id as a separate component gives a path like /api/_/attachments/42.
                appendPathSegments("/api/_/attachments", id.toString())
            }
            method = HttpMethod.Delete
        }
    }

    /**
     * attachmentId picks the resource in the path, while tempId goes in the body as
     * sharedAttachableId, so swapping the arguments targets a different attachment.
     */
    fun putAttachmentRequestBuilder(
        tempId: Long, attachmentId: Long
    ): HttpRequestBuilder {
        return httpRequestBuilder {
            url {
                appendPathSegments("/api/_/attachments", attachmentId.toString())
            }
            method = HttpMethod.Put
            contentType(ContentType.Application.Json)
            setBody(PutAttachmentParam(sharedAttachableId = tempId))
        }
    }

    fun getSearchAgentsRequestBuilder(query: String): HttpRequestBuilder {
        return httpRequestBuilder {
            url {
                appendPathSegments("api/_/search/autocomplete/agents")
            }
            parameter("q", query)
            method = HttpMethod.Get
        }
    }

    fun getBootstrapAgentsGroupsRequestBuilder(): HttpRequestBuilder {
        return httpRequestBuilder {
            url {
                appendPathSegments("api/_/bootstrap/agents_groups")
            }
            method = HttpMethod.Get
        }
    }

    fun getRtsParamsRequestBuilder(
        channels: List<String>,
        source: String
    ): HttpRequestBuilder {
        return httpRequestBuilder {
            url {
                appendPathSegments("api/_/rts")
                // Channels are sent comma-joined in one parameter, so ["a","b"] becomes
                // channel_name=a,b and an empty list sends an empty value.
                parameter("channel_name", channels.joinToString(","))
                parameter("source", source)
            }
            method = HttpMethod.Get
        }
    }

    /**
     * Only the URL is copied from the WebView request: the method is fixed to GET and the
     * request's headers are not carried over.
     */
    fun getWebViewResourceResponseRequestBuilder(request: WebResourceRequest): HttpRequestBuilder {
        return httpRequestBuilder {
            url(request.url.toString())
            method = HttpMethod.Get
        }
    }
}
