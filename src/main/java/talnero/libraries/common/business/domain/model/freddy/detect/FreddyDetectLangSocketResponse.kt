/*
 * Top-level decoded socket payload holding the message list and a context object; either may be
 * null.
 */
package talnero.libraries.common.business.domain.model.freddy.detect

import kotlinx.serialization.Serializable

@Serializable
data class FreddyDetectLangSocketResponse(
    val messages: List<FreddyDetectLangMessage>?,
    val context: FreddyDetectLangContext?
)
