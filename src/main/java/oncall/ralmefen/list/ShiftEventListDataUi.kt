/*
 * Adds paged shift events to a lazy list, drawing event cards, day headers and week headers with
 * spacing between them. A day header reports its date once it has stayed composed for a while.
 */
package oncall.ralmefen.list

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Modifier
import androidx.paging.compose.LazyPagingItems
import androidx.paging.compose.itemKey
import app.ralmefen.ShiftEventUiModel
import app.ralmefen.ShiftEventUiModel.DayHeaderUiModel
import app.ralmefen.ShiftEventUiModel.ShiftEventItemUiModel
import app.ralmefen.ShiftEventUiModel.WeekHeaderUiModel
import kotlinx.coroutines.FlowPreview
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.debounce
import dimens.Dimens
import java.time.LocalDate

@OptIn(FlowPreview::class)
fun LazyListScope.addItems(
    lazyPagingItems: LazyPagingItems<ShiftEventUiModel>,
    onItemClick: (ShiftEventItemUiModel) -> (Unit),
    calendarFocusChange: (LocalDate) -> (Unit),
) {
    items(
        count = lazyPagingItems.itemCount,
        key = lazyPagingItems.itemKey { model -> model.hashCode() }
    ) { index ->
        when (val model = lazyPagingItems[index]) {
            // Reading by index also triggers paging loads near that position; unloaded
            // placeholders draw nothing.
            null -> {}
            is ShiftEventItemUiModel -> {
                ShiftEventItemCard(model, onItemClick)
                Spacer(Modifier.height(Dimens.itemSpacing))
            }

            is DayHeaderUiModel -> {
                Spacer(Modifier.height(Dimens.headerSpacing))
                ShiftEventDaySeparatorView(model)
                Spacer(Modifier.height(Dimens.daySpacing))

                // Cancelled when the header leaves composition, so with the 500 ms debounce a
                // header scrolled past in 200 ms never reports, while one that stays reports after
                // 500 ms.
                LaunchedEffect(key1 = model.localDate) {
                    snapshotFlow { model.localDate }
                        .debounce(500)
                        .collectLatest { calendarFocusChange(it) }
                }
            }

            is WeekHeaderUiModel -> {
                Spacer(Modifier.height(Dimens.headerSpacing))
                ShiftEventWeekSeparatorView(model)
            }
        }
    }
}
