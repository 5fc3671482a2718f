/*
 * Renders the header row of an approval list item. It shows an icon chosen from the approval's
 * approvableType, the uppercased module name and a PriorityLabel for its priority. The items are
 * spaced 8 dp apart from the start and centered vertically.
 */
package talnero.libraries.approval.lib.ui.list.view.component.data

import theme.AppTheme
import theme.ThemeWrapper
import dimens.Dimens
import approval.priority.moduleTypeLabel
import approval.ui.ApprovalUIModel
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

@Composable
internal fun ApprovalItemHeader(approval: ApprovalUIModel) {
    Row(horizontalArrangement = Arrangement.spacedBy(8.dp, Alignment.Start), verticalAlignment = Alignment.CenterVertically) {
        // The drawable id comes from moduleTypeLabel() on approvableType, so the icon varies with
        // the approval's type. ContentScale.None keeps the icon at its own size.
        Image(
            painter = painterResource(id = approval.approvableType.moduleTypeLabel()),
            contentDescription = "Service request",
            contentScale = ContentScale.None
        )

        Text(
            text = approval.moduleName.uppercase(),
            color = AppTheme.colors.text.secondary,
            style = AppTheme.typography.subtitle2.copy(fontSize = Dimens.labelTextSize)
        )
        // PriorityLabel gets a bare Modifier, so the Row's 8 dp spacing is the only gap before it.
        PriorityLabel(Modifier, approval.priority)
    }
}

@Preview
@Composable
fun PreviewApprovalItemHeader() {
    ThemeWrapper {
        ApprovalItemHeader(
            approval = ApprovalUIModel.preview
        )
    }
}
