/*
 * Pairs an optional delegation with an optional error as a two-slot list; either, both or neither
 * may be set, since each defaults to null.
 */
package approval4

data class TelveVoDelegationResult (
  val delegation: TelveVoDelegation? = null,
  val error: TelveVoError? = null
)
{
  companion object {
    fun fromList(pigeonVar_list: List<Any?>): TelveVoDelegationResult {
      val delegation = pigeonVar_list[0] as TelveVoDelegation?
      val error = pigeonVar_list[1] as TelveVoError?
      return TelveVoDelegationResult(delegation, error)
    }
  }
  fun toList(): List<Any?> {
    return listOf(
      delegation,
      error,
    )
  }
}
