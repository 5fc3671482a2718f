/*
 * Wraps an InfoBuilder provider factory as a function type, so the builder is created only on
 * invoke.
 */
package app.events

import services.InfoBuilder

internal class ManagerProvider(
    private val factory: InfoBuilder.ProviderFactory
) : () -> InfoBuilder {
    override fun invoke(): InfoBuilder {
        return factory.create()
    }

}
