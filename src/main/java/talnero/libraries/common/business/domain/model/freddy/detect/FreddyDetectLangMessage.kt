/*
 * Holds one language-detection result and the reference it belongs to; each field is nullable.
 */
package talnero.libraries.common.business.domain.model.freddy.detect

import kotlinx.serialization.Serializable

@Serializable
data class FreddyDetectLangMessage(
    val detectedLanguage: String?,
    val isReliable: Boolean?,
    val ref: FreddyDetectLangRef?
)
