/*
 * Wraps each customer-related HTTP call in a suspend function that builds a request with
 * CustomerRemoteUtil, runs it on the client inherited from BaseRemoteDataSource, and turns the
 * reply into data models or an exception. Every method follows the same path. A failure while
 * sending becomes a TransportException, and coroutine cancellation passes through unchanged. A
 * non-2xx status is first reported to the global error handler with the URL, status code and raw
 * body text, then raised as a ServerException. A 2xx body is decoded into the API model named in
 * that method, and the methods share no state of their own.
 */
package talnero.features.customer.data.datasource.remote

import talnero.features.customer.data.datasource.remote.helper.CustomerRemoteUtil
import talnero.features.customer.data.datasource.remote.mapper.toDataModel
import talnero.features.customer.data.datasource.remote.model.CustomerApiModelResponse
import talnero.features.customer.data.datasource.remote.model.ObreNexListApiModel
import talnero.features.customer.data.datasource.remote.model.CustomerListApiModelResponse
import talnero.features.customer.data.datasource.remote.model.GenericActionResponse
import talnero.features.customer.data.model.ObreNex
import talnero.features.customer.data.model.CustomerFilter
import talnero.features.customer.data.model.Customer
import talnero.libraries.common.base.data.datasource.remote.BaseRemoteDataSource
import talnero.libraries.common.base.data.datasource.remote.httpclient.FSHttpGlobalErrorHandler
import talnero.libraries.httpclient2.exception.HttpClient2Exception
import talnero.libraries.ticket.lib.data.datasource.remote.mapper.toDataModel
import talnero.libraries.ticket.lib.data.datasource.remote.model.TicketListApiModel
import talnero.libraries.ticket.lib.data.model.Ticket2
import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.statement.HttpStatement
import io.ktor.client.statement.request
import io.ktor.http.isSuccess

/**
 * Takes the HttpClient and error handler only to hand them to the base class; the methods below
 * read them back as client and globalErrorHandler.
 */
class CustomerRemoteDataSource(
    httpClient: HttpClient,
    globalErrorHandler: FSHttpGlobalErrorHandler,
) : BaseRemoteDataSource(httpClient, globalErrorHandler) {

    /**
     * Deactivates one customer by numeric id; it returns normally only on a 2xx status and gives
     * the caller nothing from the reply.
     */
    suspend fun deactivateCustomer(id: Long) {
        val request = CustomerRemoteUtil.deactivateCustomerRequestBuilder(id)
        val response = try {
            // Only execute() sits inside the try, so connection, timeout or other send-time errors
            // become TransportException, while a server reply of any status reaches the status
            // check below.
            HttpStatement(request, client).execute()
        } catch (e: kotlinx.coroutines.CancellationException) {
            // CancellationException is caught first and rethrown as is; without this branch the
            // general Exception branch would turn a cancelled coroutine into a TransportException
            // and break structured cancellation.
            throw e
        } catch (e: Exception) {
            throw HttpClient2Exception.TransportException(e.message, e)
        }

        if (response.status.isSuccess()) {
            // The body is requested as Unit, so a successful reply is consumed without decoding
            // any content.
            response.body<Unit>()
        } else {
            // The error body is read as plain text before the exception is built, so the handler
            // gets the server's message together with this URL and status, for example 404 and its
            // body.
            globalErrorHandler.handleGlobalErrorIfAvailable(
                response.request.url.toString(),
                response.status.value,
                response.body<String>(),
            )
            // Reached after the handler call returns, so callers see a ServerException for each
            // non-2xx reply that the handler lets through.
            throw HttpClient2Exception.ServerException(response = response)
        }
    }

    /**
     * Same flow as deactivateCustomer, but all ids go in one request; an empty list is passed on
     * as is, since nothing here checks it.
     */
    suspend fun deactivateMultipleCustomers(ids: List<Long>) {
        val request = CustomerRemoteUtil.deactivateMultipleCustomersRequestBuilder(ids)
        val response = try {
            HttpStatement(request, client).execute()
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
     * Fetches one customer by its string id; only the requester part of the decoded reply is
     * mapped and returned, and any other fields of CustomerApiModelResponse are dropped.
     */
    suspend fun getCustomer(customerId: String): Customer {
        val request = CustomerRemoteUtil.getCustomerRequestBuilder(customerId)
        val response = try {
            HttpStatement(request, client).execute()
        } catch (e: kotlinx.coroutines.CancellationException) {
            throw e
        } catch (e: Exception) {
            throw HttpClient2Exception.TransportException(e.message, e)
        }

        if (response.status.isSuccess()) {
            val responseBody = response.body<CustomerApiModelResponse>()
            return responseBody.requester.toDataModel()
        } else {
            globalErrorHandler.handleGlobalErrorIfAvailable(
                response.request.url.toString(),
                response.status.value,
                response.body<String>(),
            )
            throw HttpClient2Exception.ServerException(response = response)
        }
    }

    suspend fun getCustomerArchivedTicketList(
        customerId: String,
        page: Int,
        pageSize: Int,
    ): List<Ticket2> {
        // Page and pageSize are passed by name as pageNo and perPage, with no range check here.
        val request = CustomerRemoteUtil.getCustomerArchivedTicketRequestBuilder(customerId, perPage = pageSize, pageNo = page)
        val response = try {
            HttpStatement(request, client).execute()
        } catch (e: kotlinx.coroutines.CancellationException) {
            throw e
        } catch (e: Exception) {
            throw HttpClient2Exception.TransportException(e.message, e)
        }

        if (response.status.isSuccess()) {
            val responseBody = response.body<TicketListApiModel>()
            // A reply whose tickets field is null yields an empty list rather than an error, so
            // callers cannot tell an empty page from a missing field.
            return responseBody.tickets?.map { it.toDataModel() } ?: emptyList()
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
     * Returns one page of ObreNex items for a customer; unlike the ticket lists, no page size is
     * sent from here.
     */
    suspend fun getObreNexList(customerId: String, page: Int): List<ObreNex> {
        val request = CustomerRemoteUtil.getObreNexRequestBuilder(customerId, page)
        val response = try {
            HttpStatement(request, client).execute()
        } catch (e: kotlinx.coroutines.CancellationException) {
            throw e
        } catch (e: Exception) {
            throw HttpClient2Exception.TransportException(e.message, e)
        }

        if (response.status.isSuccess()) {
            val responseBody = response.body<ObreNexListApiModel>()
            // The reply's assets field holds the items; null maps to an empty list, as with
            // tickets.
            return responseBody.assets?.map { it.toDataModel() } ?: emptyList()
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
     * Filter, page and pageSize go to the request builder positionally, in that order.
     */
    suspend fun getCustomerList(filter: CustomerFilter, page: Int, pageSize: Int): List<Customer> {
        val request = CustomerRemoteUtil.getCustomerListRequestBuilder(filter, page, pageSize)
        val response = try {
            HttpStatement(request, client).execute()
        } catch (e: kotlinx.coroutines.CancellationException) {
            throw e
        } catch (e: Exception) {
            throw HttpClient2Exception.TransportException(e.message, e)
        }

        if (response.status.isSuccess()) {
            // Requesters is used without a null check, unlike tickets and assets. The filter drops
            // a requester only when both conditions hold. A requester named "Forgotten User" with
            // primaryEmail null or "" is dropped, the same name with an address is kept, and any
            // other name with no address is kept. The returned list can therefore be shorter than
            // what the server sent.
            val responseBody = response.body<CustomerListApiModelResponse>()
            // Requesters that were anonymised and have no e-mail left are not listed
            return responseBody.requesters
                .filterNot { it.name == FORGOTTEN_USER && it.primaryEmail.isNullOrEmpty() }
                .map { it.toDataModel() }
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
     * Same as getCustomerArchivedTicketList except for the request builder, which here gets page
     * and pageSize positionally.
     */
    suspend fun getCustomerTicketList(
        customerId: String,
        page: Int,
        pageSize: Int,
    ): List<Ticket2> {
        val request = CustomerRemoteUtil.getCustomerTicketRequestBuilder(customerId, page, pageSize)
        val response = try {
            HttpStatement(request, client).execute()
        } catch (e: kotlinx.coroutines.CancellationException) {
            throw e
        } catch (e: Exception) {
            throw HttpClient2Exception.TransportException(e.message, e)
        }

        if (response.status.isSuccess()) {
            val responseBody = response.body<TicketListApiModel>()
            return responseBody.tickets?.map { it.toDataModel() } ?: emptyList()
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
     * Restores one customer by id; like deactivateCustomer, it returns nothing and signals failure
     * only by throwing.
     */
    suspend fun restoreCustomer(id: Long) {
        val request = CustomerRemoteUtil.restoreCustomerRequestBuilder(id)
        val response = try {
            HttpStatement(request, client).execute()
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
     * Unlike deactivateMultipleCustomers, this decodes the reply body as a GenericActionResponse
     * and returns it, so callers can inspect what the server reports for the batch.
     */
    suspend fun restoreMultipleCustomers(ids: List<Long>): GenericActionResponse {
        val request = CustomerRemoteUtil.restoreMultipleCustomersRequestBuilder(ids)
        val response = try {
            HttpStatement(request, client).execute()
        } catch (e: kotlinx.coroutines.CancellationException) {
            throw e
        } catch (e: Exception) {
            throw HttpClient2Exception.TransportException(e.message, e)
        }

        if (response.status.isSuccess()) {
            return response.body<GenericActionResponse>()
        } else {
            globalErrorHandler.handleGlobalErrorIfAvailable(
                response.request.url.toString(),
                response.status.value,
                response.body<String>(),
            )
            throw HttpClient2Exception.ServerException(response = response)
        }
    }

    companion object {
        /**
         * Matched against the requester name in getCustomerList by exact, case-sensitive string
         * equality.
         */
        private const val FORGOTTEN_USER = "Forgotten User"
    }
}
