package app.channel

/**
 * PGGetAssociatedAssetResult
 * @param assets Generated property description for assets.
 * @param error Generated property description for error.
 */
data class PGGetAssociatedAssetResult (
  val assets: List<Any?>?,
  val error: PGAssetError?
)
{
  companion object {
    @Suppress("LocalVariableName", "FunctionName", "LongMethod", "UNCHECKED_CAST")
    fun fromList(pigeonVar_list: List<Any?>): PGGetAssociatedAssetResult {
      // Either entry may be null. The element types of assets are left unchecked.
      val assets = pigeonVar_list[0] as List<Any?>?
      val error = pigeonVar_list[1] as PGAssetError?
      return PGGetAssociatedAssetResult(assets, error)
    }
  }
  /**
   * Assets goes at index 0 and error at 1, as fromList reads them.
   */
  fun toList(): List<Any?> {
    return listOf(
      assets,
      error,
    )
  }
}
