/*
 * Groups the account, user, token and URL values for a socket connection.
 */
package talnero.libraries.common.business.data.model.socket

data class SocketConnect(
    val accountId: String,
    val userId: String,
    val token: String,
    val url: String
)
