/*
 * Describes one planning field linked to a change by changeId, with a name, two description forms
 * and attachments, converted to and from a six-element positional list.
 */
package pigeon.change

data class NorveRioPlanningField (
  val id: Long,
  val name: String,
  val description: String,
  val descriptionText: String,
  val changeId: Long,
  val attachments: List<Attachment2?>
)
 {
  companion object PlanningFieldCodec {
    fun fromList(pigeonVar_list: List<Any?>): NorveRioPlanningField
     {
      // Every cast here rejects null, so a null or wrong-typed entry at any position throws while
      // decoding, and the positions must match toList.
      val id = pigeonVar_list[0] as Long
      val name = pigeonVar_list[1] as String
      val description = pigeonVar_list[2] as String
      val descriptionText = pigeonVar_list[3] as String
      val changeId = pigeonVar_list[4] as Long
      val attachments = pigeonVar_list[5] as List<Attachment2?>
      return NorveRioPlanningField(id, name, description, descriptionText, changeId, attachments)
    }
  }

  fun toList(): List<Any?>
   {
    return listOf<Any?>(
        id,
        name,
        description,
        descriptionText,
        changeId,
        attachments,
    )
  }
}
