/*
 * Ktor engine factory that applies the caller's block to a new ClientConfigBuilder and builds a
 * ConversationNoteProvider engine from it.
 */
package app.websocket

import io.ktor.client.engine.HttpClientEngine
import io.ktor.client.engine.HttpClientEngineFactory

object HttpClientFeature : HttpClientEngineFactory<ClientConfigBuilder> {
    override fun create(block: ClientConfigBuilder.() -> Unit): HttpClientEngine {
        val config = ClientConfigBuilder().apply(block)
        return ConversationNoteProvider(config)
    }
}
