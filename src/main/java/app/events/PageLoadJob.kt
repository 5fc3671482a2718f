package app.events

import activity.Tracker
import io.heap.core.Options
import java.util.Date
import kotlin.jvm.internal.Ref

/**
 * Resolves the tracker for the given id and options, then queues a [LoadedPageAction]
 * on the data store executor if a tracker was returned.
 */
internal class PageLoadJob(
  private val result: Ref.ObjectRef<Tracker?>,
  private val recordingController: RecordingController,
  private val url: String,
  private val options: Options,
  private val date: Date
) : () -> Unit {
  override fun invoke() {
    // Kept in the shared ref so the caller can read the result; it may be null.
    result.element = recordingController.getEnvironmentManager().startRecording(url, options, date)

    // Read before queuing and handed to the action, which never reads the store itself.
    val properties = recordingController.getSourcesStore().getProperties().toMap()
    val sources = recordingController.getSourcesStore().getSources().toList()
    // With no tracker, nothing is queued.
    result.element?.let {
      // Hands the follow-up work to the data store executor.
      recordingController.getDataStoreExecutor().execute(
        LoadedPageAction(
          tracker = it,
          options = options,
          recordingController = recordingController,
          date = date,
          properties = properties,
          sources = sources
        )
      )
    }
  }
}
