/*
 * Holds one attachment's id, url, name, size and content type, and converts it to and from a
 * positional list. fromList reads indices 0 to 4 in the same order that toList writes them, so the
 * two methods must change together.
 */
package pigeon.change

data class Attachment2 (
  val id: Long,
  val url: String,
  val name: String,
  val size: Long,
  val contentType: String
)
{
  companion object {
    @Suppress("UNCHECKED_CAST")
    fun fromList(pigeonVar_list: List<Any?>): Attachment2 {
      val id = pigeonVar_list[0] as Long
      val url = pigeonVar_list[1] as String
      val name = pigeonVar_list[2] as String
      val size = pigeonVar_list[3] as Long
      val contentType = pigeonVar_list[4] as String
      return Attachment2(id, url, name, size, contentType)
    }
  }
  fun toList(): List<Any?> {
    return listOf(
      id,
      url,
      name,
      size,
      contentType,
    )
  }
  override fun toString(): String {
    return "PGAttachment(id=$id, url=$url, name=$name, size=$size, contentType=$contentType)"
  }
}
