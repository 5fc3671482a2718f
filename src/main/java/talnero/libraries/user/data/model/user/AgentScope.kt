/*
 * Immutable record giving each of four areas an optional Scope value.
 */
package talnero.libraries.user.data.model.user

data class AgentScope(
    val ticket: Scope?,
    val change: Scope?,
    val asset: Scope?,
    val solution: Scope?
) {
    enum class Scope {
        ALL,

        GROUP,

        SPECIFIC_GROUP,

        ASSIGNED
    }
}
