/*
 * Holds one selectable choice as an id and display name, flattened to [id, name] and rebuilt by
 * the same positions in fromList.
 */
package pigeon.change

data class NorveRioFieldChoice (
    val id: String,
    val name: String
)
{
    fun toList(): List<Any?>
    {
        return listOf(
            id,
            name
        )
    }

    companion object {
        fun fromList(pigeonVar_list: List<Any?>): NorveRioFieldChoice {
            val id = pigeonVar_list[0] as String
            val name = pigeonVar_list[1] as String
            return NorveRioFieldChoice(id, name)
        }
    }
}
