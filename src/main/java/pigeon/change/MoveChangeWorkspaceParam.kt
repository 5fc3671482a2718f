/*
 * Holds a workspace id and optional group and owner ids, flattened by toList into a three-item
 * list that decode reads back by position.
 */
package pigeon.change

data class MoveChangeWorkspaceParam (
  private val workspaceId: Long,
  private val groupId: Long?,
  private val ownerId: Long?
) {
  fun toList(): List<Any?> {
    return listOf(
      workspaceId,
      groupId,
      ownerId,
    )
  }

  override fun toString(): String {
      return "PGMoveChangeWorkspaceParam(workspaceId=$workspaceId, groupId=$groupId, ownerId=$ownerId)"
  }

  companion object {
    fun decode(list: List<Any?>): MoveChangeWorkspaceParam {
      // Throws if the first element is null or not a Long; the other two may be null.
      val workspaceId = list[0] as Long
      val groupId = list[1] as Long?
      val ownerId = list[2] as Long?
      return MoveChangeWorkspaceParam(workspaceId, groupId, ownerId)
    }
  }
}
