/*
 * Wraps Compose clickable with a remembered interaction source, so the local indication can be
 * turned off while clicks still work.
 */
package ui.extension.clickable

import androidx.compose.foundation.LocalIndication
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.semantics.Role

/**
 * Clickable modifier with a remembered interaction source.
 * The local indication is shown only when [showIndication] is true.
 */
fun Modifier.clickableWithIndication(
    enabled: Boolean = true,
    showIndication: Boolean = true,
    label: String? = null,
    role: Role? = null,
    onClick: () -> Unit
): Modifier = composed {
    // remember keeps the same interaction source across recompositions, so press and focus
    // interactions stay on one instance.
    val interactionSource = remember { MutableInteractionSource() }

    // With a null indication the element stays clickable, keeps its label and role, and draws no
    // visual feedback.
    this.clickable(
        interactionSource = interactionSource,
        indication = if (showIndication) LocalIndication.current else null,
        enabled = enabled,
        onClickLabel = label,
        role = role,
        onClick = onClick
    )
}
