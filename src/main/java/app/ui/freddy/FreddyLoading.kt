package app.ui.freddy

import E.a
import E.k_2
import E.s
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import res.LoadingAnimationResource

@Composable
fun FreddyLoading(
    modifier: Modifier
) {
    val freddyLoadingComposition by s(k_2.a_2(resId = LoadingAnimationResource.resId))
    // The iterations value is the largest an Int can hold.
    a(
        composition = freddyLoadingComposition,
        modifier = modifier,
        iterations = Int.MAX_VALUE,
    )
}
