/*
 * Immutable option entry pairing a display label and string value with an integer level.
 */
package talnero.libraries.approval.lib.data.model

data class NestedOption(
    val label: String,
    val level: Int,
    val value: String
)
