/*
 * Holds composable lambdas as shared single instances: lambda3 shows lambda2's sample tabs header
 * on a Surface, while lambda1 draws nothing.
 */
package talnero.features.customer.ui.detail.overview.view.components.content.data

import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import app.profile.model.ProfileSampleData

internal object ComposableSingletonsCustomer2DetailTabsHeader {

    // Empty composable content.
    internal val lambda1: @Composable () -> Unit = {}

    // Tabs header filled with sample tabs, first tab selected.
    internal val lambda2: @Composable () -> Unit = {
        Customer2DetailTabsHeader(
            ProfileSampleData.createTabs(),
            0,
            {}
        )
    }

    /**
     * Surface gives the header a background and a content colour behind it.
     */
    internal val lambda3: @Composable () -> Unit = {
        Surface(content = lambda2)
    }
}
