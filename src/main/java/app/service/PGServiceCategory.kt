/*
 * Describes a service category and round-trips it through a seven-slot positional list, which is
 * the form the message codec sends.
 */
package app.service

@Suppress("UNCHECKED_CAST", "UNUSED_ANONYMOUS_PARAMETER")
data class PGServiceCategory (
  val description: String,
  val id: Long,
  val createdAt: String,
  val updatedAt: String? = null,
  val name: String,
  val workspaceId: Long? = null,
  val position: Long

) {
  companion object {
    @Suppress("LocalVariableName")
    fun fromList(pigeonVar_list: List<Any?>): PGServiceCategory {
      // Slots follow constructor order, not name order, so toList and this method must change
      // together.
      val description = pigeonVar_list[0] as String
      val id = pigeonVar_list[1] as Long
      val createdAt = pigeonVar_list[2] as String
      // Only updatedAt (slot 3) and workspaceId (slot 5) may be null; a null in any other slot
      // fails its cast.
      val updatedAt = pigeonVar_list[3] as String?
      val name = pigeonVar_list[4] as String
      val workspaceId = pigeonVar_list[5] as Long?
      val position = pigeonVar_list[6] as Long
      return PGServiceCategory(description, id, createdAt, updatedAt, name, workspaceId, position)
    }
  }
  fun toList(): List<Any?> {
    return listOf<Any?>(
      description,
      id,
      createdAt,
      updatedAt,
      name,
      workspaceId,
      position,
    )
  }
}
