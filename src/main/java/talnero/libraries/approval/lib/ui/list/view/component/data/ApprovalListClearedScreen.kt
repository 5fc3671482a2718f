/*
 * Shows the screen for a cleared approval list: a single Lottie illustration centred in a
 * full-height column on the primary background. The animation is built from a raw resource and
 * plays only once. The preview at the end renders the screen with no arguments.
 */
package talnero.libraries.approval.lib.ui.list.view.component.data

import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.rememberLottieComposition
import theme.AppTheme
import dimens.Dimens
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import illustrations.ClearedIllustrations

@Composable
fun ApprovalListClearedScreen() {
    Column(
        modifier = Modifier
            .background(AppTheme.color.background.primary)
            .fillMaxHeight()
            .padding(
                start = Dimens.contentPadding(),
                end = Dimens.contentPadding(),
            ),
        verticalArrangement = Arrangement.spacedBy(
            Dimens.itemSpacing(),
            Alignment.CenterVertically,
        ),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // The composition is null until the raw resource has loaded, and reading it through by
        // recomposes this block once it arrives.
        val composition by rememberLottieComposition(
            spec = LottieCompositionSpec.RawRes(
                resId = ClearedIllustrations.approvalsCleared,
            ),
        )
        // One iteration plays the animation once and then stops; the size is fixed at 366 by 240
        // dp whatever the screen width.
        LottieAnimation(
            composition = composition,
            modifier = Modifier.width(366.dp).height(240.dp),
            iterations = 1,
        )
    }
}

@Preview(
    showBackground = true,
)
@Composable
fun PreviewApprovalListClearedScreen() {
    ApprovalListClearedScreen()
}
