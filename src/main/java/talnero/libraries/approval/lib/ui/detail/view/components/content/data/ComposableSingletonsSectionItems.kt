/*
 * Holds a composable lambda that stacks a "Ticket Details" heading, set in body1 typography with
 * the heading text colour, above two label and value rows, Department as Design and Category as
 * Saas; lambda2 draws that column inside a Surface.
 */
package talnero.libraries.approval.lib.ui.detail.view.components.content.data

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import theme.AppTheme
import dimens.Dimens

internal object ComposableSingletonsSectionItems {
    val lambda1 = @Composable {
        Column {
            SectionHeading("Ticket Details", AppTheme.typography.body1, color = AppTheme.colors.text.heading)
            // Each row takes its bottom padding from Dimens.bottomSpacing(), which puts that gap
            // below the row before the next item in the Column.
            FieldItem("Department", "Design", Modifier.padding(bottom = Dimens.bottomSpacing()))
            FieldItem("Category", "Saas", Modifier.padding(bottom = Dimens.bottomSpacing()))
        }
    }
    val lambda2 = @Composable {
        Surface {
            lambda1()
        }
    }
}
