/*
 * Holds untyped types and priorities lists plus a statusesForType map.
 */
package tordalia

data class TordaLiaViewModel(
    val types: List<*>,
    val statusesForType: Map<*, *>,
    val priorities: List<*>
)
