/*
 * Holds a tab name and its count as text, and turns them into and back from a two-entry list with
 * the name first. Both entries are required strings.
 */
package app.pigeon

data class ModuleTab(
    val name: String,
    val countValue: String,
) {
    companion object {
        @Suppress("UNCHECKED_CAST")
        fun fromList(pigeonVar_list: List<Any?>): ModuleTab {
            val name = pigeonVar_list[0] as String
            // The count must arrive as text, so a number at index 1 fails this cast.
            val countValue = pigeonVar_list[1] as String
            return ModuleTab(name, countValue)
        }
    }

    fun toList(): List<Any?> {
        return listOf(
            name,
            countValue,
        )
    }

    override fun toString(): String {
        return "PGModuleTabs(name=$name, countValue=$countValue)"
    }
}
