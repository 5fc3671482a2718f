package app.events

import activity.Tracker
import io.heap.core.Options
import java.util.Date

/**
 * Runs on the data store executor once the tracker is resolved.
 * Refreshes the info provider when the tracker's outcome and the options call for it,
 * then sends the source updates for the tracker.
 */
internal class LoadedPageAction(
  private val tracker: Tracker,
  private val options: Options,
  private val recordingController: RecordingController,
  private val date: Date,
  private val properties: Map<String, Any>,
  private val sources: List<String>
) : () -> Unit {
  override fun invoke() {
    // Refresh needs both a new session on this tracker and options that ask for it; otherwise the
    // current info is kept.
    if (tracker.getOutcomes().isNewSession() && options.shouldRefreshInfo()) {
      recordingController.getInfoBuilderOf().refresh()
    }
    // Sent in every case.
    recordingController.sendUpdates(
      tracker = tracker,
      date = date,
      sourceProperties = properties,
      sources = sources
    )
  }
}
