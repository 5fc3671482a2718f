/*
 * Wraps an upload coordinator factory as a function type, so callers get a service only when they
 * invoke it.
 */
package app.events

import services.UploadCoordinatorService

internal class ComponentProvider(
    private val factory: UploadCoordinatorService.Factory
) : () -> UploadCoordinatorService {
    /**
     * Each call asks the factory again.
     */
    override fun invoke(): UploadCoordinatorService {
        return factory.create()
    }
}
