package app.channel

/**
 * PGAssetType
 * @param id Generated property description for id.
 * @param name Generated property description for name.
 */
data class PGAssetType (
  val id: Long,
  val name: String?
)
{
  companion object {
    @Suppress("LocalVariableName", "FunctionName", "LongMethod", "UNCHECKED_CAST")
    fun fromList(pigeonVar_list: List<Any?>): PGAssetType {
      // A null or non-Long id throws here, but name may be null.
      val id = pigeonVar_list[0] as Long
      val name = pigeonVar_list[1] as String?
      return PGAssetType(id, name)
    }
  }
  /**
   * Id comes before name, matching the indexes fromList reads.
   */
  fun toList(): List<Any?> {
    return listOf(
      id,
      name,
    )
  }
}
