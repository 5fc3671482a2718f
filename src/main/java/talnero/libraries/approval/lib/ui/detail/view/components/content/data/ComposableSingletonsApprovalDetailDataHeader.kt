/*
 * Holds stored composable lambdas: lambda1 draws ApprovalDetailDataHeader with
 * APPROVAL_DETAIL_HIGHLIGHT_MAX_HEIGHT, the content padding and the surface colour, and lambda2
 * draws that same header inside a Surface.
 */
package talnero.libraries.approval.lib.ui.detail.view.components.content.data

import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import dimens.Dimens
import colors.ApprovalColors

internal object ComposableSingletonsApprovalDetailDataHeader {

    val lambda1 = @Composable {
        ApprovalDetailDataHeader(
            APPROVAL_DETAIL_HIGHLIGHT_MAX_HEIGHT,
            Dimens.contentPadding(),
            ApprovalColors.surface(),
        )
    }

    val lambda2 = @Composable {
        Surface {
            lambda1()
        }
    }
}
