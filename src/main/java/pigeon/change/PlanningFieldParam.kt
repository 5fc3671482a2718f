/*
 * Holds a name, description, optional attachment list and custom-field flag, serialized by toList
 * as a four-item list whose positions decode must read in the same order.
 */
package pigeon.change

data class PlanningFieldParam (
  private val name: String,
  private val description: String,
  private val attachments: List<Any?>?,
  private val isCustomField: Boolean
) {
  fun toList(): List<Any?> {
    return listOf(
      name,
      description,
      attachments,
      isCustomField,
    )
  }

  override fun toString(): String {
      return "PGPlanningFieldParam(name=$name, description=$description, attachments=$attachments, isCustomField=$isCustomField)"
  }

  companion object {
    fun decode(list: List<Any?>): PlanningFieldParam {
      // Name, description and the flag throw on null or a wrong type; only attachments may be
      // absent.
      val name = list[0] as String
      val description = list[1] as String
      val attachments = list[2] as List<Any?>?
      val isCustomField = list[3] as Boolean
      return PlanningFieldParam(name, description, attachments, isCustomField)
    }
  }
}
