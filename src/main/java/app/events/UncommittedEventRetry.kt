/*
 * Sends the captured source updates for the tracker that UncommittedEventTrack stored in the
 * shared reference.
 */
package app.events

import activity.Tracker
import heap.pageview.SourceInfo
import java.util.Date
import kotlin.jvm.internal.Ref

internal class UncommittedEventRetry(
  private val recordingController: RecordingController,
  private val environment: Ref.ObjectRef<Any?>,
  private val date: Date,
  private val properties: Map<String, Any>,
  private val sources: List<String>,
  private val source: SourceInfo?
) : () -> Unit {
  override fun invoke() {
    // The reference must already hold a Tracker; UncommittedEventTrack sets it before queuing this
    // task.
    recordingController.sendUpdates(
      tracker = environment.element as Tracker,
      date = date,
      sourceProperties = properties,
      sources = sources,
      source = source
    )
  }
}
