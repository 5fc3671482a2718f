/*
 * Pairs a service item id with its PGServiceItemParam and converts it to and from a positional
 * list, with the id at index 0 and the param at index 1.
 */
package app.service

data class AddServiceItemParam(
    val serviceItemId: Long,
    val param: PGServiceItemParam
) {
    companion object Codec {

        fun fromList(list: List<*>): AddServiceItemParam {
            // The cast does not widen an Int to a Long, so an Int at index 0 throws, as does a
            // list shorter than two.
            val serviceItemId = list[0] as Long
            val param = list[1] as PGServiceItemParam
            return AddServiceItemParam(serviceItemId, param)
        }
    }

    fun toList(): List<*> {
        return listOf(
            serviceItemId,
            param
        )
    }

    override fun toString(): String =
        "PGAddServiceCatalogItemUseCaseParam(serviceItemId=$serviceItemId, param=$param)"

}
