/*
 * Private composable lambdas: one shows an FSTopBar titled "TopBar", one is empty RowScope
 * content, one wraps the title in a Surface.
 */
package app.ui.topbar

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import app.content.StringValue

private val titleLambda = @Composable {
    FSTopBar(StringValue.Text("TopBar"))
}

private val rowContentLambda: @Composable RowScope.() -> Unit = {}

private val surfaceLambda = @Composable {
    Surface(
        content = titleLambda
    )
}
