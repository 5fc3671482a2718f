/*
 * Singleton function that builds a new SettingsUploader on each invocation.
 */
package app.events

import settings.SettingsUploader

internal object DefaultStateFactory : () -> SettingsUploader {
    override fun invoke(): SettingsUploader {
        return SettingsUploader()
    }
}
