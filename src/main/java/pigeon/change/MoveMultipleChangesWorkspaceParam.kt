/*
 * Holds a list of change ids plus a workspace id and optional group and owner ids; toList emits
 * them in that order and decode reads them back from the same four positions.
 */
package pigeon.change

data class MoveMultipleChangesWorkspaceParam (
  private val changeIds: List<Long?>,
  private val workspaceId: Long,
  private val groupId: Long?,
  private val ownerId: Long?
) {
  fun toList(): List<Any?> {
    return listOf(
      changeIds,
      workspaceId,
      groupId,
      ownerId,
    )
  }

  override fun toString(): String {
      return "PGMoveMultipleChangesWorkspaceParam(changeIds=$changeIds, workspaceId=$workspaceId, groupId=$groupId, ownerId=$ownerId)"
  }

  companion object {
    fun decode(list: List<Any?>): MoveMultipleChangesWorkspaceParam {
      // The generic cast is unchecked, so the element types of the id list are not verified here.
      val changeIds = list[0] as List<Long?>
      val workspaceId = list[1] as Long
      val groupId = list[2] as Long?
      val ownerId = list[3] as Long?
      return MoveMultipleChangesWorkspaceParam(changeIds, workspaceId, groupId, ownerId)
    }
  }
}
