/*
 * Records a pageview through the environment manager and publishes the result in a shared
 * reference. It then queues UncommittedEventRetry to send source updates using that result.
 */
package app.events

import heap.pageview.PageviewProperties
import heap.pageview.SourceInfo
import java.util.Date
import kotlin.jvm.internal.Ref

internal class UncommittedEventTrack(
  private val environment: Ref.ObjectRef<Any?>,
  private val recordingController: RecordingController,
  private val pageview: PageviewProperties,
  private val source: SourceInfo?,
  private val date: Date
) : () -> Unit {
  override fun invoke() {
    // The result is written into the caller's reference so that both the caller and the queued
    // retry can read it. A missing source or a null name falls back to "(unnamed source)".
    environment.element = recordingController.getEnvironmentManager().trackPageview(
      properties = pageview.getProperties(),
      referrer = pageview.getReferrer(),
      title = pageview.getTitle(),
      sourceName = source?.getName() ?: "(unnamed source)",
      date = date
    )

    val properties = recordingController.getSourcesStore().getProperties().toMap()
    val sources = recordingController.getSourcesStore().getSources().toList()

    recordingController.getDataStoreExecutor().execute(
      UncommittedEventRetry(
        recordingController = recordingController,
        environment = environment,
        date = date,
        properties = properties,
        sources = sources,
        source = source
      )
    )
  }
}
