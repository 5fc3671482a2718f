/*
 * Holds the session, pageview and source details for one pageview. A shared empty instance is
 * built once, on first use, from protobuf default instances and the default properties.
 */
package heap.pageview

import io.heap.core.api.plugin.contract.RuntimeBridge
import io.heap.core.common.proto.CommonProtos.LibraryInfo
import io.heap.core.common.proto.TrackProtos.PageviewInfo
import io.heap.core.common.proto.TrackProtos.SessionInfo

data class Pageview(
  val sessionInfo: SessionInfo,
  val pageviewInfo: PageviewInfo,
  val sourceLibrary: LibraryInfo?,
  val bridge: RuntimeBridge?,
  val properties: PageviewProperties,
  private val userInfo: Any?,
) {
  companion object {
      /**
       * lazy defers creation until first access and then hands back the same object every time
       * instance is read.
       */
      val defaultLazy = lazy {
          Pageview(
              sessionInfo = SessionInfo.getDefaultInstance(),
              pageviewInfo = PageviewInfo.getDefaultInstance(),
              sourceLibrary = null,
              bridge = null,
              properties = PageviewProperties.default,
              userInfo = null,
          )
      }

      val instance: Pageview
          get() = defaultLazy.value
  }

  val sessionId: String get() = sessionInfo.id
}
