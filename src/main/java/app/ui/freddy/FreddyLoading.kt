/*
 * Plays the raw Lottie loading animation in a loop, using the modifier from the caller. The
 * composition is null while it loads.
 */
package app.ui.freddy

import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.rememberLottieComposition
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import res.LoadingAnimationResource

@Composable
fun FreddyLoading(
    modifier: Modifier
) {
    val freddyLoadingComposition by rememberLottieComposition(LottieCompositionSpec.RawRes(resId = LoadingAnimationResource.resId))
    LottieAnimation(
        composition = freddyLoadingComposition,
        modifier = modifier,
        iterations = Int.MAX_VALUE,
    )
}
