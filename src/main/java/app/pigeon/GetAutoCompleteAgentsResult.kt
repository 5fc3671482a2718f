/*
 * Pairs a list of agents with an optional error, converting both to and from a two-element
 * positional list.
 */
package app.pigeon

data class GetAutoCompleteAgentsResult(
    val agents: List<AutoCompleteAgents>,
    val error: CommonError?
) {
    companion object {
        fun fromList(list: List<Any?>): GetAutoCompleteAgentsResult {
            // The cast checks only that the value is a List, because generic element types are
            // erased at runtime.
            val agents = list[0] as List<AutoCompleteAgents>
            val error = list[1] as CommonError?
            return GetAutoCompleteAgentsResult(agents, error)
        }
    }
    fun toList(): List<Any?> {
        return listOf<Any?>(
            agents,
            error,
        )
    }

    override fun toString(): String {
        return "PGGetAutoCompleteAgentsResult(agents=$agents, error=$error)"
    }
}
