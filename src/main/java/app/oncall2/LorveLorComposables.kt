package app.oncall2

import androidx.compose.runtime.Composable
import oncall.snackbar.LorveLorScreen

/** The who's-on-call activity's content, kept as one lambda instance (see ComposableSingletons). */
object LorveLorComposables {
    val ContentLambda: @Composable () -> Unit = { LorveLorScreen() }
}
