/*
 * Each choice links to its parent, and equality compares the whole chain.
 */
package talnero.libraries.form.lib.data.model

data class LocationFormFieldChoice(
    val id: String,
    val level: Int,
    val name: String,
    val immediateParent: LocationFormFieldChoice?
)
