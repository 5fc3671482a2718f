package app.channel

/**
 * PGAssetToAssociate
 * @param id Generated property description for id.
 * @param displayId Generated property description for displayId.
 * @param name Generated property description for name.
 * @param usedBy Generated property description for usedBy.
 * @param ciTypeName Generated property description for ciTypeName.
 * @param departmentName Generated property description for departmentName.
 * @param locationName Generated property description for locationName.
 * @param workspaceId Generated property description for workspaceId.
 */
data class PGAssetToAssociate (
  val id: Long,
  val displayId: Long,
  val name: String?,
  val usedBy: String?,
  val ciTypeName: String?,
  val departmentName: String?,
  val locationName: String?,
  val workspaceId: Long?
)
{
  companion object {
    /**
     * Indexes 0 to 7 must follow the order toList writes. A list shorter than eight entries
     * throws. A null id or displayId throws.
     */
    @Suppress("LocalVariableName", "FunctionName", "LongMethod", "UNCHECKED_CAST")
    fun fromList(pigeonVar_list: List<Any?>): PGAssetToAssociate {
      val id = pigeonVar_list[0] as Long
      val displayId = pigeonVar_list[1] as Long
      val name = pigeonVar_list[2] as String?
      val usedBy = pigeonVar_list[3] as String?
      val ciTypeName = pigeonVar_list[4] as String?
      val departmentName = pigeonVar_list[5] as String?
      val locationName = pigeonVar_list[6] as String?
      val workspaceId = pigeonVar_list[7] as Long?
      return PGAssetToAssociate(id, displayId, name, usedBy, ciTypeName, departmentName, locationName, workspaceId)
    }
  }
  /**
   * This order is the wire layout that fromList reads back, so reordering breaks the round trip.
   */
  fun toList(): List<Any?> {
    return listOf(
      id,
      displayId,
      name,
      usedBy,
      ciTypeName,
      departmentName,
      locationName,
      workspaceId,
    )
  }
}
