package topbar

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.width
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import app.content.TranslateState
import detail.AddEditApprovalUiModel
import dimens.Dimens.iconSpacing
import dimens.Dimens.topBarElevation
import talnero.libraries.approval.lib.data.model.ApprovalModuleType
import talnero.libraries.approval.lib.data.model.getIconRes
import theme.AppTheme

@Composable
internal fun ApprovalDetailTopBar(
    uiState: TranslateState<AddEditApprovalUiModel>,
    onNavigationIconClick: () -> Unit,
    onModuleIconClicked: () -> Unit,
) {
    TopAppBar(
        title = { Title() },
        navigationIcon = { NavigationIcon(onNavigationIconClick) },
        actions = {
            if (uiState is TranslateState.Data2 && uiState.data.approvalOverview.showActions) {
                Actions(uiState.data.approvalOverview.moduleType, onModuleIconClicked)
            }
        },
        backgroundColor = Color.Transparent,
        elevation = topBarElevation
    )
}

@Composable
private fun NavigationIcon(onNavigationIconClick: () -> Unit) {
    // The leading spacer moves the navigation button in from the bar's start edge.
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
            Icon(
                painter = painterResource(id = type.getIconRes()),
                contentDescription = "Ticket",
                modifier = Modifier.background(AppTheme.colors.background.surface),
                tint = AppTheme.colors.icon.primary
            )
        }
    }
    // The trailing spacer keeps the action button off the bar's end edge, matching the leading
    // spacer.
    Spacer(modifier = Modifier.width(iconSpacing))
}
