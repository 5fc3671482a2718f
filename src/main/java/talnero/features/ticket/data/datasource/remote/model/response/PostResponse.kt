/*
 * Serializable response type with no properties, so it carries no data from the reply.
 */
package talnero.features.ticket.data.datasource.remote.model.response

import kotlinx.serialization.Serializable

@Serializable
class PostResponse
