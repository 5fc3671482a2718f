/*
 * Shows the approval list's empty state as a centred column. The column has the screen background
 * colour and large spacing on both sides, and holds a looping Lottie animation above a body-text
 * message. The caller's modifier comes first in the chain, and the background, padding and
 * fillMaxSize are added after it, so the caller's size or offset modifiers act on the coloured
 * area as a whole.
 */
package talnero.libraries.approval.lib.ui.list.view.component.data

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.content.StringValue
import app.content.getString2
import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.LottieConstants
import com.airbnb.lottie.compose.rememberLottieComposition
import dimens.Dimens
import illustrations.ClearedIllustrations
import strings.StringRes2
import theme.AppTheme

@Composable
fun ApprovalListEmptyScreen(modifier: Modifier) {
    Column(
        modifier = modifier
            .background(color = AppTheme.colors.backgroundColors().screen())
            .padding(start = Dimens.largeSpacing(), end = Dimens.largeSpacing())
            .fillMaxSize(),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // rememberLottieComposition loads the raw resource and gives null until it has been
        // parsed, so the animation draws nothing at first; the property delegate keeps the loaded
        // composition across recompositions.
        val composition by rememberLottieComposition(
            spec = LottieCompositionSpec.RawRes(ClearedIllustrations.approvalsCleared)
        )

        LottieAnimation(
            composition = composition,
            modifier = Modifier.width(366.dp).height(240.dp),
            iterations = LottieConstants.IterateForever
        )
        Text(
            text = getString2(StringValue.StringID(StringRes2.approvalListEmptyMessage)),
            color = AppTheme.colors.textColors().body(),
            style = AppTheme.typography.body1
        )
    }
}

@Composable
fun PreviewApprovalListEmptyScreen() {
    // The fillMaxSize passed here repeats the one the screen adds itself, so the result matches
    // passing a bare Modifier.
    ApprovalListEmptyScreen(
        modifier = Modifier
            .fillMaxSize()
    )
}
