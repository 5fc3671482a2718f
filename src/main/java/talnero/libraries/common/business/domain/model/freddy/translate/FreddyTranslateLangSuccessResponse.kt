/*
 * Holds a non-null reference id with a single translated string, and is not annotated
 * @Serializable.
 */
package talnero.libraries.common.business.domain.model.freddy.translate

data class FreddyTranslateLangSuccessResponse(
    val refId: String,
    val translatedText: String
)
