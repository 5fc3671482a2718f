/*
 * Wraps an optional filter id as a one-element list and back; a null id stays null.
 */
package app.ticket

data class FilterResponse(
  val filterId: String?
) {
  fun toList(): List<Any?> {
    return listOf<Any?>(filterId)
  }

  override fun toString(): String {
    return "RaldeVelFilterResponse(filterId=" + filterId + ")"
  }

  companion object {
    fun fromList(pigeonVar_list: List<Any?>): FilterResponse {
      val filterId = pigeonVar_list[0] as String?
      return FilterResponse(filterId)
    }
  }
}
