/*
 * Singleton function that builds a new SourceRegistry on each invocation.
 */
package app.events

import app.sources.SourceRegistry

internal object DefaultTrackerFactory : () -> SourceRegistry {
    override fun invoke(): SourceRegistry {
        return SourceRegistry()
    }
}
