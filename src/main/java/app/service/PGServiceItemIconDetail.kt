/*
 * Names an icon by name, type and url, all required strings, and moves it through the codec as a
 * three-slot list in that order.
 */
package app.service

@Suppress("UNCHECKED_CAST", "UNUSED_ANONYMOUS_PARAMETER")
data class PGServiceItemIconDetail (
  val name: String,
  val type: String,
  val url: String

) {
  companion object {
    @Suppress("LocalVariableName")
    fun fromList(pigeonVar_list: List<Any?>): PGServiceItemIconDetail {
      val name = pigeonVar_list[0] as String
      val type = pigeonVar_list[1] as String
      val url = pigeonVar_list[2] as String
      return PGServiceItemIconDetail(name, type, url)
    }
  }
  fun toList(): List<Any?> {
    return listOf<Any?>(
      name,
      type,
      url,
    )
  }
}
