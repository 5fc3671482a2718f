/*
 * Wraps an SDK operations factory as a function type, so the operations are created only on
 * invoke.
 */
package app.events

import services.SdkOperations

internal class ConfigProvider(
    private val factory: SdkOperations.Factory
) : () -> SdkOperations {
    override fun invoke(): SdkOperations {
        return factory.create()
    }
}
