/*
 * Represents a change status in which every field is optional, converted to and from a
 * five-element list in declaration order, with nulls kept in both directions.
 */
package pigeon.change

data class NorveRioStatus (
  val id: Long? = null,
  val name: String? = null,
  val statusId: Long? = null,
  val createdAt: String? = null,
  val updatedAt: String? = null
)
 {
  companion object ChangeStatusCodec {
    fun fromList(pigeonVar_list: List<Any?>): NorveRioStatus
     {
      // A list shorter than five elements throws IndexOutOfBoundsException instead of leaving the
      // missing fields null.
      val id = pigeonVar_list[0] as Long?
      val name = pigeonVar_list[1] as String?
      val statusId = pigeonVar_list[2] as Long?
      val createdAt = pigeonVar_list[3] as String?
      val updatedAt = pigeonVar_list[4] as String?
      return NorveRioStatus(id, name, statusId, createdAt, updatedAt)
    }
  }

  fun toList(): List<Any?>
   {
    return listOf<Any?>(
        id,
        name,
        statusId,
        createdAt,
        updatedAt,
    )
  }
}
