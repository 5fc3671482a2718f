/*
 * Holds one text to translate, identified by refId, with a rich-text flag.
 */
package talnero.libraries.common.business.domain.model.freddy.translate

data class FreddyTranslateLangText(
    val refId: String,
    val originalText: String,
    val isRichText: Boolean
)
