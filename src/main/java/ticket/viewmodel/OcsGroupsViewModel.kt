/*
 * Bundles two nullable lists whose element types are left unchecked.
 */
package ticket.viewmodel

data class OcsGroupsViewModel (
    val onCallGroup:List<*>?,
    val responderGroup:List<*>?
)
