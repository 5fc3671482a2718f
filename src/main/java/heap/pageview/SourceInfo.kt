/*
 * Converts a source library's name, version, platform and properties into a LibraryInfo protobuf,
 * running the properties through dropLongKeys and then toProtoValues before adding them.
 */
package heap.pageview

import app.device.info.dropLongKeys
import app.device.info.toProtoValues
import io.heap.core.common.proto.CommonProtos.LibraryInfo

data class SourceInfo(
  val name: String,
  val version: String,
  val platform: String,
  private val properties: Map<String, Any?>,
) {
  fun toLibraryInfo(): LibraryInfo {
      return LibraryInfo.newBuilder()
          .setName(name)
          .setVersion(version)
          .setPlatform(platform)
          .putAllProperties(properties.dropLongKeys().toProtoValues())
          .build()
  }
}
