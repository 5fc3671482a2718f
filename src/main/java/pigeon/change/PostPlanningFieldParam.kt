/*
 * Holds a description and optional attachment list, sent as a two-item list by toList and rebuilt
 * by decode from the same positions; a null description makes decode throw.
 */
package pigeon.change

data class PostPlanningFieldParam (
  private val description: String,
  private val attachments: List<Any?>?
) {
  fun toList(): List<Any?> {
    return listOf(
      description,
      attachments,
    )
  }

  override fun toString(): String {
      return "PGPostPlanningFieldParam(description=$description, attachments=$attachments)"
  }

  companion object {
    fun decode(list: List<Any?>): PostPlanningFieldParam {
      val description = list[0] as String
      val attachments = list[1] as List<Any?>?
      return PostPlanningFieldParam(description, attachments)
    }
  }
}
