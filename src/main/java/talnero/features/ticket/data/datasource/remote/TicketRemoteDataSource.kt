/*
 * Turns ticket operations into HTTP calls on the shared Ktor HttpClient, and turns the replies
 * into data models or exceptions. Each public method gets a request builder from TicketRemoteUtil
 * and executes it; any exception other than coroutine cancellation raised there is rethrown as
 * HttpClient2Exception.TransportException. On a status in 200..299 most methods either discard the
 * body or decode it and map it through a toDataModel extension or the injected form-fields mapper,
 * while closeTickets and pickUpTickets treat 207 Multi-Status as a failure. Any other status first
 * goes to the global error handler with the request URL, the numeric status and the body text, and
 * then raises HttpClient2Exception.ServerException carrying the response. The public methods do
 * not call one another and need no call order, and the class itself only holds its constructor
 * dependencies.
 */
package talnero.features.ticket.data.datasource.remote

import talnero.features.ticket.data.datasource.remote.helper.TicketRemoteUtil
import talnero.features.ticket.data.datasource.remote.mapper.actions.toDataModel
import talnero.features.ticket.data.datasource.remote.mapper.conversation.toDataModel
import talnero.features.ticket.data.datasource.remote.mapper.detail.toDataModel
import talnero.features.ticket.data.datasource.remote.mapper.form.TicketFormFieldsAgentApiModelMapper
import talnero.features.ticket.data.datasource.remote.mapper.form.toDataModel
import talnero.features.ticket.data.datasource.remote.mapper.freddy.toDataModel
import talnero.features.ticket.data.datasource.remote.mapper.list.toDataModel
import talnero.features.ticket.data.datasource.remote.mapper.merge.toDataModel
import talnero.features.ticket.data.datasource.remote.mapper.toDataModel
import talnero.features.ticket.data.datasource.remote.model.request.CreateTicketParam
import talnero.features.ticket.data.datasource.remote.model.request.EditTicketParam
import talnero.features.ticket.data.datasource.remote.model.response.ChildRelatedTicketsApiModel
import talnero.features.ticket.data.datasource.remote.model.response.ConversationListApiModel
import talnero.features.ticket.data.datasource.remote.model.response.ConversationRequesterApiModel
import talnero.features.ticket.data.datasource.remote.model.response.EmailConfigApiResponse
import talnero.features.ticket.data.datasource.remote.model.response.ForwardTemplateAPIResponse
import talnero.features.ticket.data.datasource.remote.model.response.ParentRelatedTicketApiModel
import talnero.features.ticket.data.datasource.remote.model.response.PostResponse
import talnero.features.ticket.data.datasource.remote.model.response.PrivateNoteForwardTemplateApiResponse
import talnero.features.ticket.data.datasource.remote.model.response.PrivateNoteReplyTemplateApiResponse
import talnero.features.ticket.data.datasource.remote.model.response.PublicNoteForwardTemplateApiResponse
import talnero.features.ticket.data.datasource.remote.model.response.ReplyTemplateApiResponse
import talnero.features.ticket.data.datasource.remote.model.response.ScenarioAutomationsAPIResponse
import talnero.features.ticket.data.datasource.remote.model.response.SearchRelatedTicketsApiModel
import talnero.features.ticket.data.datasource.remote.model.response.TicketFilterDetailApiModel
import talnero.features.ticket.data.datasource.remote.model.response.TicketPropertiesResult
import talnero.features.ticket.data.datasource.remote.model.response.TicketSolutionApiModel
import talnero.features.ticket.data.datasource.remote.model.response.WatcherIdsApiModel
import talnero.features.ticket.data.datasource.remote.model.response.action.SearchMergeTicketApiResponse
import talnero.features.ticket.data.datasource.remote.model.response.detail.TicketDetailAgentApiModel
import talnero.features.ticket.data.datasource.remote.model.response.form.TicketFormFieldListAgentApiModel
import talnero.features.ticket.data.datasource.remote.model.response.form.TicketTemplateDetailsApiModel
import talnero.features.ticket.data.datasource.remote.model.response.formtemplate.TicketTemplateApiResponse
import talnero.features.ticket.data.datasource.remote.model.response.freddy.GenerateFreddyTextApiModel
import talnero.features.ticket.data.datasource.remote.model.response.merge.ValidateMergeApiResponse
import talnero.features.ticket.data.model.AddNoteParam
import talnero.features.ticket.data.model.AssociateChildTicketsParam
import talnero.features.ticket.data.model.ChildTicketType
import talnero.features.ticket.data.model.EditNoteParam
import talnero.features.ticket.data.model.EmailConfig
import talnero.features.ticket.data.model.ForwardTemplateResponse
import talnero.features.ticket.data.model.PostForwardParam
import talnero.features.ticket.data.model.PostReplyParam
import talnero.features.ticket.data.model.PostSupportReplyParam
import talnero.features.ticket.data.model.QuickAction
import talnero.features.ticket.data.model.TicketFilterDetailResponse
import talnero.features.ticket.data.model.actions.CompleteMergeTicketsParam
import talnero.features.ticket.data.model.actions.SearchTicketsForMergeFilter
import talnero.features.ticket.data.model.actions.TicketMerge2
import talnero.features.ticket.data.model.actions.ValidateMergeTicketsParam
import talnero.features.ticket.data.model.detail.TicketDetailsAgent
import talnero.features.ticket.data.model.form.TicketTemplateDetails
import talnero.features.ticket.data.model.merge.ValidateMergeResponse
import talnero.libraries.common.base.data.datasource.remote.BaseRemoteDataSource
import talnero.libraries.common.base.data.datasource.remote.httpclient.FSHttpGlobalErrorHandler
import talnero.libraries.common.business.data.datasource.remote.mapper.formtemplate.toDataModel
import talnero.libraries.common.business.data.exception.RequiredDataMissingInApiResponseException
import talnero.libraries.common.business.data.model.formtemplate.FormTemplate
import talnero.libraries.httpclient2.exception.HttpClient2Exception
import talnero.libraries.ticket.lib.data.datasource.remote.mapper.toDataModel
import talnero.libraries.ticket.lib.data.datasource.remote.model.TicketFilterApiResponse
import talnero.libraries.ticket.lib.data.datasource.remote.model.TicketListApiModel
import talnero.libraries.ticket.lib.data.model.Ticket2
import talnero.libraries.ticket.lib.data.model.TicketSortOrderBy
import talnero.libraries.ticket.lib.data.model.TicketSortOrderType
import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.request.HttpRequestBuilder
import io.ktor.client.request.request
import io.ktor.client.statement.HttpResponse
import io.ktor.client.statement.HttpStatement
import io.ktor.client.statement.request
import io.ktor.http.HttpStatusCode
import io.ktor.http.isSuccess
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.jsonObject

/**
 * Every method builds a fresh request and reads one response, so no state is carried between
 * calls. client and globalErrorHandler are handed to BaseRemoteDataSource and used here through
 * its members. json is used only by getTicketDetailsForAgent to inspect raw keys, and
 * ticketFormFieldsAgentApiModelMapper only by getTicketFormFields.
 */
class TicketRemoteDataSource(
    client: HttpClient,
    globalErrorHandler: FSHttpGlobalErrorHandler,
    private val ticketFormFieldsAgentApiModelMapper: TicketFormFieldsAgentApiModelMapper,
    private val json: Json
) : BaseRemoteDataSource(client, globalErrorHandler) {

    /**
     * Adds a note to ticketId from param. A 2xx reply is decoded as PostResponse and the result is
     * dropped, so the caller only learns success or failure. That decode runs outside the try, so
     * if the body does not match PostResponse, the serialization error reaches the caller as it
     * is, not as a TransportException.
     */
    @Throws(HttpClient2Exception.ServerException::class)
    suspend fun addNote(ticketId: Long, param: AddNoteParam) {
        val requestBuilder = TicketRemoteUtil.addNoteRequestBuilder(ticketId, param)
        val response = try {
            // Only this call is inside the try, so the status checks and body decoding below are
            // never turned into TransportException.
            HttpStatement(requestBuilder, client).execute()
        } catch (e: kotlinx.coroutines.CancellationException) {
            // The cancellation catch must come before the Exception catch. CancellationException
            // is itself an Exception, and wrapping it would stop coroutine cancellation from
            // propagating to the caller's scope.
            throw e
        } catch (error: Exception) {
            // Throwable.message is nullable, so the transport exception may carry a null message;
            // the original error stays available as its cause.
            throw HttpClient2Exception.TransportException(message = error.message, cause = error)
        }
        // isSuccess holds only for 200..299, so a 3xx reply or any status outside that range takes
        // the error path below.
        if (response.status.isSuccess()) {
            response.body<PostResponse>()
            return
        }
        // The handler receives the request URL, the numeric status (for example 422) and the body
        // read as text. It runs before the throw, so anything the handler throws itself replaces
        // the ServerException.
        globalErrorHandler.handleGlobalErrorIfAvailable(
            response.request.url.toString(),
            response.status.value,
            response.body<String>()
        )
        throw HttpClient2Exception.ServerException(response = response)
    }

    /**
     * Attaches the children described by param to the parent ticketId. body<Unit>() discards the
     * 2xx body instead of decoding it, so any success payload is accepted, whether empty or not.
     */
    @Throws(HttpClient2Exception.ServerException::class)
    suspend fun associateChildTicket(ticketId: Long, param: AssociateChildTicketsParam) {
        val requestBuilder = TicketRemoteUtil.associateChildTicketsRequestBuilder(ticketId, param)
        val response = try {
            HttpStatement(requestBuilder, client).execute()
        } catch (e: kotlinx.coroutines.CancellationException) {
            throw e
        } catch (error: Exception) {
            throw HttpClient2Exception.TransportException(message = error.message, cause = error)
        }
        if (response.status.isSuccess()) {
            response.body<Unit>()
            return
        }
        globalErrorHandler.handleGlobalErrorIfAvailable(
            response.request.url.toString(),
            response.status.value,
            response.body<String>()
        )
        throw HttpClient2Exception.ServerException(response = response)
    }

    /**
     * Closes every id in ticketIds with one request. 207 Multi-Status passes isSuccess but is
     * thrown at once as ServerException, skipping the global handler; other 2xx codes return with
     * the body unread. Worked cases: 200 or 204 returns normally, 207 throws without the handler,
     * and 404 calls the handler and then throws.
     */
    @Throws(HttpClient2Exception.ServerException::class)
    suspend fun closeTickets(ticketIds: List<Long>) {
        val requestBuilder = TicketRemoteUtil.closeTicketsRequestBuilder(ticketIds)
        val response = try {
            HttpStatement(requestBuilder, client).execute()
        } catch (e: kotlinx.coroutines.CancellationException) {
            throw e
        } catch (error: Exception) {
            throw HttpClient2Exception.TransportException(message = error.message, cause = error)
        }
        if (response.status.isSuccess()) {
            // One particular success status still counts as a failure here
            if (response.status == HttpStatusCode.MultiStatus) {
                throw HttpClient2Exception.ServerException(response = response)
            }
            return
        }
        globalErrorHandler.handleGlobalErrorIfAvailable(
            response.request.url.toString(),
            response.status.value,
            response.body<String>()
        )
        throw HttpClient2Exception.ServerException(response = response)
    }

    /**
     * Completes the merge described by param. It returns Unit once any 2xx reply arrives, with the
     * body discarded, and otherwise calls the handler and then throws ServerException.
     */
    @Throws(HttpClient2Exception.ServerException::class)
    suspend fun completeMergeTickets(param: CompleteMergeTicketsParam) {
        val requestBuilder = TicketRemoteUtil.completeMergeTicketsRequestBuilder(param)
        val response = try {
            HttpStatement(requestBuilder, client).execute()
        } catch (e: kotlinx.coroutines.CancellationException) {
            throw e
        } catch (error: Exception) {
            throw HttpClient2Exception.TransportException(message = error.message, cause = error)
        }
        if (response.status.isSuccess()) {
            response.body<Unit>()
            return
        }
        globalErrorHandler.handleGlobalErrorIfAvailable(
            response.request.url.toString(),
            response.status.value,
            response.body<String>()
        )
        throw HttpClient2Exception.ServerException(response = response)
    }

	/**
	 * Creates a ticket from param and returns the created Ticket2 mapped from the reply. A 2xx
	 * reply whose ticket field is null, or whose mapping gives null, raises
	 * RequiredDataMissingInApiResponseException. That name is thrown without a constructor call,
	 * so the same object is thrown every time.
	 */
	suspend fun createTicketProperties(
		param: CreateTicketParam
	): Ticket2 {
		val request: HttpRequestBuilder = TicketRemoteUtil.createTicketRequestBuilder(param)
		// Failures while sending the request are reported as transport errors
		val response: HttpResponse = try {
			HttpStatement(request, client).execute()
		} catch (e: kotlinx.coroutines.CancellationException) {
			throw e
		} catch (e: Exception) {
			throw HttpClient2Exception.TransportException(e.message, e)
		}
		// Both branches of this if/else must leave the function: the success branch returns the
		// mapped ticket and the other one throws after notifying the handler.
		if (response.status.isSuccess()) {
			return response.body<TicketPropertiesResult>().ticket?.toDataModel()
				?: throw RequiredDataMissingInApiResponseException
		} else {
			globalErrorHandler.handleGlobalErrorIfAvailable(
				response.request.url.toString(),
				response.status.value,
				response.body<String?>()
			)
			throw HttpClient2Exception.ServerException(response = response)
		}
	}

	/**
	 * isArchived is passed to the request builder together with the ids.
	 */
	suspend fun deleteForeverTickets(
		ticketIDs: List<Long>,
		isArchived: Boolean
	): Unit {
		// Sends ticketIDs and isArchived to the builder in one request; an empty list is passed on
		// as it is, with no check here. The function returns the Unit from body<Unit>(), which
		// discards any 2xx payload.
		val request: HttpRequestBuilder = TicketRemoteUtil.deleteForeverTicketsBuilder(
			ticketIDs, isArchived
		)
		val response: HttpResponse = try {
			HttpStatement(request, client).execute()
		} catch (e: kotlinx.coroutines.CancellationException) {
			throw e
		} catch (e: Exception) {
			throw HttpClient2Exception.TransportException(e.message, e)
		}
		if (response.status.isSuccess()) {
			return response.body<Unit>()
		} else {
			globalErrorHandler.handleGlobalErrorIfAvailable(
				response.request.url.toString(),
				response.status.value,
				response.body<String?>()
			)
			throw HttpClient2Exception.ServerException(response = response)
		}
	}

	/**
	 * Deletes note noteId. Only the status decides the outcome, and the 2xx body is discarded
	 * through body<Unit>().
	 */
	suspend fun deleteNote(noteId: Long): Unit {
		val request: HttpRequestBuilder = TicketRemoteUtil.deleteNoteRequestBuilder(noteId)
		val response: HttpResponse = try {
			HttpStatement(request, client).execute()
		} catch (e: kotlinx.coroutines.CancellationException) {
			throw e
		} catch (e: Exception) {
			throw HttpClient2Exception.TransportException(e.message, e)
		}
		if (response.status.isSuccess()) {
			return response.body<Unit>()
		} else {
			globalErrorHandler.handleGlobalErrorIfAvailable(
				response.request.url.toString(),
				response.status.value,
				response.body<String?>()
			)
			throw HttpClient2Exception.ServerException(response = response)
		}
	}

	/**
	 * Sends ticketIDs to deleteTicketsRequestBuilder in one request; unlike deleteForeverTickets,
	 * no isArchived flag is involved. Success is any 2xx status, and the body is discarded.
	 */
	suspend fun deleteTickets(
		ticketIDs: List<Long>
	): Unit {
		val request: HttpRequestBuilder = TicketRemoteUtil.deleteTicketsRequestBuilder(ticketIDs)
		val response: HttpResponse = try {
			HttpStatement(request, client).execute()
		} catch (e: kotlinx.coroutines.CancellationException) {
			throw e
		} catch (e: Exception) {
			throw HttpClient2Exception.TransportException(e.message, e)
		}
		if (response.status.isSuccess()) {
			return response.body<Unit>()
		} else {
			globalErrorHandler.handleGlobalErrorIfAvailable(
				response.request.url.toString(),
				response.status.value,
				response.body<String?>()
			)
			throw HttpClient2Exception.ServerException(response = response)
		}
	}

    /**
     * Executes the request; any failure while sending it is reported as a transport exception.
     */
    private suspend inline fun HttpRequestBuilder.executeInMigration(): HttpResponse {
        // Every exception other than a cancellation from sending, including network and client
        // errors, becomes a TransportException, so callers tell transport failures apart from the
        // ServerException thrown for non-2xx replies.
        return try {
            // Being private and inline, this body is copied into editNote, editTicketProperties,
            // executeCyraTia and generateResolutionNotes. There, this is the builder each one got
            // from TicketRemoteUtil and client comes from the base class. It performs only the
            // send and leaves the status check to each caller.
            HttpStatement(this, client).execute()
        } catch (e: kotlinx.coroutines.CancellationException) {
            throw e
        } catch (e: Exception) {
            throw HttpClient2Exception.TransportException(e.message, e)
        }
    }

    /**
     * Sends editNoteParam for note noteId. The function has a block body, so the PostResponse
     * decoded in the success branch of the when is evaluated and then dropped, and the call
     * returns Unit.
     */
    suspend fun editNote(noteId: Long, editNoteParam: EditNoteParam) {
        val response = TicketRemoteUtil.editNoteRequestBuilder(noteId, editNoteParam).executeInMigration()
        when {
            response.status.isSuccess() -> {
                response.body<PostResponse>()
            }
            else -> {
                // No type argument is given to body() in this call; the type is inferred from the
                // handler's third parameter.
                globalErrorHandler.handleGlobalErrorIfAvailable(
                    response.request.url.toString(),
                    response.status.value,
                    response.body()
                )
                throw HttpClient2Exception.ServerException(response = response)
            }
        }
    }

    /**
     * Sends editTicketParam and returns the ticket from the reply. The when has no subject, so its
     * first true branch wins: a 2xx reply returns the mapped ticket, and any other status reaches
     * the handler and then ServerException. A null ticket in a 2xx reply raises
     * RequiredDataMissingInApiResponseException.
     */
    @Throws(HttpClient2Exception.ServerException::class)
    suspend fun editTicketProperties(editTicketParam: EditTicketParam): Ticket2 {
        val response = TicketRemoteUtil.editTicketRequestBuilder(editTicketParam).executeInMigration()
        when {
            response.status.isSuccess() -> {
                return response.body<TicketPropertiesResult>().ticket?.toDataModel() ?: throw RequiredDataMissingInApiResponseException
            }
            else -> {
                globalErrorHandler.handleGlobalErrorIfAvailable(
                    response.request.url.toString(),
                    response.status.value,
                    response.body()
                )
                throw HttpClient2Exception.ServerException(response = response)
            }
        }
    }

    /**
     * Sends the request built from ticketId and scenarioId. A 2xx reply is discarded through
     * body<Unit>() and the call returns Unit; any other status goes to the handler and then
     * ServerException.
     */
    suspend fun executeCyraTia(ticketId: Long, scenarioId: Long) {
        val response = TicketRemoteUtil.getExecuteCyraTiaRequestBuilder(ticketId, scenarioId).executeInMigration()
        when {
            response.status.isSuccess() -> {
                response.body<Unit>()
            }
            else -> {
                globalErrorHandler.handleGlobalErrorIfAvailable(
                    response.request.url.toString(),
                    response.status.value,
                    response.body()
                )
                throw HttpClient2Exception.ServerException(response = response)
            }
        }
    }

    /**
     * The run expression body gives this function the inferred type of the success branch, which
     * is the result of toDataModel on the decoded model. The else branch ends in throw and so has
     * type Nothing, which adds nothing to that type; changing the mapper changes this public
     * return type. regenerate only reaches the request builder.
     */
    suspend fun generateResolutionNotes(ticketId: Long, regenerate: Boolean) = run {
        val response = TicketRemoteUtil.generateResolutionNotesRequestBuilder(ticketId, regenerate).executeInMigration()
        when {
            response.status.isSuccess() -> {
                response.body<GenerateFreddyTextApiModel>().toDataModel()
            }
            else -> {
                globalErrorHandler.handleGlobalErrorIfAvailable(
                    response.request.url.toString(),
                    response.status.value,
                    response.body()
                )
                throw HttpClient2Exception.ServerException(response = response)
            }
        }
    }

    // Remote calls that fetch ticket summaries, child related tickets and conversations,
    // and turn their responses into data models or server errors. A request that fails
    // to execute is reported as a transport error.
    suspend fun generateTicketSummary(
        ticketId: Long,
        regenerate: Boolean,
        detailed: Boolean
    ) = run {
        // ticketId, regenerate and detailed only shape the request. The success branch uses the
        // same API model and toDataModel as generateResolutionNotes, so both functions return the
        // same inferred type.
        val request = TicketRemoteUtil.generateTicketSummaryRequestBuilder(
            ticketId,
            regenerate,
            detailed
        )

        val apiResponse = try {
            HttpStatement(request, client).execute()
        } catch (e: kotlinx.coroutines.CancellationException) {
            throw e
        } catch (e: Exception) {
            // Any exception other than a cancellation while sending or receiving becomes a
            // transport error, kept apart from the server errors thrown for non-2xx statuses below.
            throw HttpClient2Exception.TransportException(e.message, e)
        }

        if (apiResponse.status.isSuccess()) {
            apiResponse.body<GenerateFreddyTextApiModel>().toDataModel()
        } else {
            globalErrorHandler.handleGlobalErrorIfAvailable(
                apiResponse.request.url.toString(),
                apiResponse.status.value,
                apiResponse.body<String>()
            )
            throw HttpClient2Exception.ServerException(response = apiResponse)
        }
    }

    /**
     * Loads one page of child tickets of ticketId for childTicketType; page is passed to the
     * builder without a bounds check. A null childTickets list becomes empty through orEmpty, and
     * mapNotNull drops entries whose mapping is null. For example, three entries with one mapping
     * to null yield two tickets.
     */
    suspend fun getChildRelatedTickets(
        ticketId: Long,
        page: Int,
        childTicketType: ChildTicketType
    ): List<Ticket2> {
        val request = TicketRemoteUtil.getChildRelatedTickets(ticketId, page, childTicketType)

        val apiResponse = try {
            HttpStatement(request, client).execute()
        } catch (e: kotlinx.coroutines.CancellationException) {
            throw e
        } catch (e: Exception) {
            throw HttpClient2Exception.TransportException(e.message, e)
        }

        if (apiResponse.status.isSuccess()) {
            return apiResponse.body<ChildRelatedTicketsApiModel>().childTickets.orEmpty().mapNotNull { it.toDataModel() }
        } else {
            globalErrorHandler.handleGlobalErrorIfAvailable(
                apiResponse.request.url.toString(),
                apiResponse.status.value,
                apiResponse.body<String>()
            )
            throw HttpClient2Exception.ServerException(response = apiResponse)
        }
    }

    /**
     * conversationIndex, which may be null, and limit are forwarded to the builder unchanged. The
     * function's type is inferred from ConversationListApiModel.toDataModel().
     */
    suspend fun getConversationList(
        ticketId: Long,
        conversationIndex: Int?,
        limit: Int
    ) = run {
        val request = TicketRemoteUtil.getConversationListRequestBuilder(ticketId, conversationIndex, limit)

        val apiResponse = try {
            HttpStatement(request, client).execute()
        } catch (e: kotlinx.coroutines.CancellationException) {
            throw e
        } catch (e: Exception) {
            throw HttpClient2Exception.TransportException(e.message, e)
        }

        if (apiResponse.status.isSuccess()) {
            apiResponse.body<ConversationListApiModel>().toDataModel()
        } else {
            globalErrorHandler.handleGlobalErrorIfAvailable(
                apiResponse.request.url.toString(),
                apiResponse.status.value,
                apiResponse.body<String>()
            )
            throw HttpClient2Exception.ServerException(response = apiResponse)
        }
    }

    /**
     * offset may be null and is forwarded unchanged. The 2xx body is a top-level JSON array,
     * decoded straight into a list and mapped one to one with map, so an empty array gives an
     * empty list and no entry is dropped.
     */
    suspend fun getConversationListRequester(ticketId: Long, offset: Int?) = run {
        val request = TicketRemoteUtil.getConversationListRequesterRequestBuilder(ticketId, offset)

        val apiResponse = try {
            HttpStatement(request, client).execute()
        } catch (e: kotlinx.coroutines.CancellationException) {
            throw e
        } catch (e: Exception) {
            throw HttpClient2Exception.TransportException(e.message, e)
        }

        if (apiResponse.status.isSuccess()) {
            apiResponse.body<List<ConversationRequesterApiModel>>().map { it.toDataModel() }
        } else {
            globalErrorHandler.handleGlobalErrorIfAvailable(
                apiResponse.request.url.toString(),
                apiResponse.status.value,
                apiResponse.body<String>()
            )
            throw HttpClient2Exception.ServerException(response = apiResponse)
        }
    }

    /**
     * Returns the email configs for workspaceId, which may be null. An absent emailConfigs field
     * and an empty array both come back as an empty list, so an empty result is not an error.
     */
    suspend fun getEmailConfigs(workspaceId: Long?): List<EmailConfig> {
        val requestBuilder = TicketRemoteUtil.getEmailConfigsRequestBuilder(workspaceId)
        val response = try {
            HttpStatement(requestBuilder, client).execute()
        } catch (e: kotlinx.coroutines.CancellationException) {
            throw e
        } catch (e: Exception) {
            throw HttpClient2Exception.TransportException(e.message, e)
        }
        if (response.status.isSuccess()) {
            return response.body<EmailConfigApiResponse>().emailConfigs?.map { config -> config.toDataModel() }
                ?: emptyList()
        }
        // Give the global error handler a chance to react before failing
        globalErrorHandler.handleGlobalErrorIfAvailable(
            response.request.url.toString(),
            response.status.value,
            response.body<String?>(),
        )
        throw HttpClient2Exception.ServerException(response = response)
    }

    /**
     * The mapping result is returned directly, with no RequiredDataMissingInApiResponseException
     * check, so the caller gets whatever toDataModel yields for the decoded reply.
     */
    suspend fun getForwardTemplate(ticketId: Long): ForwardTemplateResponse? {
        val requestBuilder = TicketRemoteUtil.getForwardTemplateRequestBuilder(ticketId)
        val response = try {
            HttpStatement(requestBuilder, client).execute()
        } catch (e: kotlinx.coroutines.CancellationException) {
            throw e
        } catch (e: Exception) {
            throw HttpClient2Exception.TransportException(e.message, e)
        }
        if (response.status.isSuccess()) {
            return response.body<ForwardTemplateAPIResponse>().toDataModel()
        }
        // Give the global error handler a chance to react before failing
        globalErrorHandler.handleGlobalErrorIfAvailable(
            response.request.url.toString(),
            response.status.value,
            response.body<String?>(),
        )
        throw HttpClient2Exception.ServerException(response = response)
    }

    /**
     * Fetches ticket parentId. Unlike getForwardTemplate, a 2xx reply without parentTicket raises
     * RequiredDataMissingInApiResponseException, so this function never returns null.
     */
    suspend fun getParentRelatedTicket(parentId: Long): Ticket2 {
        val requestBuilder = TicketRemoteUtil.getParentRelatedTicket(parentId)
        val response = try {
            HttpStatement(requestBuilder, client).execute()
        } catch (e: kotlinx.coroutines.CancellationException) {
            throw e
        } catch (e: Exception) {
            throw HttpClient2Exception.TransportException(e.message, e)
        }
        if (response.status.isSuccess()) {
            return response.body<ParentRelatedTicketApiModel>().parentTicket?.toDataModel()
                ?: throw RequiredDataMissingInApiResponseException
        }
        // Give the global error handler a chance to react before failing
        globalErrorHandler.handleGlobalErrorIfAvailable(
            response.request.url.toString(),
            response.status.value,
            response.body<String?>(),
        )
        throw HttpClient2Exception.ServerException(response = response)
    }

    /**
     * Fetches the forward template for a private note of a ticket.
     *
     * @param ticketId The ID of the ticket to fetch the forward template for
     * @return the forward template mapped to its data model
     * @throws HttpClient2Exception.TransportException if the request could not be executed
     * @throws HttpClient2Exception.ServerException if the server answers with an error status
     */
    suspend fun getPrivateNoteForwardTemplate(ticketId: Long) = run {
        // The inferred return type is that of PrivateNoteForwardTemplateApiResponse.toDataModel(),
        // and its result is returned without a null check.
        val request =
            TicketRemoteUtil.getPrivateNoteForwardTemplateRequestBuilder(ticketId)
        // Only the execute call is wrapped, so any exception other than a cancellation raised while
        // sending or receiving is rethrown as TransportException with the original as its cause. A
        // non-2xx status is handled below, not here.
        val response = try {
            HttpStatement(request, client).execute()
        } catch (e: kotlinx.coroutines.CancellationException) {
            throw e
        } catch (e: Exception) {
            throw HttpClient2Exception.TransportException(e.message, e)
        }

        if (response.status.isSuccess()) {
            response.body<PrivateNoteForwardTemplateApiResponse>().toDataModel()
        } else {
            // Gives the global handler a chance to react before failing
            globalErrorHandler.handleGlobalErrorIfAvailable(
                response.request.url.toString(),
                response.status.value,
                response.body<String?>()
            )
            throw HttpClient2Exception.ServerException(response = response)
        }
    }

    /**
     * Fetches the reply template for a private note of a ticket.
     *
     * @param ticketId The ID of the ticket to fetch the reply template for
     * @return the reply template mapped to its data model
     * @throws HttpClient2Exception.TransportException if the request could not be executed
     * @throws HttpClient2Exception.ServerException if the server answers with an error status
     */
    suspend fun getPrivateNoteReplyTemplate(ticketId: Long) = run {
        // Returns whatever PrivateNoteReplyTemplateApiResponse.toDataModel() produces. That mapper
        // fixes the inferred return type, so changing it changes this signature.
        val request =
            TicketRemoteUtil.getPrivateNoteReplyTemplateRequestBuilder(ticketId)
        val response = try {
            HttpStatement(request, client).execute()
        } catch (e: kotlinx.coroutines.CancellationException) {
            throw e
        } catch (e: Exception) {
            throw HttpClient2Exception.TransportException(e.message, e)
        }

        if (response.status.isSuccess()) {
            response.body<PrivateNoteReplyTemplateApiResponse>().toDataModel()
        } else {
            // Gives the global handler a chance to react before failing
            globalErrorHandler.handleGlobalErrorIfAvailable(
                response.request.url.toString(),
                response.status.value,
                response.body<String?>()
            )
            throw HttpClient2Exception.ServerException(response = response)
        }
    }

    /**
     * Fetches the forward template for a public note of a ticket.
     *
     * @param ticketId The ID of the ticket to fetch the forward template for
     * @return the forward template mapped to its data model
     * @throws HttpClient2Exception.TransportException if the request could not be executed
     * @throws HttpClient2Exception.ServerException if the server answers with an error status
     */
    suspend fun getPublicNoteForwardTemplate(ticketId: Long) = run {
        // ticketId is the only input, and the result type follows
        // PublicNoteForwardTemplateApiResponse.toDataModel().
        val request =
            TicketRemoteUtil.getPublicNoteForwardTemplateRequestBuilder(ticketId)
        val response = try {
            HttpStatement(request, client).execute()
        } catch (e: kotlinx.coroutines.CancellationException) {
            throw e
        } catch (e: Exception) {
            throw HttpClient2Exception.TransportException(e.message, e)
        }

        if (response.status.isSuccess()) {
            response.body<PublicNoteForwardTemplateApiResponse>().toDataModel()
        } else {
            // Gives the global handler a chance to react before failing
            globalErrorHandler.handleGlobalErrorIfAvailable(
                response.request.url.toString(),
                response.status.value,
                response.body<String?>()
            )
            throw HttpClient2Exception.ServerException(response = response)
        }
    }

    /**
     * Fetches the reply template for a ticket.
     *
     * @param ticketId The ID of the ticket to fetch the reply template for
     * @return the reply template mapped to its data model
     * @throws HttpClient2Exception.TransportException if the request could not be executed
     * @throws HttpClient2Exception.ServerException if the server answers with an error status
     */
    suspend fun getReplyTemplate(ticketId: Long) = run {
        // The success body is decoded as ReplyTemplateApiResponse outside the try, so a decoding
        // error reaches the caller as it is rather than as a TransportException.
        val request =
            TicketRemoteUtil.getReplyTemplateRequestBuilder(ticketId)
        val response = try {
            HttpStatement(request, client).execute()
        } catch (e: kotlinx.coroutines.CancellationException) {
            throw e
        } catch (e: Exception) {
            throw HttpClient2Exception.TransportException(e.message, e)
        }
        if (response.status.isSuccess()) {
            response.body<ReplyTemplateApiResponse>().toDataModel()
        } else {
            // Gives the global handler a chance to react before failing
            globalErrorHandler.handleGlobalErrorIfAvailable(
                response.request.url.toString(),
                response.status.value,
                response.body<String?>()
            )
            throw HttpClient2Exception.ServerException(response = response)
        }
    }

    /**
     * Searches the tickets related to ticketId by searchTerm, which is forwarded unchanged. A null
     * searchResults field gives an empty list, and results whose mapping is null are dropped by
     * mapNotNull.
     */
    suspend fun getSearchRelatedTickets(
        ticketId: Long,
        searchTerm: String
    ): List<Ticket2> {
        val request = TicketRemoteUtil.getSearchRelatedTickets(
            ticketId,
            searchTerm
        )
        val response = try {
            HttpStatement(request, client).execute()
        } catch (e: kotlinx.coroutines.CancellationException) {
            throw e
        } catch (e: Exception) {
            throw HttpClient2Exception.TransportException(e.message, e)
        }
        return if (response.status.isSuccess()) {
            val searchRelatedTicketsResponseApiModel = response.body<SearchRelatedTicketsApiModel>()
            searchRelatedTicketsResponseApiModel.searchResults?.mapNotNull { it.toDataModel() } ?: emptyList()
        } else {
            val requestUrl = response.request.url.toString()
            val errorCode = response.status.value
            val errorBody = response.body<String?>()
            globalErrorHandler.handleGlobalErrorIfAvailable(requestUrl, errorCode, errorBody)
            throw HttpClient2Exception.ServerException(response = response)
        }
    }

    /**
     * Loads ticketId for an agent, with withAttachments forwarded to the builder. Besides the
     * typed decode, the raw body is parsed with json to set acknowledgedBy from whether the key
     * exists, whatever its value.
     */
    suspend fun getTicketDetailsForAgent(
        ticketId: Long,
        withAttachments: Boolean
    ): TicketDetailsAgent {
        val request = TicketRemoteUtil.getTicketDetailForAgent(
            ticketId,
            withAttachments,
        )
        val response = try {
            HttpStatement(request, client).execute()
        } catch (e: kotlinx.coroutines.CancellationException) {
            throw e
        } catch (e: Exception) {
            throw HttpClient2Exception.TransportException(e.message, e)
        }

        return if (response.status.isSuccess()) {
            // The raw JSON tells whether the "acknowledged_by_id" key is present at all
            val jsonObject = json.parseToJsonElement(response.body<String>()).jsonObject
            // A missing ticket key gives null here. A ticket key holding JSON null or any other
            // non-object value makes .jsonObject throw.
            val ticketJsonObject = jsonObject["ticket"]?.jsonObject
            // Only the key's presence counts. {"ticket":{"acknowledged_by_id":null}} and
            // {"ticket":{"acknowledged_by_id":7}} both find the key and so give true, while a
            // ticket object without the key gives false.
            val acknowledgedById = ticketJsonObject?.keys?.firstOrNull { it == "acknowledged_by_id" }
            // The same response body is read a second time, now decoded into the typed model.
            val responseBody = response.body<TicketDetailAgentApiModel>()
            // copy keeps every other field from the mapping and sets only acknowledgedBy. A null
            // ticket or a null mapping result raises RequiredDataMissingInApiResponseException.
            val ticket = responseBody.ticket?.toDataModel()?.copy(
                acknowledgedBy = acknowledgedById != null,
            ) ?: throw RequiredDataMissingInApiResponseException
            ticket
        } else {
            val requestUrl = response.request.url.toString()
            val errorCode = response.status.value
            val errorBody = response.body<String?>()
            globalErrorHandler.handleGlobalErrorIfAvailable(requestUrl, errorCode, errorBody)
            throw HttpClient2Exception.ServerException(response = response)
        }
    }

    /**
     * Fetches the details of filterId. toDataModel is called on the whole reply and can yield
     * null, which becomes RequiredDataMissingInApiResponseException instead of a null return.
     */
    suspend fun getTicketFiltersDetailsForAgent(
        filterId: String
    ): TicketFilterDetailResponse {
        val request = TicketRemoteUtil.getTicketFiltersDetails(
            filterId
        )
        val response = try {
            HttpStatement(request, client).execute()
        } catch (e: kotlinx.coroutines.CancellationException) {
            throw e
        } catch (e: Exception) {
            throw HttpClient2Exception.TransportException(e.message, e)
        }
        return if (response.status.isSuccess()) {
            val responseBody = response.body<TicketFilterDetailApiModel>()
            responseBody.toDataModel() ?: throw RequiredDataMissingInApiResponseException
        } else {
            val requestUrl = response.request.url.toString()
            val errorCode = response.status.value
            val errorBody = response.body<String?>()
            globalErrorHandler.handleGlobalErrorIfAvailable(requestUrl, errorCode, errorBody)
            throw HttpClient2Exception.ServerException(response = response)
        }
    }

    /**
     * Each call sends one request, decodes the body on 2xx, and otherwise throws ServerException.
     */
    //region ticket remote data source functions

    suspend fun getTicketFiltersForAgent() = run {
        // Takes no arguments, so the builder alone defines the request. The decoded
        // TicketFilterApiResponse is mapped by the ticket library's toDataModel, whose result type
        // becomes this function's inferred return type.
        val request = TicketRemoteUtil.getTicketFiltersForAgentRequestBuilder()
        // Any failure while sending the request is reported as a transport error
        val response: HttpResponse = try {
            HttpStatement(request, client).execute()
        } catch (e: kotlinx.coroutines.CancellationException) {
            throw e
        } catch (e: Exception) {
            throw HttpClient2Exception.TransportException(e.message, e)
        }

        if (response.status.isSuccess()) {
            val ticketFilterApiResponse = response.body<TicketFilterApiResponse>()
            ticketFilterApiResponse.toDataModel()
        } else {
            globalErrorHandler.handleGlobalErrorIfAvailable(
                response.request.url.toString(),
                response.status.value,
                response.body<String?>(),
            )
            throw HttpClient2Exception.ServerException(response = response)
        }
    }

    suspend fun getTicketFormFields(workspaceId: Long?, language: String) = run {
        // workspaceId and language go to the builder by name. The result is whatever the injected
        // mapper returns for the decoded field list, so this function's type follows
        // TicketFormFieldsAgentApiModelMapper.
        val request = TicketRemoteUtil.getTicketFormFields(
            workspaceId = workspaceId,
            language = language
        )
        // Any failure while sending the request is reported as a transport error
        val response: HttpResponse = try {
            HttpStatement(request, client).execute()
        } catch (e: kotlinx.coroutines.CancellationException) {
            throw e
        } catch (e: Exception) {
            throw HttpClient2Exception.TransportException(e.message, e)
        }

        if (response.status.isSuccess()) {
            val model = response.body<TicketFormFieldListAgentApiModel>()
            // workspaceId is handed to the mapper with the parsed fields, and may be null.
            ticketFormFieldsAgentApiModelMapper(TicketFormFieldsAgentApiModelMapper.Input(model, workspaceId))
        } else {
            globalErrorHandler.handleGlobalErrorIfAvailable(
                response.request.url.toString(),
                response.status.value,
                response.body<String?>(),
            )
            throw HttpClient2Exception.ServerException(response = response)
        }
    }

    /**
     * Fetches one page of tickets for filterId, ordered by orderBy and orderType; queryHash may be
     * null. A missing tickets array becomes an empty list, and every entry is mapped with map, so
     * none is dropped, unlike the mapNotNull used in the search methods.
     */
    suspend fun getTicketListForAgent(
        filterId: String,
        orderBy: TicketSortOrderBy,
        orderType: TicketSortOrderType,
        queryHash: String?,
        page: Int
    ) = run {
        val request = TicketRemoteUtil.getTicketListForAgentRequestBuilder(
            filterId = filterId,
            orderBy = orderBy,
            orderType = orderType,
            queryHash = queryHash,
            page = page
        )
        // Any failure while sending the request is reported as a transport error; a cancelled
        // request (a newer first page replaced it) stays a cancellation
        val response: HttpResponse = try {
            HttpStatement(request, client).execute()
        } catch (e: kotlinx.coroutines.CancellationException) {
            throw e
        } catch (e: Exception) {
            throw HttpClient2Exception.TransportException(e.message, e)
        }

        if (response.status.isSuccess()) {
            val ticketListApiModel = response.body<TicketListApiModel>()
            ticketListApiModel.tickets?.map { it.toDataModel() }.orEmpty()
        } else {
            globalErrorHandler.handleGlobalErrorIfAvailable(
                response.request.url.toString(),
                response.status.value,
                response.body<String?>(),
            )
            throw HttpClient2Exception.ServerException(response = response)
        }
    }

    //endregion

    suspend fun getTicketScenarioAutomations() = run {
        // scenarioAutomations is read with no null check, so the API model declares it non-null.
        // An empty array yields an empty list, and each entry maps one to one.
        val request = TicketRemoteUtil.getScenarioAutomationsRequestBuilder()
        // Failures while sending the request are reported as transport errors.
        val response = try {
            HttpStatement(request, client).execute()
        } catch (e: kotlinx.coroutines.CancellationException) {
            throw e
        } catch (e: Exception) {
            throw HttpClient2Exception.TransportException(e.message, e)
        }
        if (response.status.isSuccess()) {
            val responseBody = response.body<ScenarioAutomationsAPIResponse>()
            responseBody.scenarioAutomations.map { it.toDataModel() }
        } else {
            globalErrorHandler.handleGlobalErrorIfAvailable(
                response.request.url.toString(),
                response.status.value,
                response.body<String?>()
            )
            throw HttpClient2Exception.ServerException(response = response)
        }
    }

    /**
     * Fetches the solutions for ticketId; searchKey may be null and is forwarded unchanged. The
     * 2xx body is a top-level JSON array mapped one to one, so the list size equals the array
     * size.
     */
    suspend fun getTicketSolutions(ticketId: Long, searchKey: String?) = run {
        val request = TicketRemoteUtil.getTicketSolutionsRequestBuilder(ticketId, searchKey)
        val response = try {
            HttpStatement(request, client).execute()
        } catch (e: kotlinx.coroutines.CancellationException) {
            throw e
        } catch (e: Exception) {
            // Any exception other than a cancellation from execute becomes a TransportException
            // that keeps its message and original cause.
            throw HttpClient2Exception.TransportException(e.message, e)
        }

        if (response.status.isSuccess()) {
            response.body<List<TicketSolutionApiModel>>()
                .map { it.toDataModel() }
        } else {
            globalErrorHandler.handleGlobalErrorIfAvailable(
                response.request.url.toString(),
                response.status.value,
                response.body<String?>()
            )
            throw HttpClient2Exception.ServerException(response = response)
        }
    }

    /**
     * Fetches template ticketTemplateId. A 2xx reply without ticketTemplate, or with one that maps
     * to null, raises RequiredDataMissingInApiResponseException.
     */
    suspend fun getTicketTemplateDetails(ticketTemplateId: Long): TicketTemplateDetails {
        val request = TicketRemoteUtil.getTicketTemplateDetails(ticketTemplateId)
        val response = try {
            HttpStatement(request, client).execute()
        } catch (e: kotlinx.coroutines.CancellationException) {
            throw e
        } catch (e: Exception) {
            throw HttpClient2Exception.TransportException(e.message, e)
        }

        if (response.status.isSuccess()) {
            return response
                .body<TicketTemplateDetailsApiModel>()
                .ticketTemplate?.toDataModel() ?: throw RequiredDataMissingInApiResponseException
        } else {
            globalErrorHandler.handleGlobalErrorIfAvailable(
                response.request.url.toString(),
                response.status.value,
                response.body<String?>()
            )
            throw HttpClient2Exception.ServerException(response = response)
        }
    }

    /**
     * run only groups the try and yields the response. Of the imported toDataModel overloads, the
     * one matching the element type is used and must produce FormTemplate. A null ticketTemplates
     * field becomes an empty list, and entries mapping to null are dropped.
     */
    suspend fun getTicketTemplates(): List<FormTemplate> {
        val builder = TicketRemoteUtil.getTicketTemplatesRequestBuilder()
        val response = run {
            try {
                HttpStatement(builder, client).execute()
            } catch (e: kotlinx.coroutines.CancellationException) {
                throw e
            } catch (e: Exception) {
                throw HttpClient2Exception.TransportException(e.message, e)
            }
        }
        if (response.status.isSuccess()) {
            val result = response.body<TicketTemplateApiResponse>()
            val ticketTemplates = result.ticketTemplates
            return ticketTemplates?.mapNotNull { it.toDataModel() } ?: emptyList()
        } else {
            globalErrorHandler.handleGlobalErrorIfAvailable(
                response.request.url.toString(),
                response.status.value,
                response.body<String?>()
            )
            throw HttpClient2Exception.ServerException(response = response)
        }
    }

    /**
     * Returns the watcher ids of ticketId exactly as decoded, keeping their order and any
     * duplicates. A null watcherIds field becomes an empty list.
     */
    suspend fun getWatcherIds(ticketId: Long): List<Long> {
        val builder = TicketRemoteUtil.getWatcherIdsRequestBuilder(ticketId)
        val response = run {
            try {
                HttpStatement(builder, client).execute()
            } catch (e: kotlinx.coroutines.CancellationException) {
                throw e
            } catch (e: Exception) {
                throw HttpClient2Exception.TransportException(e.message, e)
            }
        }
        if (response.status.isSuccess()) {
            val result = response.body<WatcherIdsApiModel>()
            return result.watcherIds ?: emptyList()
        } else {
            globalErrorHandler.handleGlobalErrorIfAvailable(
                response.request.url.toString(),
                response.status.value,
                response.body<String?>()
            )
            throw HttpClient2Exception.ServerException(response = response)
        }
    }

    /**
     * Moves ticketIds to workspaceId; groupId and responderId may be null and are forwarded
     * unchanged. The if is used as a statement, so after a 2xx reply the body is discarded and the
     * function returns Unit.
     */
    @Throws(HttpClient2Exception.ServerException::class)
    suspend fun moveTicketWorkspace(
        ticketIds: List<Long>,
        workspaceId: Long,
        groupId: Long?,
        responderId: Long?
    ) {
        val builder =
            TicketRemoteUtil.moveTicketWorkspaceRequestBuilder(
                ticketIds,
                workspaceId,
                groupId,
                responderId
            )
        val response = run {
            try {
                HttpStatement(builder, client).execute()
            } catch (e: kotlinx.coroutines.CancellationException) {
                throw e
            } catch (e: Exception) {
                throw HttpClient2Exception.TransportException(e.message, e)
            }
        }
        if (response.status.isSuccess()) {
            response.body<Unit>()
        } else {
            globalErrorHandler.handleGlobalErrorIfAvailable(
                response.request.url.toString(),
                response.status.value,
                response.body<String?>()
            )
            throw HttpClient2Exception.ServerException(response = response)
        }
    }

    /**
     * Sends ticketIds to pickUpTicketsRequestBuilder in one request. The nested run blocks only
     * evaluate to the executed response. Worked cases: 200 returns with the body unread, 207
     * throws ServerException without calling the global handler, and 500 calls the handler and
     * then throws.
     */
    @Throws(HttpClient2Exception.ServerException::class)
    suspend fun pickUpTickets(ticketIds: List<Long>) {
        val result = run {
            val requestBuilder = TicketRemoteUtil.pickUpTicketsRequestBuilder(ticketIds)
            run {
                try {
                    HttpStatement(requestBuilder, client).execute()
                } catch (e: kotlinx.coroutines.CancellationException) {
                    throw e
                } catch (e: Exception) {
                    throw HttpClient2Exception.TransportException(e.message, e)
                }
            }
        }
        if (result.status.isSuccess()) {
            // This success status still means the pick-up did not go through
            if (result.status == HttpStatusCode.MultiStatus) {
                throw HttpClient2Exception.ServerException(response = result)
            }
        } else {
            globalErrorHandler.handleGlobalErrorIfAvailable(
                result.request.url.toString(),
                result.status.value,
                result.body<String?>()
            )
            throw HttpClient2Exception.ServerException(response = result)
        }
    }

    /**
     * Sends param under id. The local's declared type, PostResponse, chooses the decoder for the
     * 2xx body, and the function then returns Unit; a body that fails to decode throws from
     * outside the try.
     */
    suspend fun postForward(id: Long, param: PostForwardParam) {
        val request = TicketRemoteUtil.postForwardRequestBuilder(id, param)
        val httpResponse: HttpResponse = try {
            HttpStatement(request, client).execute()
        } catch (e: kotlinx.coroutines.CancellationException) {
            throw e
        } catch (e: Exception) {
            throw HttpClient2Exception.TransportException(e.message, e)
        }
        if (httpResponse.status.isSuccess()) {
            val response: PostResponse = httpResponse.body()
            return
        }
        // Lets the global error handler react before the call fails
        globalErrorHandler.handleGlobalErrorIfAvailable(
            httpResponse.request.url.toString(),
            httpResponse.status.value,
            httpResponse.body<String?>()
        )
        throw HttpClient2Exception.ServerException(response = httpResponse)
    }

    /**
     * Posts the reply param for id. A 2xx body is decoded into PostResponse, chosen by the local's
     * declared type, before the function returns Unit; any other status goes to the handler and
     * then ServerException.
     */
    suspend fun postReply(id: Long, param: PostReplyParam) {
        val request = TicketRemoteUtil.postReplyRequestBuilder(id, param)
        val httpResponse: HttpResponse = try {
            HttpStatement(request, client).execute()
        } catch (e: kotlinx.coroutines.CancellationException) {
            throw e
        } catch (e: Exception) {
            throw HttpClient2Exception.TransportException(e.message, e)
        }
        if (httpResponse.status.isSuccess()) {
            val response: PostResponse = httpResponse.body()
            return
        }
        // Lets the global error handler react before the call fails
        globalErrorHandler.handleGlobalErrorIfAvailable(
            httpResponse.request.url.toString(),
            httpResponse.status.value,
            httpResponse.body<String?>()
        )
        throw HttpClient2Exception.ServerException(response = httpResponse)
    }

    /**
     * Built by postSupportReplyRequestBuilder from PostSupportReplyParam. Success still requires
     * the 2xx body to decode as PostResponse.
     */
    suspend fun postSupportReply(id: Long, param: PostSupportReplyParam) {
        val request = TicketRemoteUtil.postSupportReplyRequestBuilder(id, param)
        val httpResponse: HttpResponse = try {
            HttpStatement(request, client).execute()
        } catch (e: kotlinx.coroutines.CancellationException) {
            throw e
        } catch (e: Exception) {
            throw HttpClient2Exception.TransportException(e.message, e)
        }
        if (httpResponse.status.isSuccess()) {
            val response: PostResponse = httpResponse.body()
            return
        }
        // Lets the global error handler react before the call fails
        globalErrorHandler.handleGlobalErrorIfAvailable(
            httpResponse.request.url.toString(),
            httpResponse.status.value,
            httpResponse.body<String?>()
        )
        throw HttpClient2Exception.ServerException(response = httpResponse)
    }

    /**
     * Sends action for id. Declaring the local as Unit makes body() discard the 2xx payload, so
     * only the status matters.
     */
    suspend fun quickAction(id: Long, action: QuickAction) {
        val request = TicketRemoteUtil.quickActionRequestBuilder(id, action)
        val httpResponse: HttpResponse = try {
            HttpStatement(request, client).execute()
        } catch (e: kotlinx.coroutines.CancellationException) {
            throw e
        } catch (e: Exception) {
            throw HttpClient2Exception.TransportException(e.message, e)
        }
        if (httpResponse.status.isSuccess()) {
            val response: Unit = httpResponse.body()
            return
        }
        // Lets the global error handler react before the call fails
        globalErrorHandler.handleGlobalErrorIfAvailable(
            httpResponse.request.url.toString(),
            httpResponse.status.value,
            httpResponse.body<String?>()
        )
        throw HttpClient2Exception.ServerException(response = httpResponse)
    }

    /**
     * Sends parentTicketId and childTicketId to removeChildTicketRequestBuilder; both ids only
     * reach the builder. A 2xx body is discarded, and the function returns Unit.
     */
    suspend fun removeChildTicket(parentTicketId: Long, childTicketId: Long) {
        val requestBuilder = TicketRemoteUtil.removeChildTicketRequestBuilder(
            parentTicketId,
            childTicketId
        )
        // Failures while sending the request are reported as transport errors
        val response = try {
            HttpStatement(requestBuilder, client).execute()
        } catch (e: kotlinx.coroutines.CancellationException) {
            throw e
        } catch (e: Exception) {
            throw HttpClient2Exception.TransportException(e.message, e)
        }
        if (response.status.isSuccess()) {
            return response.body<Unit>()
        } else {
            globalErrorHandler.handleGlobalErrorIfAvailable(
                response.request.url.toString(),
                response.status.value,
                response.body<String>()
            )
            throw HttpClient2Exception.ServerException(response = response)
        }
    }

    /**
     * Restores ticketIds with one request. The outcome depends only on the status, because the 2xx
     * body is discarded through body<Unit>().
     */
    suspend fun restoreTickets(ticketIds: List<Long>) {
        val requestBuilder = TicketRemoteUtil.restoreTicketsRequestBuilder(ticketIds)
        // Failures while sending the request are reported as transport errors
        val response = try {
            HttpStatement(requestBuilder, client).execute()
        } catch (e: kotlinx.coroutines.CancellationException) {
            throw e
        } catch (e: Exception) {
            throw HttpClient2Exception.TransportException(e.message, e)
        }
        if (response.status.isSuccess()) {
            return response.body<Unit>()
        } else {
            globalErrorHandler.handleGlobalErrorIfAvailable(
                response.request.url.toString(),
                response.status.value,
                response.body<String>()
            )
            throw HttpClient2Exception.ServerException(response = response)
        }
    }

    /**
     * Sends summary for ticketId. The text is passed to the builder unchanged, with no length or
     * emptiness check here, and the 2xx body is discarded.
     */
    suspend fun saveTicketSummary(ticketId: Long, summary: String) {
        val requestBuilder = TicketRemoteUtil.saveTicketSummaryRequestBuilder(
            ticketId,
            summary
        )
        // Failures while sending the request are reported as transport errors
        val response = try {
            HttpStatement(requestBuilder, client).execute()
        } catch (e: kotlinx.coroutines.CancellationException) {
            throw e
        } catch (e: Exception) {
            throw HttpClient2Exception.TransportException(e.message, e)
        }
        if (response.status.isSuccess()) {
            return response.body<Unit>()
        } else {
            globalErrorHandler.handleGlobalErrorIfAvailable(
                response.request.url.toString(),
                response.status.value,
                response.body<String>()
            )
            throw HttpClient2Exception.ServerException(response = response)
        }
    }

    /**
     * Searches merge candidates for query within filter. A null results field gives an empty list,
     * and results whose mapping is null are dropped by mapNotNull.
     */
    suspend fun searchTicketsForMerge(
        filter: SearchTicketsForMergeFilter,
        query: String,
    ): List<TicketMerge2> {
        val requestBuilder = TicketRemoteUtil.searchTicketsForMergeRequestBuilder(
            filter,
            query
        )
        // Failures while sending the request are reported as transport errors
        val response = try {
            HttpStatement(requestBuilder, client).execute()
        } catch (e: kotlinx.coroutines.CancellationException) {
            throw e
        } catch (e: Exception) {
            throw HttpClient2Exception.TransportException(e.message, e)
        }
        if (response.status.isSuccess()) {
            return response.body<SearchMergeTicketApiResponse>().results
                ?.mapNotNull { it.toDataModel() }
                ?: emptyList()
        } else {
            globalErrorHandler.handleGlobalErrorIfAvailable(
                response.request.url.toString(),
                response.status.value,
                response.body<String>()
            )
            throw HttpClient2Exception.ServerException(response = response)
        }
    }

    /**
     * Sends notes for ticketId. It uses client.request(builder) instead of HttpStatement and wraps
     * that call with the same cancellation and transport rules as the other methods.
     */
    suspend fun setResolutionNotes(ticketId: Long, notes: String): Unit {
        val builder = TicketRemoteUtil.setResolutionNotesRequestBuilder(ticketId, notes)
        val response = try {
            // client.request executes the builder on the same shared client, so only the entry
            // point differs from the HttpStatement calls elsewhere.
            client.request(builder)
        } catch (e: kotlinx.coroutines.CancellationException) {
            throw e
        } catch (e: Exception) {
            // Any exception other than a cancellation thrown while sending is rethrown with the
            // original as its cause, so callers only have to handle the two HttpClient2Exception
            // kinds.
            throw HttpClient2Exception.TransportException(e.message, e)
        }
        if (response.status.isSuccess()) {
            return response.body<Unit>()
        }
        // Let the global handler react to the failed call before reporting it
        globalErrorHandler.handleGlobalErrorIfAvailable(
            response.request.url.toString(),
            response.status.value,
            response.body<String>()
        )
        throw HttpClient2Exception.ServerException(response = response)
    }

    /**
     * Sends ticketIds to spamTicketsRequestBuilder through client.request. A 2xx body is
     * discarded, and any other status goes to the handler and then ServerException.
     */
    suspend fun spamTickets(ticketIds: List<Long>): Unit {
        val builder = TicketRemoteUtil.spamTicketsRequestBuilder(ticketIds)
        val response = try {
            client.request(builder)
        } catch (e: kotlinx.coroutines.CancellationException) {
            throw e
        } catch (e: Exception) {
            throw HttpClient2Exception.TransportException(e.message, e)
        }
        if (response.status.isSuccess()) {
            return response.body<Unit>()
        }
        globalErrorHandler.handleGlobalErrorIfAvailable(
            response.request.url.toString(),
            response.status.value,
            response.body<String>()
        )
        throw HttpClient2Exception.ServerException(response = response)
    }

    /**
     * Uses the same send and error handling as spamTickets; the two differ only in their request
     * builder.
     */
    suspend fun unSpamTickets(ticketIds: List<Long>): Unit {
        val builder = TicketRemoteUtil.unSpamTicketsRequestBuilder(ticketIds)
        val response = try {
            client.request(builder)
        } catch (e: kotlinx.coroutines.CancellationException) {
            throw e
        } catch (e: Exception) {
            throw HttpClient2Exception.TransportException(e.message, e)
        }
        if (response.status.isSuccess()) {
            return response.body<Unit>()
        }
        globalErrorHandler.handleGlobalErrorIfAvailable(
            response.request.url.toString(),
            response.status.value,
            response.body<String>()
        )
        throw HttpClient2Exception.ServerException(response = response)
    }

    /**
     * Removes watcherId from ticketId through unWatchTicketRequestBuilder. The 2xx body is
     * discarded, and the function returns Unit.
     */
    suspend fun unWatchTicket(ticketId: Long, watcherId: Long): Unit {
        val builder = TicketRemoteUtil.unWatchTicketRequestBuilder(ticketId, watcherId)
        val response = try {
            client.request(builder)
        } catch (e: kotlinx.coroutines.CancellationException) {
            throw e
        } catch (e: Exception) {
            throw HttpClient2Exception.TransportException(e.message, e)
        }
        if (response.status.isSuccess()) {
            return response.body<Unit>()
        }
        globalErrorHandler.handleGlobalErrorIfAvailable(
            response.request.url.toString(),
            response.status.value,
            response.body<String>()
        )
        throw HttpClient2Exception.ServerException(response = response)
    }

    /**
     * Unarchives ticketId and discards any 2xx body. On failure, the body is read as a non-null
     * String for the handler.
     */
    suspend fun unarchiveTicket(ticketId: Long) {
        val api = TicketRemoteUtil.unarchiveTicketRequestBuilder(ticketId)
        // Failures while sending the request are reported as transport errors
        val response = try {
            HttpStatement(api, client).execute()
        } catch (e: kotlinx.coroutines.CancellationException) {
            throw e
        } catch (e: Exception) {
            throw HttpClient2Exception.TransportException(e.message, e)
        }
        if (response.status.isSuccess()) {
            response.body<Unit>()
        } else {
            globalErrorHandler.handleGlobalErrorIfAvailable(
                response.request.url.toString(),
                response.status.value,
                response.body<String>(),
            )
            throw HttpClient2Exception.ServerException(response = response)
        }
    }

    /**
     * Sends param to validateMergeTicketsRequestBuilder and returns the mapped validation
     * response. A null mapping result raises RequiredDataMissingInApiResponseException, so a 2xx
     * reply always yields a ValidateMergeResponse.
     */
    @Throws(HttpClient2Exception.ServerException::class)
    suspend fun validateMergeTickets(param: ValidateMergeTicketsParam): ValidateMergeResponse {
        val api = TicketRemoteUtil.validateMergeTicketsRequestBuilder(param)
        val response = try {
            HttpStatement(api, client).execute()
        } catch (e: kotlinx.coroutines.CancellationException) {
            throw e
        } catch (e: Exception) {
            throw HttpClient2Exception.TransportException(e.message, e)
        }
        if (response.status.isSuccess()) {
            return response.body<ValidateMergeApiResponse>().toDataModel()
                ?: throw RequiredDataMissingInApiResponseException
        } else {
            globalErrorHandler.handleGlobalErrorIfAvailable(
                response.request.url.toString(),
                response.status.value,
                response.body<String>(),
            )
            throw HttpClient2Exception.ServerException(response = response)
        }
    }

    /**
     * Sends ticketId and userId to watchTicketRequestBuilder. Success is any 2xx status, with the
     * body discarded, and the method returns Unit.
     */
    suspend fun watchTicket(ticketId: Long, userId: Long) {
        val api = TicketRemoteUtil.watchTicketRequestBuilder(ticketId, userId)
        val response = try {
            HttpStatement(api, client).execute()
        } catch (e: kotlinx.coroutines.CancellationException) {
            throw e
        } catch (e: Exception) {
            throw HttpClient2Exception.TransportException(e.message, e)
        }
        if (response.status.isSuccess()) {
            response.body<Unit>()
        } else {
            globalErrorHandler.handleGlobalErrorIfAvailable(
                response.request.url.toString(),
                response.status.value,
                response.body<String>(),
            )
            throw HttpClient2Exception.ServerException(response = response)
        }
    }
}
