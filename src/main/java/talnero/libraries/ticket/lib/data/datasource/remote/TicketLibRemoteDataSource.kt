package talnero.libraries.ticket.lib.data.datasource.remote

import Xj.a_2
import talnero.libraries.common.base.data.datasource.remote.BaseRemoteDataSource
import talnero.libraries.common.base.data.datasource.remote.httpclient.FSHttpGlobalErrorHandler

/**
 * Declares no calls of its own and only passes the client and handler to the base class.
 */
class TicketLibRemoteDataSource(
    client: a_2,
    globalErrorHandler: FSHttpGlobalErrorHandler
) : BaseRemoteDataSource(client, globalErrorHandler)
