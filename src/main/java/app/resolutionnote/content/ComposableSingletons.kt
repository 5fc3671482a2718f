/*
 * Holds composable lambdas as fields of a single object, so each access returns the same instance:
 * an uppercased action label for a row, and two resolution-notes contents, one long and one
 * single-line, each also wrapped in a Surface.
 */
package app.resolutionnote.content

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import app.resources.StringResources
import theme.AppTheme

internal object ComposableSingletons {
    /**
     * uppercase() runs on the resolved string resource, so the resource text itself can be in any
     * case.
     */
    val lambda1: @Composable (RowScope.() -> Unit) = {
        Text(
            text = stringResource(id = StringResources.actionButtonLabel)
                .uppercase(),
            style = AppTheme.typography.subtitle2,
        )
    }
    /**
     * Both click handlers are empty, so this content only displays the sample notes.
     */
    val lambda2: @Composable (() -> Unit) = {
        GenerateResolutionNotesContent(
            resolutionNotes = "-System number: 87369 The Mac suddenly shut down\n" +
                "-Riley is requesting assistance due to an unexpected shutdown of their Mac, causing an inability to launch applications despite repeated efforts.\n" +
                "-They provide their IP address to Jordan, who offers to help.\n" +
                "-Taylor inquires about Riley's issues\n" +
                "-Taylor resolves the problem and updates Riley about the resolution.",
            insertClick = {},
            regenerateClick = {}
        )
    }

    /**
     * Surface provides the background and content color that lambda2 draws on.
     */
    val lambda3: @Composable (() -> Unit) = {
        Surface(content = lambda2)
    }

    val lambda4: @Composable (() -> Unit) = {
        GenerateResolutionNotesContent(
            resolutionNotes = "-System number: 87369 The Mac suddenly shut down\n",
            insertClick = {},
            regenerateClick = {}
        )
    }

    val lambda5: @Composable (() -> Unit) = {
        Surface(content = lambda4)
    }
}
