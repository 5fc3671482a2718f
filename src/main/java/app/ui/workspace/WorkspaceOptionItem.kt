/*
 * Draws one tappable workspace row with the workspace's icon, its name and, only when selected, a
 * trailing check mark. The caller owns the selection state and passes it in as selected, and the
 * row reports taps through onClick without tracking anything itself.
 */
package app.ui.workspace

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import app.content.WorkspaceUiModel
import dimens.Dimens.iconSpacing
import dimens.Dimens.spacing
import dimens.Dimens.verticalSpacing
import resources.AppDrawables
import theme.AppTheme

@Composable
fun WorkspaceOptionItem(
    workspace: WorkspaceUiModel,
    selected: Boolean,
    onClick: () -> Unit,
    modifier: Modifier = Modifier
) {
    // Keyed on onClick, so the same wrapper lambda is reused across recompositions until the
    // caller passes a different callback.
    val clickAction = remember(onClick) { { onClick() } }
    // The caller's modifier comes first, and padding is applied after clickable, so the tap area
    // and ripple include the inner padding.
    val itemModifier = modifier
        .fillMaxWidth()
        .clickable(onClick = clickAction)
        .padding(
            horizontal = spacing,
            vertical = verticalSpacing
        )

    Row(
        modifier = itemModifier,
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Start
    ) {
        // The icon gets the whole model at a fixed 24.dp, and the end padding is the only gap
        // before the name.
        WorkspaceItem(
            workspaceUiModel = workspace,
            size = 24.dp,
            modifier = Modifier.padding(end = iconSpacing)
        )

        val textColor = if (selected) AppTheme.colors.text.onSelected else AppTheme.colors.text.onSurface

        // weight(1f) gives the name all width left over, which keeps the check mark pinned to the
        // row's end.
        Text(
            text = workspace.name,
            modifier = Modifier.weight(1f),
            color = textColor,
            style = AppTheme.typography.body1.copy(fontWeight = FontWeight.Medium)
        )

        // Unselected rows draw nothing here, so their name takes that width too.
        if (selected) {
            Icon(
                painter = painterResource(AppDrawables.check),
                contentDescription = null,
                modifier = Modifier
                    .padding(start = iconSpacing)
                    .size(24.dp),
                tint = Color.Unspecified
            )
        }
    }
}
