/*
 * Validates and prepares a custom event on the caller's thread. It then hands a fully captured
 * CustomEventCommit to the data store executor, so storage runs as a task on that executor.
 */
package app.events

import app.device.info.PropertyUtils
import app.state.ConsentState
import heap.pageview.Pageview
import heap.pageview.SourceInfo
import app.logging.Logger2 as Logger
import kotlinx.coroutines.runBlocking
import java.util.Date

/**
 * "CustomEventTrack" performs these actions:
 * 1) sanitizes the event properties
 * 2) checks the event name
 * 3) gets the tracker and checks that an environment is loaded
 * 4) resolves the pageview info
 * 5) queues a [CustomEventCommit] on the data store executor
 */
internal class CustomEventTrack(
  private val properties: Map<String, Any>,
  private val eventName: String,
  private val recordingController: RecordingController,
  private val date: Date,
  private val source: SourceInfo?,
  private val pageview: Pageview
) : () -> Unit {
  override fun invoke() {
    // Sanitizing runs before the name checks, so it happens even for calls that are then rejected.
    val eventProperties = PropertyUtils.sanitizeProperties(properties)

    if (eventName.isEmpty()) {
      Logger.warn("Event name is empty. Ignoring call to Heap.track.")
      return
    }

    // Kotlin length counts UTF-16 code units. A 1024-unit name passes and a 1025-unit name is
    // rejected, and a character outside the Basic Multilingual Plane counts as two units.
    if (eventName.length > 1024) {
      Logger.warn("Event name is too long, exceeds 1024 UTF-16 code units. Ignoring call to Heap.track.")
      return
    }

    // The tracker is fetched before the consent-state check, so getTracker runs even when no
    // environment is loaded.
    val tracker = recordingController
      .getEnvironmentManager()
      .getTracker(
        needsPageview = true,
        date = date
      )

    if (recordingController.getEnvironmentManager().getCurrentState() == ConsentState.empty()) {
      Logger.warn("No current environment loaded. Event will not be tracked.")
      return
    }

    val environment = tracker.getConsentState().getEnvironment()
    val session = environment.getSessionInfo()

    val libraryInfo = source?.getLibraryInfo()

    // runBlocking blocks the calling thread until the suspend pageview fetch returns.
    val pageviewInfo = runBlocking {
      customEventPageviewFetch(
        tracker = tracker,
        recordingController = recordingController,
        pageview = pageview,
        source = source,
        date = date
      )
    }

    // Copies of the store's properties and sources are taken now, so the queued commit sees this
    // snapshot rather than later store changes.
    val sourceProperties = recordingController.getSourcesStore().getProperties().toMap()
    val sources = recordingController.getSourcesStore().getSources().toList()

    recordingController.getDataStoreExecutor().execute(
      CustomEventCommit(
        recordingController = recordingController,
        tracker = tracker,
        date = date,
        properties = sourceProperties,
        sources = sources,
        environment = environment,
        session= session,
        libraryInfo = libraryInfo,
        pageviewInfo = pageviewInfo,
        eventName = eventName,
        eventProperties = eventProperties
      )
    )
  }
}
