/*
 * Wraps an EventStore factory as a function type, so the store is created only on invoke.
 */
package app.events

import services.EventStore

internal class ServiceProvider(
    private val factory: EventStore.Factory
) : () -> EventStore {
    override fun invoke(): EventStore {
        return factory.create()
    }
}
