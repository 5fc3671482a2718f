/*
 * Holds two empty composable lambdas typed as SubcomposeAsyncImageScope content for the Loading
 * and Error painter states, so wherever they are passed, that state draws nothing.
 */
package talnero.libraries.approval.lib.ui.detail.view.components.content.data

import androidx.compose.runtime.Composable
import coil.compose.AsyncImagePainter
import coil.compose.SubcomposeAsyncImageScope

internal object ComposableSingletonsRequestedItemImage {
    val lambda1: @Composable SubcomposeAsyncImageScope.(AsyncImagePainter.State.Loading) -> Unit = {  }
    val lambda2: @Composable SubcomposeAsyncImageScope.(it: AsyncImagePainter.State.Error) -> Unit = {  }
}
