/*
 * Commits one custom event as a data store executor task queued by CustomEventTrack. The captured
 * source state goes to sendUpdates first. Then a TrackProtos.Message is built with a Custom event
 * carrying the name and converted properties, stored by insertMessage and logged through
 * CustomEventLogMessage. The message id comes from EnvironmentInfo.newId(), and the time comes
 * from the captured date, not the clock at commit time.
 */
package app.events

import app.device.info.EnvironmentInfo
import app.device.info.PropertyUtils
import app.lifecycle.SessionSettings
import activity.Tracker
import com.google.protobuf.Timestamp
import io.heap.core.common.proto.CommonProtos
import io.heap.core.common.proto.EnvironmentStateProtos
import io.heap.core.common.proto.TrackProtos
import app.logging.Logger2 as Logger
import java.util.Date

/**
 * "CustomEventCommit" performs these actions:
 * 1) sends the pending source updates for the tracker
 * 2) builds the custom event message from the environment, session, library and pageview info
 * 3) stores the message and logs it
 */
internal class CustomEventCommit(
  private val recordingController: RecordingController,
  private val tracker: Tracker,
  private val date: Date,
  private val properties: Map<String, Any>,
  private val sources: List<String>,
  private val environment: EnvironmentStateProtos.EnvironmentState,
  private val session: TrackProtos.SessionInfo,
  private val libraryInfo: CommonProtos.LibraryInfo?,
  private val pageviewInfo: TrackProtos.PageviewInfo,
  private val eventName: String,
  private val eventProperties: Map<String, Any>
) : () -> Unit {
  override fun invoke() {
    recordingController.sendUpdates(
      tracker = tracker,
      date = date,
      sourceProperties = properties,
      sources = sources
    )

    val messageBuilder = TrackProtos.Message.newBuilder().apply {
      setId(EnvironmentInfo.newId())
      setEnvId(environment.getEnvId())
      setUserId(environment.getUserId())
      setTime(
        PropertyUtils.timestampFromDate(
          Timestamp.newBuilder(),
          date
        )
      )
      setDevice(recordingController.getInfoBuilderOf().getDevice())
      setApplication(recordingController.getInfoBuilderOf().getApplication())
      setBaseLibrary(recordingController.getInfoBuilderOf().getBaseLibrary())

      // The source library is set only when the caller had a SourceInfo carrying library info;
      // otherwise the field stays unset.
      libraryInfo?.let { setSourceLibrary(it) }

      // Session info is taken from the environment, while insertMessage below keys the row by
      // session.getId(). CustomEventTrack derives session from this same environment, so the two
      // agree for commits it queues.
      setSessionInfo(environment.getSessionInfo())
      setPageviewInfo(pageviewInfo)
      putAllProperties(PropertyUtils.toProtoValues(environment.getPropertiesMap()))

      val event: TrackProtos.Event = TrackProtos.Event.newBuilder().run {
        setAppVisibilityState(SessionSettings.getCurrentState().getAppVisibility())
        val custom = TrackProtos.Event.Custom.newBuilder().run {
          setName(eventName)
          // The event properties were already sanitized by CustomEventTrack, so here they are only
          // converted to proto values.
          putAllProperties(PropertyUtils.toProtoValues(eventProperties))
          build()
        }
        setCustom(custom)
        build()
      }
      setEvent(event)

      val message: TrackProtos.Message = build()

      recordingController.getSdkOperationsOf().insertMessage(
        environment.getEnvId(),
        environment.getUserId(),
        session.getId(),
        date,
        message
      )

      // Passing a function object defers building the message's string form until the logger
      // invokes it.
      Logger.debug(message = CustomEventLogMessage(message))
    }
  }
}
