/*
 * Holds one selectable option as an id and a display name, written to a two-element list with the
 * id first and read back by the same indexes.
 */
package app.service

data class FieldChoice(
    val id: String,
    val name: String
) {
    companion object Codec {

        fun fromList(list: List<*>): FieldChoice {
            val id = list[0] as String
            val name = list[1] as String
            return FieldChoice(id, name)
        }
    }

    fun toList(): List<*> {
        return listOf(
            id,
            name
        )
    }

    override fun toString(): String = "PGFieldChoice(id=$id, name=$name)"

}
