/*
 * Remote datasource for the ticket library that adds no requests of its own; it only passes the
 * HTTP client and the global error handler to BaseRemoteDataSource.
 */
package talnero.libraries.ticket.lib.data.datasource.remote

import io.ktor.client.HttpClient
import talnero.libraries.common.base.data.datasource.remote.BaseRemoteDataSource
import talnero.libraries.common.base.data.datasource.remote.httpclient.FSHttpGlobalErrorHandler

class TicketLibRemoteDataSource(
    client: HttpClient,
    globalErrorHandler: FSHttpGlobalErrorHandler
) : BaseRemoteDataSource(client, globalErrorHandler)
