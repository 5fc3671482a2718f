/*
 * Loads a build-time resource once and exposes settings read from it as read-only values on a
 * singleton. The lazy load runs when the object initializes its properties, since each one reads
 * appDataProto. If the resource is missing, or reading it throws IOException, warnings are logged
 * and AppData.S() is used instead. Empty strings and unknown enum values fall back to other values
 * rather than failing.
 */
package heap.runtime

import io.heap.autocapture.proto.BuildtimeDataProtos.AppData
import io.heap.core.Options
import logging.LogLevel
import app.logging.Logger2 as Logger
import java.io.IOException
import java.net.URI

internal object HeapBuildConfig {
    /**
     * The stream is closed by use; only a successful read leaves through return@lazy, while an
     * IOException falls through to the shared fallback below.
     */
    private val appDataProto: AppData by lazy {
        val stream = javaClass.getResourceAsStream("/com/heapanalytics/android/config/heap_app_data.pbtxt")
        stream?.use {
            try {
                return@lazy AppData.Y(it)
            } catch (e: IOException) {
                Logger.warn("Failed to load app data injected during Gradle build.")
            }
        }
        // Only a missing resource gets this extra warning; both missing and unreadable resources
        // reach the generic warning and AppData.S().
        if (stream == null) {
            Logger.warn("Could not find app data file. Was the Heap Gradle plugin applied?")
        }
        Logger.warn("Heap could not load app data. Using default app data settings.")
        AppData.S()
    }

    val isAutoInitEnabled: Boolean = appDataProto.O()

    /**
     * An empty string becomes null, so callers never see "" as an environment id.
     */
    val autoInitEnvId: String? = appDataProto.P().P().ifEmpty { null }

    /**
     * URI.create throws IllegalArgumentException on a malformed non-empty string; an empty string
     * uses Options().a() instead.
     */
    val baseUri: URI = appDataProto.Q().P()
                .let { if (it.isNotEmpty()) URI.create(appDataProto.Q().P()) else Options().a() }

    /**
     * Any value not listed here maps to INFO.
     */
    val logLevel: LogLevel = when (appDataProto.V()) {
            appdata.LogLevel.NONE -> LogLevel.NONE
            appdata.LogLevel.TRACE -> LogLevel.TRACE
            appdata.LogLevel.DEBUG -> LogLevel.DEBUG
            appdata.LogLevel.INFO -> LogLevel.INFO
            appdata.LogLevel.WARN -> LogLevel.WARN
            appdata.LogLevel.ERROR -> LogLevel.ERROR
            else -> LogLevel.INFO
        }

    /**
     * The value from W() is used only when X() returns true.
     */
    val uploadInterval: Double = if (appDataProto.X()) {
            appDataProto.W().P()
        } else {
            Options().e()
        }

    val isCaptureAdvertiserId: Boolean = appDataProto.R()

    val isDisableTextCapture: Boolean = appDataProto.T()

    val extPropEnabled: Boolean = appDataProto.U()

    override fun toString(): String {
        // Calling toString also writes the raw proto to the debug log.
        Logger.debug("raw proto = $appDataProto")
        return "BuildtimeAppData(" +
                "autoInitEnabled = $isAutoInitEnabled; " +
                "autoInitEnvId = $autoInitEnvId; " +
                "baseUri = $baseUri; " +
                "logLevel = $logLevel; " +
                "uploadInterval = $uploadInterval; " +
                "captureAdvertiserId = $isCaptureAdvertiserId; " +
                "disableTextCapture = $isDisableTextCapture; " +
                "extPropEnabled = $extPropEnabled" +
                ")"
    }
}
