package tordalia

/**
 * Star-projected collections hold untyped elements; callers must cast what they read.
 */
internal data class TordaLiaViewModel(
    val types: List<*>,
    val statusesForType: Map<*, *>,
    val priorities: List<*>
)
