/*
 * Composable lambdas that render the customer overview tab from sample profile data. screenContent
 * builds a ui state from ProfileSampleData and a remembered list state, then hands both to
 * Customer2DetailTabOverviewScreen with a phone click that does nothing. surfaceContent wraps that
 * screen in a Surface.
 */
package talnero.features.customer.ui.detail.overview.view.components.content.data.overview

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material.Divider
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.profile.model.ProfileSampleData
import theme.AppTheme
import dimens.Dimens

/**
 * The LazyItemScope receiver lets this be passed straight in as the content of a lazy list item,
 * giving a full-width themed divider row.
 */
internal val dividerItemContent: @Composable LazyItemScope.() -> Unit = {
    Divider(
        modifier = Modifier
            .fillMaxWidth()
            .height(Dimens.divider),
        color = AppTheme.colors.palette.divider
    )
}

internal val screenContent = @Composable {
    val uiState = ProfileSampleData.createUiState()
    // This state is remembered, so the scroll position survives recomposition. The sample ui state
    // above is not remembered and is rebuilt each time.
    val state = rememberLazyListState()

    Customer2DetailTabOverviewScreen(
        uiData = uiState,
        lazyListState = state,
        onPhoneClicked = {

        }
    )
}

internal val surfaceContent = @Composable {
    Surface {
        screenContent()
    }
}
