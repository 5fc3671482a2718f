/*
 * Carries a single display id and round-trips it through a one-element list. fromList casts index
 * 0 to Long, so a null or any other type there throws.
 */
package pigeon.change

data class ChangeAssetParam (
  val displayId: Long
)
{
  companion object {
    @Suppress("UNCHECKED_CAST")
    fun fromList(pigeonVar_list: List<Any?>): ChangeAssetParam {
      val displayId = pigeonVar_list[0] as Long
      return ChangeAssetParam(displayId)
    }
  }
  fun toList(): List<Any?> {
    return listOf(
      displayId,
    )
  }
  override fun toString(): String {
    return "NorveRioAssetParam(displayId=$displayId)"
  }
}
