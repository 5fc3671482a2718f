/*
 * Wraps either a list of change templates or an error, with either side allowed to be null, sent
 * as positions 0 and 1 of a list.
 */
package pigeon.change

data class NorveRioTemplateListResult (
  val changeTemplates: List<NorveRioTemplateListItem?>? = null,
  val error: NorveRioError? = null
)
 {
  companion object ChangeTemplateListResultCodec {
    fun fromList(pigeonVar_list: List<Any?>): NorveRioTemplateListResult
     {
      // The cast doesn't check the element types, so a mismatch only shows up when an element is
      // used.
      val changeTemplates = pigeonVar_list[0] as List<NorveRioTemplateListItem?>?
      val error = pigeonVar_list[1] as NorveRioError?
      return NorveRioTemplateListResult(changeTemplates, error)
    }
  }

  fun toList(): List<Any?>
   {
    return listOf<Any?>(
        changeTemplates,
        error,
    )
  }
}
