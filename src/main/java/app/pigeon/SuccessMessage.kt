/*
 * Holds translated text as an untyped list plus an optional MessageRef, and turns them into and
 * back from a two-entry list.
 */
package app.pigeon

data class SuccessMessage(
    val translatedText: List<Any?>?,
    val ref: MessageRef? = null,
) {
    companion object {
        @Suppress("UNCHECKED_CAST")
        fun fromList(pigeonVar_list: List<Any?>): SuccessMessage {
            // Only the outer list is cast, and its elements stay Any? without any check.
            val translatedText = pigeonVar_list[0] as List<Any?>?
            val ref = pigeonVar_list[1] as MessageRef?
            return SuccessMessage(translatedText, ref)
        }
    }

    fun toList(): List<Any?> {
        return listOf(
            translatedText,
            ref,
        )
    }

    override fun toString(): String {
        return "PGResultSuccessMessage(translatedText=$translatedText, ref=$ref)"
    }
}
