/*
 * Holds composable lambdas as shared values: a spinner card and two preview contents. The surface
 * preview wraps the progress preview in a full-size Surface.
 */
package ui.loading

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

internal object ComposableSingletons {
    /**
     * A 100dp white square with 8dp rounded corners, with the indicator centred in it.
     */
    val spinnerContent: @Composable () -> Unit = {
        Box(
            modifier = Modifier
                .size(100.dp)
                .background(Color.White, RoundedCornerShape(8.dp)),
            contentAlignment = Alignment.Center
        ) {
            CircularProgressIndicator()
        }
    }

    val progressPreviewContent: @Composable () -> Unit = {
        LoadingIndicator()
    }

    /**
     * Passes progressPreviewContent as the Surface's content, so it renders LoadingIndicator
     * inside a Surface that fills the space it is given.
     */
    val surfacePreviewContent: @Composable () -> Unit = {
        Surface(
            modifier = Modifier.fillMaxSize(),
            content = progressPreviewContent
        )
    }
}
