/*
 * Builds the approval detail top app bar from a translate state and two click callbacks. The bar
 * shows a fixed localized title and a back arrow wired to the navigation callback. A module icon
 * action appears only when the state holds data whose overview marks the icon visible. The bar is
 * transparent and uses the shared top bar elevation. Each private composable fills one slot of the
 * bar.
 */
package topbar

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.width
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.material.IconButton
import androidx.compose.material.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import com.talnero.helpdesk.R
import app.content.TranslateState
import app.approval.detail.ApprovalDetailUIModel
import dimens.Dimens.iconSpacing
import dimens.Dimens.topBarElevation
import talnero.libraries.approval.lib.data.model.ApprovalModuleType
import talnero.libraries.approval.lib.data.model.getIconRes
import theme.AppTheme

@Composable
internal fun ApprovalDetailTopBar(
    uiState: TranslateState<ApprovalDetailUIModel>,
    onNavigationIconClick: () -> Unit,
    onModuleIconClicked: () -> Unit,
) {
    TopAppBar(
        title = { Title() },
        navigationIcon = { NavigationIcon(onNavigationIconClick) },
        actions = {
            if (uiState is TranslateState.Data && uiState.data.approvalOverview.isModuleIconVisible) {
                // The module type picks the icon drawable through getIconRes, so each module type
                // shows its own icon.
                Actions(uiState.data.approvalOverview.moduleType, onModuleIconClicked)
            }
        },
        backgroundColor = Color.Transparent,
        elevation = topBarElevation
    )
}

@Composable
private fun Title() {
    Text(text = stringResource(R.string.approval_detail_title), color = AppTheme.colors.textColors.default.primary500)
}

@Composable
private fun NavIcon() {
    // The null content description gives this arrow no spoken label of its own.
    Icon(imageVector = Icons.Filled.ArrowBack, contentDescription = null, tint = AppTheme.colors.icon.primary)
}

@Composable
private fun NavigationIcon(onNavigationIconClick: () -> Unit) {
    // Insets the back button from the bar's leading edge by iconSpacing.
    Spacer(modifier = Modifier.width(iconSpacing))
    IconButton(
        onClick = onNavigationIconClick,
        content = { NavIcon() }
    )
}

@Composable
private fun Actions(type: ApprovalModuleType, onModuleIconClicked: () -> Unit) {
    Box(contentAlignment = Alignment.TopStart) {
        IconButton(onClick = { onModuleIconClicked() }) {
            // A surface-coloured background gives the icon a solid patch over the transparent bar.
            Icon(
                painter = painterResource(id = type.getIconRes()),
                contentDescription = "Ticket",
                modifier = Modifier.background(AppTheme.colors.background.surface),
                tint = AppTheme.colors.icon.primary
            )
        }
    }
    // A trailing spacer of the same width keeps the icon off the bar's end edge.
    Spacer(modifier = Modifier.width(iconSpacing))
}
