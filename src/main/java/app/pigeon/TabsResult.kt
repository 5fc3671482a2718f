/*
 * Holds an optional ModuleTab list and an optional CommonError, and turns them into and back from
 * a two-entry list with the tabs first.
 */
package app.pigeon

data class TabsResult(
    val tabs: List<ModuleTab>? = null,
    val error: CommonError? = null,
) {
    companion object {
        @Suppress("UNCHECKED_CAST")
        fun fromList(pigeonVar_list: List<Any?>): TabsResult {
            // The element type goes unchecked here, so an entry that is not a ModuleTab fails only
            // when it is later read as one.
            val tabs = pigeonVar_list[0] as List<ModuleTab>?
            val error = pigeonVar_list[1] as CommonError?
            return TabsResult(tabs, error)
        }
    }

    fun toList(): List<Any?> {
        return listOf(
            tabs,
            error,
        )
    }

    override fun toString(): String {
        return "PGModuleTabsResult(tabs=$tabs, error=$error)"
    }
}
