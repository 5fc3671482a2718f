/*
 * Describes one change filter by id, name and default flag, encoded as the three-element list [id,
 * name, isDefault] that fromList reads back by the same indexes.
 */
package pigeon.change

data class NorveRioFilterListItem (
    val id: String,
    val name: String,
    val isDefault: Boolean
)
{
    fun toList(): List<Any?>
    {
        return listOf(
            id,
            name,
            isDefault
        )
    }

    companion object {
        fun fromList(pigeonVar_list: List<Any?>): NorveRioFilterListItem {
            val id = pigeonVar_list[0] as String
            val name = pigeonVar_list[1] as String
            val isDefault = pigeonVar_list[2] as Boolean
            return NorveRioFilterListItem(id, name, isDefault)
        }
    }
}
