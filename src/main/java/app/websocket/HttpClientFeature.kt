package app.websocket

object HttpClientFeature : ak.g<ClientConfigBuilder, ak.a_2> {
    override fun a(block: ClientConfigBuilder.() -> Unit): ak.a_2 {
        // The caller's block is applied to a fresh builder on every call.
        val config = ClientConfigBuilder().apply(block)
        return ConversationNoteProvider(config)
    }
}
