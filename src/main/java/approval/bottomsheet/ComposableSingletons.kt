/*
 * Holds ready-made composable lambdas: a submit-button label and approve and reject versions of
 * the sheet content, each with an empty comment and no-op callbacks. The surface lambdas read
 * approveContentLambda and rejectContentLambda when they run, so reassigning those vars changes
 * what the surfaces show.
 */
package approval.bottomsheet

import theme.AppTheme
import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import talnero.libraries.approval.lib.data.model.UpdateApprovalStatus
import strings.StringRes2

internal object ComposableSingletons {

    /**
     * The RowScope receiver lets this serve as a button's content slot.
     */
    var buttonTextLambda: @Composable RowScope.() -> Unit = {
        Text(
            text = stringResource(StringRes2.button_label),
            style = AppTheme.typography.subtitle2
        )
    }

    /**
     * Typing and submitting do nothing here because both callbacks are empty.
     */
    var approveContentLambda: @Composable () -> Unit = {
        ApproveRejectBottomSheetContainerContent(
            comment = "",
            action = UpdateApprovalStatus.APPROVED,
            onCommentChanged = {},
            onClickedSubmit = {}
        )
    }
    var surfaceLambda: @Composable () -> Unit = { Surface(content = approveContentLambda) }

    var rejectContentLambda: @Composable () -> Unit = { ApproveRejectBottomSheetContainerContent(
            comment = "",
            action = UpdateApprovalStatus.REJECTED,
            onCommentChanged = {},
            onClickedSubmit = {}
        )
    }

    var rejectSurfaceLambda: @Composable () -> Unit =  { Surface(content = rejectContentLambda) }
}
