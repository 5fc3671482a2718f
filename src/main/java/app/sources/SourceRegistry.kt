/*
 * Keeps named Source plugins and the one current default, guarded by a fair ReentrantLock.
 * addSource and removeSource change the map and default under the lock. Then, outside it and only
 * for non-empty consent state, they notify sources to stop or start recording, begin a session and
 * see the foreground activity. runBlocking makes those suspend callbacks finish before the call
 * returns. Readers get the default or a copied snapshot of the map.
 */
package app.sources

import diagnostics.SdkLogger
import io.heap.core.api.plugin.contract.Source
import kotlinx.coroutines.runBlocking
import lifecycle.ActivityTracker
import lifecycle.SessionSettings
import state.ConsentState
import java.util.Collections
import java.util.Date
import java.util.LinkedHashMap
import java.util.WeakHashMap
import java.util.concurrent.locks.ReentrantLock

internal class SourceRegistry {

    /**
     * Fair mode hands the lock to the longest-waiting thread.
     */
    private val lock = ReentrantLock(true)

    /**
     * Current default source; null when none is set.
     */
    private var source: Source? = null

    /**
     * Weak keys let an entry vanish once its source is garbage collected.
     */
    private val trackedSources: MutableSet<Source?> =
        Collections.newSetFromMap(WeakHashMap<Source?, Boolean>())

    /**
     * LinkedHashMap keeps registration order, which snapshots preserve.
     */
    private val sourcesByName: MutableMap<String, Source> = LinkedHashMap()

    // Runs the block while holding the registry lock.
    private fun withLock(block: () -> Unit) {
        lock.lock()
        try {
            block()
        } finally {
            lock.unlock()
        }
    }

    /**
     * Re-adding an equal instance is a no-op; a different instance under the same name replaces
     * it, becomes default when enabled, and when disabled clears the default only if the default
     * has that name.
     */
    fun addSource(
        source: Source,
        enabled: Boolean,
        timestamp: Date,
        currentState: ConsentState
    ) {
        var currentSource: Source? = null
        var oldDefault: Source? = null
        var alreadyAdded = false

        // Results are copied into locals so logging and the suspend callbacks below run without
        // the lock held.
        withLock {
            currentSource = sourcesByName[source.name]

            if (currentSource != null && currentSource == source) {
                alreadyAdded = true
                return@withLock
            }

            sourcesByName[source.name] = source
            if (enabled) {
                oldDefault = this.source
                this.source = source
            } else {
                if (this.source?.name == source.name) {
                    oldDefault = this.source
                    this.source = null
                }
            }
        }

        if (alreadyAdded) {
            return
        }

        val replacedDefault = oldDefault
        if (replacedDefault != null) {
            if (enabled) {
                SdkLogger.debug("Replaced default source " + replacedDefault.name + " with " + source.name)
            } else {
                SdkLogger.debug(
                    "Removed default source " + replacedDefault.name + " when setting a new non-default source of the same name."
                )
            }
        }

        // With empty consent the registry still changes, but no source is notified.
        if (currentState == ConsentState.empty()) {
            return
        }
        // currentSource is the instance previously stored under this name, null for a new name.
        runBlocking {
            // This is a source swap, notify the old source to stop
            currentSource?.onStopRecording()

            source.onStartRecording(currentState.options)

            // A session starts only if it has not expired, e.g. expiration 1000 with timestamp 900
            // starts one; 1000 does not.
            if (currentState.environment.sessionExpirationTime > timestamp.time) {
                source.onSessionStart(
                    currentState.environment.activeSession.id,
                    timestamp,
                    SessionSettings.isAppInForeground()
                )
            }

            // Without a current activity the foreground callback is skipped.
            val activeActivity = ActivityTracker.currentActivity() ?: return@runBlocking
            source.onActivityForegrounded(activeActivity, timestamp)
        }
    }

    /**
     * An unknown name leaves oldSource null, so nothing is stopped.
     */
    internal fun removeSource(name: String, currentState: ConsentState) {
        var oldSource: Source? = null

        withLock {
            oldSource = sourcesByName.remove(name)
            if (source?.name == name) {
                source = null
            }
        }

        if (currentState == ConsentState.empty()) {
            return
        }

        runBlocking {
            oldSource?.onStopRecording()
        }
    }

    internal fun getSource(): Source? {
        lock.lock()
        try {
            return source
        } finally {
            lock.unlock()
        }
    }

    internal fun getTrackedSources(): Set<Source?> {
        // Returns the live set without the lock, not a copy.
        return trackedSources
    }

    internal fun getSourcesByName(): Map<String, Source> {
        lock.lock()
        try {
            // The copy lets callers iterate without holding the lock.
            return LinkedHashMap(sourcesByName)
        } finally {
            lock.unlock()
        }
    }
}
