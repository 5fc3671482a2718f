/*
 * Decodes the CAB list reply from a two-item list: index 0 holds the CABs and index 1 an error.
 */
package approval4

data class CabListResult(
    val cabs: List<CabList?>? = null,
    val error: TelveVoError? = null,
) {
    companion object {
        @Suppress("UNCHECKED_CAST")
        fun fromList(pigeonVar_list: List<Any?>): CabListResult =
            CabListResult(pigeonVar_list[0] as List<CabList?>?, pigeonVar_list[1] as TelveVoError?)
    }
}
