/*
 * Wraps either a list of filter items or an error, both nullable, as a two-element list.
 */
package pigeon.change

data class NorveRioFilterListResult (
    val changeFilters: List<NorveRioFilterListItem>? = null,
    val error: NorveRioError? = null
)
{
    fun toList(): List<Any?>
    {
        return listOf(
            changeFilters,
            error
        )
    }

    companion object {
        fun fromList(pigeonVar_list: List<Any?>): NorveRioFilterListResult {
            // Index 0 must hold already decoded NorveRioFilterListItem objects, because this
            // unchecked cast only checks the list itself, so a wrong element fails later when
            // read.
            val changeFilters = pigeonVar_list[0] as List<NorveRioFilterListItem>?
            val error = pigeonVar_list[1] as NorveRioError?
            return NorveRioFilterListResult(changeFilters, error)
        }
    }
}
