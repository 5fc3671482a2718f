/*
 * Wraps a PruneService factory as a function type, so the service is created only on invoke.
 */
package app.events

import services.PruneService

internal class SubcomponentProvider(
    private val factory: PruneService.Factory
) : () -> PruneService {
    override fun invoke(): PruneService {
        return factory.create()
    }
}
