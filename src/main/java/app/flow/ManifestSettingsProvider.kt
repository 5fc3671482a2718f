/*
 * Reads optional settings from the app's manifest meta-data bundle and exposes each one as a
 * nullable value through the StateSource methods. A null result means the key was not declared.
 */
package app.flow

import android.content.Context
import android.content.pm.PackageManager
import android.os.Bundle
import kotlin.time.Duration
import kotlin.time.DurationUnit
import kotlin.time.toDuration

// Reads session settings overrides from the application's manifest meta-data.
internal class ManifestSettingsProvider(
    context: Context,
) : StateSource {
  /**
   * Loaded once at construction. If the manifest has no meta-data, this is an empty bundle, so
   * every getter returns null.
   */
  private val metadata: Bundle =
      context.packageManager.getApplicationInfo(context.packageName, PackageManager.GET_META_DATA)
          .metaData ?: Bundle.EMPTY

  override fun isReady(): Boolean? =
      if (metadata?.containsKey(KEY_SESSIONS_ENABLED_MANIFEST) == true) {
        metadata.getBoolean(KEY_SESSIONS_ENABLED_MANIFEST)
      } else {
        null
      }

  override fun getDispatcher(): Duration? =
      if (metadata?.containsKey(KEY_SESSION_TIMEOUT_MANIFEST) == true) {
        // The stored integer is read as whole seconds, so a value of 1800 becomes a 30-minute
        // Duration.
        metadata.getInt(KEY_SESSION_TIMEOUT_MANIFEST).toDuration(DurationUnit.SECONDS)
      } else {
        null
      }

  override fun getScale(): Double? =
      if (metadata?.containsKey(KEY_SESSION_SAMPLE_RATE_MANIFEST) == true) {
        metadata.getDouble(KEY_SESSION_SAMPLE_RATE_MANIFEST)
      } else {
        null
      }

  private companion object {
    const val KEY_SESSIONS_ENABLED_MANIFEST = "firebase_sessions_enabled"
    const val KEY_SESSION_TIMEOUT_MANIFEST = "firebase_sessions_sessions_restart_timeout"
    const val KEY_SESSION_SAMPLE_RATE_MANIFEST = "firebase_sessions_sampling_rate"
  }
}
