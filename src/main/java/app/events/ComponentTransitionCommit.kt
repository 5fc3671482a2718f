/*
 * Commits one component transition event. It first hands the captured source properties and source
 * list to recordingController.sendUpdates. It then builds a TrackProtos.Message from the
 * environment, session, library, component and pageview data, with the from/to node lists wrapped
 * in a ComponentTransition event. Finally it stores the message through insertMessage and logs it.
 * Every input is captured at construction, so the object can be queued and run later; only
 * SessionSettings and the info builder are read when it runs.
 */
package app.events

import app.device.info.EnvironmentInfo
import app.device.info.PropertyUtils
import app.lifecycle.SessionSettings
import activity.Tracker
import app.tracking.NodeInfo
import com.google.protobuf.Timestamp
import io.heap.core.common.proto.CommonProtos
import io.heap.core.common.proto.EnvironmentStateProtos
import io.heap.core.common.proto.TrackProtos
import app.logging.Logger2 as Logger
import java.util.Date

internal class ComponentTransitionCommit(
  private val recordingController: RecordingController,
  private val tracker: Tracker,
  private val date: Date,
  private val properties: Map<String, Any>,
  private val sources: List<String>,
  private val environment: EnvironmentStateProtos.EnvironmentState,
  private val session: TrackProtos.SessionInfo,
  private val libraryInfo: CommonProtos.LibraryInfo?,
  private val components: List<NodeInfo>?,
  private val pageviewInfo: TrackProtos.PageviewInfo,
  private val from: List<NodeInfo>,
  private val to: List<NodeInfo>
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
      setTime(PropertyUtils.timestampFromDate(
        builder = Timestamp.newBuilder(), date = date
      ))
      // The device, application and base library parts are read from the info builder when the
      // commit runs, not when the object is constructed.
      setDevice(recordingController.getInfoBuilderOf().getDevice())
      setApplication(recordingController.getInfoBuilderOf().getApplication())
      setBaseLibrary(recordingController.getInfoBuilderOf().getBaseLibrary())
      libraryInfo?.let { setSourceLibrary(it) }
      // A null components list leaves the field unset, while an empty list adds no components.
      components?.let { addAllComponents(it.map { node -> node.toProto() }) }
      setSessionInfo(session)
      setPageviewInfo(pageviewInfo)
      putAllProperties(PropertyUtils.toProtoValues(environment.getPropertiesMap()))

      val event = TrackProtos.Event.newBuilder().run {
        // Visibility is read from SessionSettings when the commit runs, so it reflects that moment
        // rather than the captured date.
        setAppVisibilityState(SessionSettings.getCurrentState().getAppVisibility())
        val transition = TrackProtos.ComponentTransition.newBuilder().run {
          addAllFrom(from.map { it.toProto() })
          addAllTo(to.map { it.toProto() })
          build()
        }
        setComponentTransition(transition)
        build()
      }
      setEvent(event)

      val message = build()

      recordingController.getSdkOperationsOf().insertMessage(
        environment.getEnvId(),
        environment.getUserId(),
        session.getId(),
        date,
        message
      )

      Logger.debug(message = ComponentTransitionLogMessage(message))
    }
  }
}
