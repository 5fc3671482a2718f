/*
 * Shows ServiceSolveVoModel items in a full-width dialog, with RequestedItemHeader above
 * RequestedItemContent on the theme background; the header's navigation icon and any dismiss
 * request both call closeDialog, so the caller decides whether the dialog stays shown.
 */
package solveVo

import theme.AppTheme
import app.approval.detail.ServiceSolveVoModel
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties

@Composable
fun RequestedItemDialog(
    solveVoModels: List<ServiceSolveVoModel>,
    selectedIndex: Int,
    closeDialog: () -> Unit
) {
    // Setting usePlatformDefaultWidth to false lifts the platform's default dialog width limit, so
    // the Column's content sets the window size.
    Dialog(
        onDismissRequest = { closeDialog() },
        properties = DialogProperties(
            usePlatformDefaultWidth = false
        )
    ) {
        Column(
            modifier = Modifier.background(color = AppTheme.current.colors().background()),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            RequestedItemHeader(onNavigationIconClick = { closeDialog() })
            // selectedIndex is passed through unchanged as initialPage, and no range check happens
            // here.
            RequestedItemContent(
                solveVoModels = solveVoModels,
                initialPage = selectedIndex
            )
        }
    }
}
