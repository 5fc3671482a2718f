/*
 * Takes a request's URL, status code and error body; returns a Boolean.
 */
package talnero.libraries.common.base.data.datasource.remote.httpclient

interface FSHttpGlobalErrorHandler {
    suspend fun handleGlobalErrorIfAvailable(requestUrl: String?, statusCode: Int, errorBody: String?): Boolean
}
