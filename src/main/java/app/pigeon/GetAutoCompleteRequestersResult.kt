/*
 * Pairs a list of requesters with an optional error, round-tripping through a two-element list
 * whose order fromList and toList must keep the same.
 */
package app.pigeon

data class GetAutoCompleteRequestersResult(
    val requesters: List<AutoCompleteRequesters>,
    val error: CommonError?
) {
    companion object {
        fun fromList(list: List<Any?>): GetAutoCompleteRequestersResult {
            // The cast confirms only a List at index 0; element types are erased, so a mismatch
            // shows up when elements are read.
            val requesters = list[0] as List<AutoCompleteRequesters>
            val error = list[1] as CommonError?
            return GetAutoCompleteRequestersResult(requesters, error)
        }
    }
    fun toList(): List<Any?> {
        return listOf<Any?>(
            requesters,
            error,
        )
    }

    override fun toString(): String {
        return "PGGetAutoCompleteRequestersResult(requesters=$requesters, error=$error)"
    }
}
