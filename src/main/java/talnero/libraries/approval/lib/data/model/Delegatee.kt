/*
 * Holds a delegatee's id, name and email; equality compares all three.
 */
package talnero.libraries.approval.lib.data.model

data class Delegatee(
    val id: Long,
    val name: String,
    val email: String,
)
