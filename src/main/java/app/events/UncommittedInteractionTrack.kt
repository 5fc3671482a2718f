/*
 * Checks that an environment is loaded, then fetches a tracker and sends the current source
 * updates directly on the calling thread. Both the state and the tracker are exposed through the
 * caller's references.
 */
package app.events

import app.state.ConsentState
import activity.Tracker
import heap.pageview.SourceInfo
import app.logging.Logger2 as Logger
import java.util.Date
import kotlin.jvm.internal.Ref

internal class UncommittedInteractionTrack(
  private val logSource: Ref.ObjectRef<ConsentState?>,
  private val recordingController: RecordingController,
  private val source: SourceInfo?,
  private val tracker: Ref.ObjectRef<Any?>,
  private val date: Date
) : () -> Unit {
  override fun invoke() {
    logSource.element = recordingController.getEnvironmentManager().getCurrentState()
    // An empty state means recording has not started. The warning names the source library when
    // one was given, and the tracker reference is left unchanged.
    if(logSource.element == ConsentState.empty()) {
      if(source == null) {
        Logger.warn("Heap.uncommitedInteractionEvent was called before Heap.startRecording and the event will not be recorded.")
      } else {
        Logger.warn("Heap.uncommitedInteractionEvent was called before Heap.startRecording and the event will not be recorded." +
          " It is possible that the {${source.getName()}} library was not properly configured.")
      }
      return
    }

    // The true argument is needsPageview, matching the call in CustomEventTrack.
    tracker.element = recordingController.getEnvironmentManager().getTracker(true, date)
    // Properties and sources are copied here, just before sendUpdates uses them.
    val sourceProperties = recordingController.getSourcesStore().getProperties().toMap()
    val sources = recordingController.getSourcesStore().getSources().toList()

    recordingController.sendUpdates(
      tracker = tracker.element as Tracker,
      date = date,
      sourceProperties = sourceProperties,
      sources = sources,
      source = source
    )
  }
}
