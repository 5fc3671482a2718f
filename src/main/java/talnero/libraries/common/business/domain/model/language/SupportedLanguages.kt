/*
 * Holds a map from string keys to lists of strings, serializable with kotlinx.serialization.
 */
package talnero.libraries.common.business.domain.model.language

import kotlinx.serialization.Serializable

@Serializable
data class SupportedLanguages(
    val languages: Map<String, List<String>>
)
