/*
 * Builds Ktor request builders for the requester side of a support ticket API: creating and
 * editing tickets, loading one ticket, the create form, a paged list, a paged search and the
 * agents of a group. Each function only sets the path, query parameters, method and, for writes, a
 * JSON body, then returns the builder without sending it. No host or scheme is set here, so
 * whoever executes the builder must supply them. Write parameters are mapped to API models before
 * the builder is made.
 */
package talnero.features.supportportal.data.datasource.remote.helper.ticket

import talnero.features.supportportal.data.datasource.remote.mapper.ticket.request.toAPIJson
import talnero.features.supportportal.data.datasource.remote.mapper.ticket.request.toApiModel
import talnero.features.supportportal.data.model.ticket.CreateRequesterTicketParam
import talnero.features.supportportal.data.model.ticket.EditRequesterTicketParam
import talnero.libraries.ticket.lib.data.model.TicketSortOrderBy
import talnero.libraries.ticket.lib.data.model.TicketSortOrderType
import io.ktor.client.request.HttpRequestBuilder
import io.ktor.client.request.parameter
import io.ktor.client.request.setBody
import io.ktor.http.ContentType
import io.ktor.http.HttpMethod
import io.ktor.http.contentType
import io.ktor.http.path
import java.util.Locale
import io.ktor.client.request.request as httpRequestBuilder

object TicketSupportRemoteUtil {
    fun createTicketForRequesterRequestBuilder(createRequesterTicketParam: CreateRequesterTicketParam): HttpRequestBuilder {
        // The mapping runs before the builder exists, so if it throws, no request is built.
        val createTicketApiModel = createRequesterTicketParam.toAPIJson()
        return httpRequestBuilder {
            url {
                path("/support/v2/tickets")
            }
            method = HttpMethod.Post
            contentType(ContentType.Application.Json)
            setBody(createTicketApiModel)
        }
    }

    fun editTicketForRequesterRequestBuilder(editRequesterTicketParam: EditRequesterTicketParam): HttpRequestBuilder {
        val editTicketApiModel = editRequesterTicketParam.toApiModel()
        return httpRequestBuilder {
            url {
                // The ticket id goes in through %s, so whatever its string form is becomes the
                // last path segment.
                path(String.format(
                    Locale.ENGLISH,
                    "/support/v2/tickets/%s",
                    editRequesterTicketParam.ticketId
                ))
            }
            method = HttpMethod.Put
            contentType(ContentType.Application.Json)
            setBody(editTicketApiModel)
        }
    }

    fun getAgentGroupRelationForRequesterRequestBuilder(
        groupId: Long?,
        workspaceId: Long?
    ): HttpRequestBuilder {
        return httpRequestBuilder {
            url {
                // This path has no leading slash, unlike the ticket paths. A groupId of 42 gives
                // "helpdesk/commons/group_agents/42", and a null groupId gives the path ending in
                // "group_agents/" with no id.
                path(String.format(
                    Locale.ENGLISH,
                    "helpdesk/commons/group_agents/%s",
                    toValidOrEmptyString(groupId)
                ))
                // The workspace_id parameter is only added when a workspace is given.
                if (workspaceId != null)
                    parameter("workspace_id", workspaceId)
                parameter("format", "mobile")
            }
            method = HttpMethod.Get
        }
    }

    fun getSearchTicketsForRequesterRequestBuilder(
        term: String?,
        page: Int
    ): HttpRequestBuilder {
        return httpRequestBuilder {
            url {
                path(
                    String.format(Locale.ENGLISH, "support/search/tickets")
                )
                // Page size is fixed at 30, so the caller moves through results only by changing
                // page.
                parameter("page", page)
                parameter(
                    "per_page",
                    30
                )
                parameter("mobile_v2", true)
                // A null term leaves the parameter out, but an empty term is still sent as
                // "term=".
                term?.let {
                    parameter(
                        "term",
                        term
                    )
                }
            }
            method = HttpMethod.Get
        }
    }

    fun getTicketCreateFormForRequesterRequestBuilder(workspaceId: Long?): HttpRequestBuilder {
        return httpRequestBuilder {
            url {
                path("/support/v2/tickets/new")
                // With no workspaceId, the form is requested without a workspace_id parameter.
                if (workspaceId != null)
                    parameter("workspace_id", workspaceId)
            }
            method = HttpMethod.Get
        }
    }

    fun getTicketDetailForRequesterRequestBuilder(ticketId: Long): HttpRequestBuilder {
        return httpRequestBuilder {
            url {
                // %d with Locale.ENGLISH keeps the id in ASCII digits whatever the device's
                // default locale is.
                path(
                    String.format(
                        Locale.ENGLISH,
                        "/support/v2/tickets/%d",
                        ticketId
                    )
                )
            }
            method = HttpMethod.Get
        }
    }

    fun getTicketListForRequesterRequestBuilder(
        filterId: String?,
        orderBy: TicketSortOrderBy?,
        orderType: TicketSortOrderType?,
        requestedBy: String?,
        page: Int
    ): HttpRequestBuilder {
        return httpRequestBuilder {
            url {
                path(
                    "/support/v2/tickets"
                )
                // Ktor's parameter skips null values, so a null filter, order or order type is
                // simply left out of the query instead of being sent as "null".
                parameter("wf_filter", filterId)
                parameter("wf_order", orderBy?.value)
                parameter("wf_order_type", orderType?.value)
                parameter(
                    "per_page",
                    30
                )
                parameter("page", page)

                // requested_by is only sent when the caller passes it.
                requestedBy?.let {
                    parameter(
                        "requested_by",
                        it
                    )
                }
            }
            method = HttpMethod.Get
        }
    }

    /**
     * Plain %s formatting would turn a null into the text "null", so null becomes an empty string
     * here instead.
     */
    private fun toValidOrEmptyString(value: Long?): String {
        return value?.toString() ?: ""
    }
}
