package app.channel

/**
 * PGGetAssetTypesResult
 * @param assetTypes Generated property description for assetTypes.
 * @param error Generated property description for error.
 */
data class PGGetAssetTypesResult (
  val assetTypes: List<Any?>?,
  val error: PGAssetError?
)
{
  companion object {
    @Suppress("LocalVariableName", "FunctionName", "LongMethod", "UNCHECKED_CAST")
    fun fromList(pigeonVar_list: List<Any?>): PGGetAssetTypesResult {
      // Either entry may be null. The element types of assetTypes are left unchecked.
      val assetTypes = pigeonVar_list[0] as List<Any?>?
      val error = pigeonVar_list[1] as PGAssetError?
      return PGGetAssetTypesResult(assetTypes, error)
    }
  }
  /**
   * AssetTypes goes at index 0 and error at 1, as fromList reads them.
   */
  fun toList(): List<Any?> {
    return listOf(
      assetTypes,
      error,
    )
  }
}
