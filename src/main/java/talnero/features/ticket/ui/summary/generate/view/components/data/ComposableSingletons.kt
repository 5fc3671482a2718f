/*
 * Defines reusable composable lambdas: an uppercased action label for row content, and summary
 * content with fixed text and empty click handlers, shown bare and inside a Surface.
 */
package talnero.features.ticket.ui.summary.generate.view.components.data

import theme.AppTheme
import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import resources.StringResources
import java.util.Locale

/**
 * Locale.ROOT keeps the uppercasing the same on every device locale.
 */
val lambda1: @Composable RowScope.() -> Unit = {
	Text(
		text = stringResource(StringResources.summaryActionLabel).uppercase(Locale.ROOT),
		style = AppTheme.typography.subtitle2
	)
}
val lambda2: @Composable () -> Unit = {
	GenerateSummaryContentData(
		summary = "Ticket Summary",
		insertClick = {},
		regenerateClick = {},
		expandClick = {},
	)
}
/**
 * The Surface draws lambda2 over a themed background.
 */
val lambda3: @Composable () -> Unit = {
	Surface(content = lambda2)
}
