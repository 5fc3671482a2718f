/*
 * Builds unsent Ktor HttpRequestBuilder values for the ticket, conversation, merge and AI-summary
 * endpoints without doing any network I/O. Each function creates a fresh builder through the
 * aliased request {} helper and fills in the path, query parameters, headers, HTTP method and
 * body. It then returns the builder, so the caller supplies the base URL and sends it. Domain
 * parameter objects become API bodies through mapper extensions (toApiModel, toApiParams,
 * toApiJson/toAPIJson). The object holds no state, so the functions can be called in any order.
 * Numeric ids enter paths through String.format with Locale.ENGLISH.
 */
package talnero.features.ticket.data.datasource.remote.helper

import talnero.features.ticket.data.datasource.remote.mapper.actions.request.getFilterPathSegment
import talnero.features.ticket.data.datasource.remote.mapper.actions.request.toApiModel
import talnero.features.ticket.data.datasource.remote.mapper.conversation.request.toApiModel
import talnero.features.ticket.data.datasource.remote.mapper.conversation.request.toApiParams
import talnero.features.ticket.data.datasource.remote.mapper.toAPIJson
import talnero.features.ticket.data.datasource.remote.mapper.toApiJson
import talnero.features.ticket.data.datasource.remote.model.request.CreateTicketParam
import talnero.features.ticket.data.datasource.remote.model.request.EditTicketParam
import talnero.features.ticket.data.datasource.remote.model.request.ExecuteScenarioParam
import talnero.features.ticket.data.datasource.remote.model.request.GenerateResolutionNotesParam
import talnero.features.ticket.data.datasource.remote.model.request.GenerateTicketSummaryApiParam
import talnero.features.ticket.data.datasource.remote.model.request.MoveTicketWorkspaceParam
import talnero.features.ticket.data.datasource.remote.model.request.SaveTicketSummaryApiParam
import talnero.features.ticket.data.datasource.remote.model.request.TicketActionParam
import talnero.features.ticket.data.datasource.remote.model.request.TicketWatcherParam
import talnero.features.ticket.data.datasource.remote.model.request.TicketsCloseParam
import talnero.features.ticket.data.model.AddNoteParam
import talnero.features.ticket.data.model.AssociateChildTicketsParam
import talnero.features.ticket.data.model.ChildTicketType
import talnero.features.ticket.data.model.EditNoteParam
import talnero.features.ticket.data.model.PostForwardParam
import talnero.features.ticket.data.model.PostReplyParam
import talnero.features.ticket.data.model.PostSupportReplyParam
import talnero.features.ticket.data.model.QuickAction
import talnero.features.ticket.data.model.actions.CompleteMergeTicketsParam
import talnero.features.ticket.data.model.actions.SearchTicketsForMergeFilter
import talnero.features.ticket.data.model.actions.ValidateMergeTicketsParam
import talnero.libraries.ticket.lib.data.model.TicketSortOrderBy
import talnero.libraries.ticket.lib.data.model.TicketSortOrderType
import io.ktor.client.request.HttpRequestBuilder
import io.ktor.client.request.forms.FormDataContent
import io.ktor.client.request.header
import io.ktor.client.request.headers
import io.ktor.client.request.parameter
import io.ktor.client.request.setBody
import io.ktor.http.ContentType
import io.ktor.http.HttpMethod
import io.ktor.http.contentType
import io.ktor.http.path
import java.util.Locale
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put
import io.ktor.client.request.request as httpRequestBuilder
import util.isNullOrString

/**
 * Stateless holder of request factories; every call returns a new HttpRequestBuilder, so builders
 * are never shared and the caller may still adjust one before sending it.
 */
object TicketRemoteUtil {
    /**
     * GET for the agent's ticket filters; it takes no input, so every call produces an identical
     * request.
     */
    fun getTicketFiltersForAgentRequestBuilder(): HttpRequestBuilder =
        httpRequestBuilder {
            url {
                path("api/_/ticket_filters")
            }
            method = HttpMethod.Get
        }

    /**
     * The filter id is placed into the path unchanged through %s, so whatever string the caller
     * passes becomes that path segment.
     */
    fun getTicketFiltersDetails(filterId: String): HttpRequestBuilder =
        httpRequestBuilder {
            url {
                path(String.format(Locale.ENGLISH, "api/_/ticket_filters/%s", filterId))
            }
            method = HttpMethod.Get
        }

    /**
     * Builds one page of a filter's ticket list. The page size is fixed at 30, so page 3 covers
     * items 61 to 90. Sort field and direction come from the value strings of the two enums.
     */
    fun getTicketListForAgentRequestBuilder(
        filterId: String,
        orderBy: TicketSortOrderBy,
        orderType: TicketSortOrderType,
        queryHash: String?,
        page: Int,
    ): HttpRequestBuilder =
        httpRequestBuilder {
            url {
                path("/api/_/tickets")
                parameter("filter", filterId)
                parameter("order_by", orderBy.value)
                parameter("order_type", orderType.value)
                // Ktor's parameter() appends nothing for a null value, so a null queryHash leaves
                // query_hash out of the URL instead of sending an empty value.
                parameter("query_hash", queryHash)
                // Asks for requester, responder, status and group to be included with each listed
                // ticket.
                parameter("include", "requester,responder,ticket_status,group")
                parameter("per_page", 30)
                parameter("page", page)
            }
            method = HttpMethod.Get
        }

    /**
     * Ticket detail GET. withAttachments only decides whether ticket_attachments is added to the
     * include list; the other four includes are always requested.
     */
    fun getTicketDetailForAgent(
        ticketId: Long,
        withAttachments: Boolean,
    ): HttpRequestBuilder =
        httpRequestBuilder {
            url {
                // %d with Locale.ENGLISH keeps the id in ASCII digits; a default locale that
                // formats numbers with other digits would not put the plain numeric id into the
                // path.
                path(String.format(Locale.ENGLISH, "api/_/tickets/%d", ticketId))
                if (withAttachments) {
                    parameter("include", "requester,stats,phone,feedback,ticket_status,ticket_attachments")
                } else {
                    parameter("include", "requester,stats,phone,feedback,ticket_status")
                }
            }
            method = HttpMethod.Get
        }

    /**
     * Permanent delete sends the ids in the query string rather than a body, joined with commas.
     * For example, [12, 40] gives ids=12,40, and an empty list gives an empty ids value.
     */
    fun deleteForeverTicketsBuilder(
        ids: List<Long>,
        archived: Boolean,
    ): HttpRequestBuilder =
        httpRequestBuilder {
            url {
                path("api/_/tickets/delete_forever")
                parameters.append("ids", ids.joinToString(","))

                // The archived key is only ever sent as true; when the flag is false the key is
                // absent rather than set to false.
                if (archived) {
                    parameters.append("archived", "true")
                }
            }
            method = HttpMethod.Delete
        }

    /**
     * Restore is a PUT with a JSON body of ids, unlike the delete endpoints, which carry ids in
     * the query.
     */
    fun restoreTicketsRequestBuilder(ids: List<Long>): HttpRequestBuilder =
        httpRequestBuilder {
            url {
                path("api/_/tickets/restore_multiple")
            }
            method = HttpMethod.Put
            contentType(ContentType.Application.Json)
            setBody(TicketActionParam(ids = ids))
        }

    /**
     * The same param object drives both the body and the Accept-Language header. It is mapped to
     * API JSON inside the builder block before the URL is set.
     */
    fun createTicketRequestBuilder(createTicketParam: CreateTicketParam): HttpRequestBuilder =
        httpRequestBuilder {
            val createTicketJsonBody = createTicketParam.toAPIJson()
            url {
                path("/api/_/tickets")
            }
            method = HttpMethod.Post
            header("Accept-Language", createTicketParam.language)
            contentType(ContentType.Application.Json)
            setBody(createTicketJsonBody)
        }

    /**
     * Lists ticket templates; getTicketTemplateDetails below fetches one template by its numeric
     * id.
     */
    fun getTicketTemplatesRequestBuilder(): HttpRequestBuilder =
        httpRequestBuilder {
            url {
                path("api/_/ticket-templates")
            }
            method = HttpMethod.Get
        }

    fun getTicketTemplateDetails(templateId: Long): HttpRequestBuilder =
        httpRequestBuilder {
            url {
                path(String.format(Locale.ENGLISH, "api/_/ticket-templates/%d", templateId))
            }
            method = HttpMethod.Get
        }

    /**
     * Form fields are scoped to a workspace path when workspaceId is set, so 7 gives
     * api/_/ws/7/ticket_form_fields; otherwise the workspace-less path is used. The language
     * always goes into Accept-Language.
     */
    fun getTicketFormFields(
        workspaceId: Long?,
        language: String,
    ): HttpRequestBuilder =
        httpRequestBuilder {
            url {
                if (workspaceId != null) {
                    path(String.format(Locale.ENGLISH, "api/_/ws/%d/ticket_form_fields", workspaceId))
                } else {
                    path("api/_/ticket_form_fields")
                }
            }
            headers {
                append("Accept-Language", language)
            }
            method = HttpMethod.Get
        }

    fun addNoteRequestBuilder(
        ticketId: Long,
        addNoteParam: AddNoteParam,
    ): HttpRequestBuilder {
        // The note is mapped before the builder is created, so the builder block only sets the
        // prepared body.
        val addNoteApiParams = addNoteParam.toApiModel()
        return httpRequestBuilder {
            url {
                path(String.format(Locale.ENGLISH, "/api/_/tickets/%d/notes", ticketId))
            }
            method = HttpMethod.Post
            contentType(ContentType.Application.Json)
            setBody(addNoteApiParams)
        }
    }

    /**
     * spam_multiple and unspam_multiple are symmetric: both POST the same TicketActionParam ids
     * body and differ only in the path.
     */
    fun spamTicketsRequestBuilder(ids: List<Long>): HttpRequestBuilder =
        httpRequestBuilder {
            url {
                path("api/_/tickets/spam_multiple")
            }
            method = HttpMethod.Post
            contentType(ContentType.Application.Json)
            setBody(TicketActionParam(ids = ids))
        }

    /**
     * Bulk delete puts the comma-joined ids in the query of a DELETE, the same shape as
     * delete_forever but without the archived flag.
     */
    fun deleteTicketsRequestBuilder(ids: List<Long>): HttpRequestBuilder =
        httpRequestBuilder {
            url {
                path("api/_/tickets/delete_multiple")
                parameter("ids", ids.joinToString(","))
            }
            method = HttpMethod.Delete
        }

    fun unSpamTicketsRequestBuilder(ids: List<Long>): HttpRequestBuilder =
        httpRequestBuilder {
            url {
                path("api/_/tickets/unspam_multiple")
            }
            method = HttpMethod.Post
            contentType(ContentType.Application.Json)
            setBody(TicketActionParam(ids = ids))
        }

    fun closeTicketsRequestBuilder(ticketIDs: List<Long>): HttpRequestBuilder =
        httpRequestBuilder {
            url {
                path("api/_/tickets/close_multiple")
            }
            method = HttpMethod.Post
            contentType(ContentType.Application.Json)
            // disableNotification is always false here; only the ids vary between calls.
            setBody(TicketsCloseParam(ids = ticketIDs, disableNotification = false))
        }

    /**
     * Pick-up is a PUT that carries the same TicketActionParam ids body as restore.
     */
    fun pickUpTicketsRequestBuilder(ids: List<Long>): HttpRequestBuilder =
        httpRequestBuilder {
            url {
                path("api/_/tickets/pick_up")
            }
            method = HttpMethod.Put
            contentType(ContentType.Application.Json)
            setBody(TicketActionParam(ids = ids))
        }

    /**
     * Requester-side conversation fetch on the /support/v2 path. It pages by offset with a fixed
     * limit of 30, and a null offset leaves the offset parameter out.
     */
    fun getConversationListRequesterRequestBuilder(
        ticketId: Long,
        offset: Int?,
    ) = httpRequestBuilder {
        url {
            path(String.format(Locale.ENGLISH, "/support/v2/tickets/%d/notes", ticketId))
            if (offset != null) {
                parameter("offset", offset)
            }
            parameter("limit", 30)
        }
        method = HttpMethod.Get
    }

    /**
     * Agent-side conversation fetch. Unlike the requester variant, the caller supplies the page
     * size as per_page, and each conversation is requested with its user included.
     */
    fun getConversationListRequestBuilder(
        ticketId: Long,
        offset: Int?,
        perPage: Int,
    ) = httpRequestBuilder {
        url {
            path(String.format(Locale.ENGLISH, "/api/_/tickets/%d/conversations", ticketId))
            parameter("per_page", perPage)
            offset?.let {
                parameter("offset", it)
            }
            parameter("include", "user")
        }
        method = HttpMethod.Get
    }

    /**
     * Full ticket edit: the param supplies the path id, the Accept-Language header and the JSON
     * body. saveTicketSummaryRequestBuilder and setResolutionNotesRequestBuilder PUT to this same
     * path, so only the body tells these three requests apart.
     */
    fun editTicketRequestBuilder(editTicketParam: EditTicketParam): HttpRequestBuilder {
        val apiJson = editTicketParam.toApiJson()
        return httpRequestBuilder {
            url {
                path(String.format(Locale.ENGLISH, "api/_/tickets/%d", editTicketParam.ticketId))
            }
            method = HttpMethod.Put
            header("Accept-Language", editTicketParam.language)
            contentType(ContentType.Application.Json)
            setBody(apiJson)
        }
    }

    /**
     * Edit and delete address the same conversations/{id} path; only the method differs, PUT with
     * a JSON body versus DELETE with none.
     */
    fun editNoteRequestBuilder(
        conversationId: Long,
        editNoteParam: EditNoteParam,
    ): HttpRequestBuilder {
        val editNoteApiParams = editNoteParam.toApiModel()
        return httpRequestBuilder {
            url {
                path(String.format(Locale.ENGLISH, "/api/_/conversations/%d", conversationId))
            }
            method = HttpMethod.Put
            contentType(ContentType.Application.Json)
            setBody(editNoteApiParams)
        }
    }

    fun deleteNoteRequestBuilder(conversationId: Long) =
        httpRequestBuilder {
            url {
                path(String.format(Locale.ENGLISH, "/api/_/conversations/%d", conversationId))
            }
            method = HttpMethod.Delete
        }

    fun quickActionRequestBuilder(
        ticketId: Long,
        action: QuickAction,
    ): HttpRequestBuilder =
        httpRequestBuilder {
            url {
                path("api/_/tickets/quick_action")
            }
            method = HttpMethod.Put
            contentType(ContentType.Application.Json)
            // The ticket id is not in the path. action.toApiModel(ticketId) puts it into the JSON
            // body together with the chosen quick action.
            val param = action.toApiModel(ticketId)
            setBody(param)
        }

    /**
     * Forward and reply templates are keyed by ticket id, while the private and public note
     * templates below are keyed by conversation id. All of them are body-less GETs.
     */
    fun getForwardTemplateRequestBuilder(ticketId: Long) =
        httpRequestBuilder {
            url {
                path(String.format(Locale.ENGLISH, "/api/_/tickets/%d/forward-template", ticketId))
            }
            method = HttpMethod.Get
        }

    fun getReplyTemplateRequestBuilder(ticketId: Long) =
        httpRequestBuilder {
            url {
                path(String.format(Locale.ENGLISH, "/api/_/tickets/%d/reply-template", ticketId))
            }
            method = HttpMethod.Get
        }

    fun getPrivateNoteForwardTemplateRequestBuilder(conversationId: Long) =
        httpRequestBuilder {
            url {
                path(String.format(Locale.ENGLISH, "/api/_/conversations/%d/private-forward-template", conversationId))
            }
            method = HttpMethod.Get
        }

    fun getPrivateNoteReplyTemplateRequestBuilder(conversationId: Long) =
        httpRequestBuilder {
            url {
                path(String.format(Locale.ENGLISH, "/api/_/conversations/%d/private-reply-template", conversationId))
            }
            method = HttpMethod.Get
        }

    fun getPublicNoteForwardTemplateRequestBuilder(conversationId: Long) =
        httpRequestBuilder {
            // The public-note forward template uses the same conversation path as the private
            // variant, without the private- prefix.
            url {
                path(String.format(Locale.ENGLISH, "/api/_/conversations/%d/forward-template", conversationId))
            }
            method = HttpMethod.Get
        }

    /**
     * The forward param is mapped to its API model first and then POSTed as JSON to the ticket's
     * forward path.
     */
    fun postForwardRequestBuilder(
        ticketId: Long,
        postForwardParam: PostForwardParam,
    ): HttpRequestBuilder {
        val postForwardParams = postForwardParam.toApiModel()
        return httpRequestBuilder {
            url {
                path(String.format(Locale.ENGLISH, "/api/_/tickets/%d/forward", ticketId))
            }
            method = HttpMethod.Post
            contentType(ContentType.Application.Json)
            setBody(postForwardParams)
        }
    }

    /**
     * Same shape as postForwardRequestBuilder, but the request targets the ticket's reply path.
     */
    fun postReplyRequestBuilder(
        ticketId: Long,
        postReplyParam: PostReplyParam,
    ): HttpRequestBuilder {
        val postReplyParams = postReplyParam.toApiModel()
        return httpRequestBuilder {
            url {
                path(String.format(Locale.ENGLISH, "/api/_/tickets/%d/reply", ticketId))
            }
            method = HttpMethod.Post
            contentType(ContentType.Application.Json)
            setBody(postReplyParams)
        }
    }

    /**
     * Watch is a POST and unwatch is a PUT, but both send the watcher as userId in the same
     * TicketWatcherParam body to ticket-scoped paths.
     */
    fun watchTicketRequestBuilder(
        ticketId: Long,
        watcherId: Long,
    ): HttpRequestBuilder =
        httpRequestBuilder {
            url {
                path(String.format(Locale.ENGLISH, "api/_/tickets/%d/watch", ticketId))
            }
            method = HttpMethod.Post
            contentType(ContentType.Application.Json)
            setBody(TicketWatcherParam(userId = watcherId))
        }

    fun unWatchTicketRequestBuilder(
        ticketId: Long,
        watcherId: Long,
    ): HttpRequestBuilder =
        httpRequestBuilder {
            url {
                path(String.format(Locale.ENGLISH, "api/_/tickets/%d/unwatch", ticketId))
            }
            method = HttpMethod.Put
            contentType(ContentType.Application.Json)
            setBody(TicketWatcherParam(userId = watcherId))
        }

    /**
     * Lists the watchers of one ticket; no paging parameters are sent.
     */
    fun getWatcherIdsRequestBuilder(ticketId: Long): HttpRequestBuilder =
        httpRequestBuilder {
            url {
                path(String.format(Locale.ENGLISH, "/api/_/tickets/%d/watchers", ticketId))
            }
            method = HttpMethod.Get
        }

    fun unarchiveTicketRequestBuilder(ticketId: Long): HttpRequestBuilder =
        httpRequestBuilder {
            url {
                path(String.format(Locale.ENGLISH, "api/_/tickets/%d/unarchive", ticketId))
            }
            method = HttpMethod.Put
            // A JSON content type is declared although no body is set; the request carries only
            // the ticket id in its path.
            contentType(ContentType.Application.Json)
        }

    /**
     * Posts to the same /support/v2 notes path that getConversationListRequesterRequestBuilder
     * reads, but as a form-urlencoded POST. toApiParams produces the fields that FormDataContent
     * encodes.
     */
    fun postSupportReplyRequestBuilder(
        ticketId: Long,
        replyParam: PostSupportReplyParam,
    ): HttpRequestBuilder {
        val params = replyParam.toApiParams()
        return httpRequestBuilder {
            url {
                path(String.format(Locale.ENGLISH, "/support/v2/tickets/%d/notes", ticketId))
            }
            method = HttpMethod.Post
            contentType(ContentType.Application.FormUrlEncoded)
            setBody(FormDataContent(params))
        }
    }

    fun getTicketSolutionsRequestBuilder(
        ticketId: Long,
        search: String?,
    ): HttpRequestBuilder =
        httpRequestBuilder {
            url {
                path(String.format(Locale.ENGLISH, "/api/_/tickets/%d/solutions", ticketId))
                // search_key is added only when search.isNullOrString() returns true; a null
                // search would be dropped by parameter() in any case.
                if (search.isNullOrString()) {
                    parameter("search_key", search)
                }
            }
            method = HttpMethod.Get
        }

    fun getScenarioAutomationsRequestBuilder(): HttpRequestBuilder =
        httpRequestBuilder {
            url {
                path("/api/_/scenario_automations")
            }
            method = HttpMethod.Get
        }

    /**
     * Runs one scenario on a single ticket by wrapping ticketId in a one-element list. For
     * example, ticket 5 and scenario 9 give scenarioId 9 with ids [5].
     */
    fun getExecuteCyraTiaRequestBuilder(
        ticketId: Long,
        scenarioId: Long,
    ): HttpRequestBuilder {
        val executeScenarioParam =
            ExecuteScenarioParam(
                scenarioId = scenarioId,
                ids = listOf(ticketId),
            )
        return httpRequestBuilder {
            url {
                path("/api/_/tickets/execute_scenario")
            }
            method = HttpMethod.Put
            contentType(ContentType.Application.Json)
            setBody(executeScenarioParam)
        }
    }

    fun getEmailConfigsRequestBuilder(workspaceId: Long?): HttpRequestBuilder =
        httpRequestBuilder {
            url {
                path("/api/_/email_configs")
                // workspace_id is attached only for a non-null workspace; otherwise the request
                // has no query parameters.
                if (workspaceId != null) {
                    parameter("workspace_id", workspaceId)
                }
            }
            method = HttpMethod.Get
        }

    /**
     * PUT to the plain ticket path whose body holds only the summary text.
     */
    fun saveTicketSummaryRequestBuilder(
        ticketId: Long,
        summary: String,
    ): HttpRequestBuilder =
        httpRequestBuilder {
            url {
                path(String.format(Locale.ENGLISH, "/api/_/tickets/%d", ticketId))
            }
            method = HttpMethod.Put
            contentType(ContentType.Application.Json)
            setBody(SaveTicketSummaryApiParam(summary))
        }

    fun generateTicketSummaryRequestBuilder(
        ticketId: Long,
        regenerate: Boolean,
        detailed: Boolean,
    ): HttpRequestBuilder =
        httpRequestBuilder {
            url {
                path(String.format(Locale.ENGLISH, "/api/_/tickets/%d/generate-ticket-summary", ticketId))
            }
            method = HttpMethod.Post
            contentType(ContentType.Application.Json)
            // Both flags are passed to GenerateTicketSummaryApiParam by position, so their order
            // must match that constructor's order.
            setBody(GenerateTicketSummaryApiParam(regenerate, detailed))
        }

    fun generateResolutionNotesRequestBuilder(
        ticketId: Long,
        regenerate: Boolean,
    ): HttpRequestBuilder =
        httpRequestBuilder {
            url {
                path(String.format(Locale.ENGLISH, "/api/_/tickets/%d/generate-resolution-notes", ticketId))
            }
            method = HttpMethod.Post
            contentType(ContentType.Application.Json)
            // Resolution notes are generated with a POST whose body carries only the regenerate
            // flag.
            setBody(GenerateResolutionNotesParam(regenerate))
        }

    fun setResolutionNotesRequestBuilder(
        ticketId: Long,
        resolutionNotes: String?,
    ): HttpRequestBuilder =
        httpRequestBuilder {
            url {
                path(String.format(Locale.ENGLISH, "/api/_/tickets/%d", ticketId))
            }
            method = HttpMethod.Put
            contentType(ContentType.Application.Json)
            val apiJson =
                buildJsonObject {
                    // kotlinx put() with a null String writes a JSON null. A null resolutionNotes
                    // therefore sends "resolution_notes": null instead of leaving the key out.
                    put("resolution_notes", resolutionNotes)
                }
            setBody(apiJson)
        }

    fun moveTicketWorkspaceRequestBuilder(
        ticketIds: List<Long>,
        workspaceId: Long,
        groupId: Long?,
        responderId: Long?,
    ): HttpRequestBuilder =
        httpRequestBuilder {
            url {
                path("api/_/tickets/move_workspace")
            }
            method = HttpMethod.Put
            contentType(ContentType.Application.Json)
            // Unlike the bulk actions that pass a List to TicketActionParam, this body carries the
            // ids as one comma-joined string, so [3, 8] becomes "3,8". groupId and responderId may
            // be null.
            val moveTicketParam =
                MoveTicketWorkspaceParam(
                    ids = ticketIds.joinToString(","),
                    workspaceId = workspaceId,
                    groupId = groupId,
                    responderId = responderId,
                )
            setBody(moveTicketParam)
        }

    fun getSearchRelatedTickets(
        ticketId: Long,
        search: String?,
    ): HttpRequestBuilder =
        httpRequestBuilder {
            url {
                // A Long formatted with %s gives the same decimal digits as %d would.
                path(String.format(Locale.ENGLISH, "api/_/tickets/%s/suggest_child_tickets", ticketId))
                // Same guard as in getTicketSolutionsRequestBuilder, applied here to search_term.
                if (search.isNullOrString()) {
                    parameter("search_term", search)
                }
            }
            method = HttpMethod.Get
        }

    /**
     * Child tickets are paged 30 at a time, like the ticket list; type.typeString is sent as the
     * type query parameter.
     */
    fun getChildRelatedTickets(
        ticketId: Long,
        page: Int,
        type: ChildTicketType,
    ): HttpRequestBuilder =
        httpRequestBuilder {
            url {
                path(String.format(Locale.ENGLISH, "api/_/tickets/%s/child-tickets", ticketId))
                parameter("per_page", 30)
                parameter("page", page)
                parameter("type", type.typeString)
            }
            method = HttpMethod.Get
        }

    fun associateChildTicketsRequestBuilder(
        ticketId: Long,
        associateChildTicketsParam: AssociateChildTicketsParam,
    ): HttpRequestBuilder {
        // The association param is mapped before building and POSTed as JSON to ticketId's
        // associate-child-tickets path.
        val addNoteApiParams = associateChildTicketsParam.toApiModel()
        return httpRequestBuilder {
            url {
                path(String.format(Locale.ENGLISH, "/api/_/tickets/%d/associate-child-tickets", ticketId))
            }
            method = HttpMethod.Post
            contentType(ContentType.Application.Json)
            setBody(addNoteApiParams)
        }
    }

    /**
     * Body-less GET for the parent_ticket resource of the given ticket id.
     */
    fun getParentRelatedTicket(ticketId: Long): HttpRequestBuilder =
        httpRequestBuilder {
            url {
                path(String.format(Locale.ENGLISH, "api/_/tickets/%s/parent_ticket", ticketId))
            }
            method = HttpMethod.Get
        }

    fun removeChildTicketRequestBuilder(
        ticketId: Long,
        parentTicketId: Long,
    ): HttpRequestBuilder =
        httpRequestBuilder {
            url {
                path(String.format(Locale.ENGLISH, "/api/_/tickets/%d/remove_child", ticketId))
                // The path carries ticketId while the ticket_id query carries parentTicketId, so
                // swapping the two arguments would address the other ticket.
                parameters.append("ticket_id", parentTicketId.toString())
            }
            method = HttpMethod.Delete
        }

    /**
     * validateMergeTicketsRequestBuilder posts to merge_tickets/merge and
     * completeMergeTicketsRequestBuilder to merge_tickets/complete_merge. Each maps its own param
     * with toApiModel inside the builder.
     */
    fun validateMergeTicketsRequestBuilder(param: ValidateMergeTicketsParam): HttpRequestBuilder =
        httpRequestBuilder {
            url {
                path("api/_/merge_tickets/merge")
            }
            method = HttpMethod.Post
            contentType(ContentType.Application.Json)
            val validateMergeTicketsApiParam = param.toApiModel()
            setBody(validateMergeTicketsApiParam)
        }

    fun completeMergeTicketsRequestBuilder(param: CompleteMergeTicketsParam): HttpRequestBuilder =
        httpRequestBuilder {
            url {
                path("api/_/merge_tickets/complete_merge")
            }
            method = HttpMethod.Post
            contentType(ContentType.Application.Json)
            val completeMergeTicketsApiParam = param.toApiModel()
            setBody(completeMergeTicketsApiParam)
        }

    /**
     * The filter becomes a path segment through getFilterPathSegment. term is always sent as a
     * query parameter, even when it is empty.
     */
    fun searchTicketsForMergeRequestBuilder(
        filter: SearchTicketsForMergeFilter,
        term: String,
    ): HttpRequestBuilder =
        httpRequestBuilder {
            url {
                path(
                    String.format(
                        Locale.ENGLISH,
                        "api/_/search/tickets/filter/%s",
                        filter.getFilterPathSegment(),
                    ),
                )
                parameter("term", term)
            }
            method = HttpMethod.Get
        }
}
