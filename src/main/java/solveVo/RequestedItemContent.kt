/*
 * Shows one page per ServiceSolveVoModel in a horizontal pager, then animates to initialPage after
 * the first composition.
 */
package solveVo

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import com.google.accompanist.pager.ExperimentalPagerApi
import com.google.accompanist.pager.HorizontalPager
import com.google.accompanist.pager.rememberPagerState
import requesteditem.RequestedItemContentData
import app.approval.detail.ServiceSolveVoModel

@OptIn(ExperimentalPagerApi::class)
@Composable
fun RequestedItemContent(solveVoModels: List<ServiceSolveVoModel>, initialPage: Int) {
    // The pager state starts at page 0; the move to initialPage happens in the effect below.
    val pagerState = rememberPagerState()
    HorizontalPager(
        count = solveVoModels.size,
        state = pagerState,
        content = { page ->
            RequestedItemContentData(
                formData = solveVoModels[page],
            )
        },
    )

    // Keyed on initialPage, so the scroll runs again only when that value changes, not on every
    // recomposition.
    LaunchedEffect(initialPage) {
        pagerState.animateScrollToPage(initialPage)
    }
}
