/*
 * Builds preview content for ShiftEventItemCard from one fixed set of sample data. Three card
 * variants differ only in hasConflict and isCurrentUser: a conflicting shift, a plain shift and
 * the current user's shift. Each variant is paired with a second lambda that puts that card inside
 * a Surface, and it reads the card lambda only when it runs. Because each lambda is an @JvmField
 * property of an object, it is one shared instance exposed as a static field.
 */
package oncall.ralmefen.list

import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import app.content.StringValue
import app.ralmefen.ShiftEventUiModel.ShiftEventItemUiModel
import talnero.features.oncall.data.model.OnCallRosterType
import java.time.ZonedDateTime

// Composable content used by the ShiftEventItemCard previews.
object ShiftEventItemCardSingletons {
    @JvmField
    val lambda1: @Composable () -> Unit = {
    }

    /**
     * Conflict variant, with hasConflict true and isCurrentUser false. Each composition calls
     * ZonedDateTime.now(), so the start and end dates fall on the day the preview renders, while
     * the times stay the fixed texts 9:00 AM and 6:00 PM.
     */
    @JvmField
    val lambda2: @Composable () -> Unit = {
        ShiftEventItemCard(
            onShiftEventItemClicked = {},
            shiftEventItemUiModel = ShiftEventItemUiModel(
                shiftEventId = 7615L,
                shiftEventName = "Alex Sample",
                shiftId = 8683L,
                shiftName = "Sam Example",
                startDate = ZonedDateTime.now(),
                endDate = ZonedDateTime.now(),
                startTime = StringValue.Text("9:00 AM"),
                endTime = StringValue.Text("6:00 PM"),
                onCallType = OnCallRosterType.PRIMARY,
                responderId = 1234,
                iconType = null,
                userId = 7887878,
                hasConflict = true,
                isCurrentUser = false
            )
        )
    }

    /**
     * Draws the conflict card on a Material Surface, which gives it a background and content
     * colour.
     */
    @JvmField
    val lambda3: @Composable () -> Unit = {
        Surface(content = lambda2)
    }

    /**
     * No-conflict variant: the same data as lambda2 except that hasConflict is false, and
     * isCurrentUser is still false.
     */
    @JvmField
    val lambda4: @Composable () -> Unit = {
        ShiftEventItemCard(
            onShiftEventItemClicked = {},
            shiftEventItemUiModel = ShiftEventItemUiModel(
                shiftEventId = 7615L,
                shiftEventName = "Alex Sample",
                shiftId = 8683L,
                shiftName = "Sam Example",
                startDate = ZonedDateTime.now(),
                endDate = ZonedDateTime.now(),
                startTime = StringValue.Text("9:00 AM"),
                endTime = StringValue.Text("6:00 PM"),
                onCallType = OnCallRosterType.PRIMARY,
                responderId = 1234,
                iconType = null,
                userId = 7887878,
                hasConflict = false,
                isCurrentUser = false
            )
        )
    }

    /**
     * Surface-wrapped form of the no-conflict card.
     */
    @JvmField
    val lambda5: @Composable () -> Unit = {
        Surface(content = lambda4)
    }

    /**
     * Current-user variant, with hasConflict false and isCurrentUser true, to preview how the card
     * renders the viewer's own shift.
     */
    @JvmField
    val lambda6: @Composable () -> Unit = {
        ShiftEventItemCard(
            onShiftEventItemClicked = {},
            shiftEventItemUiModel = ShiftEventItemUiModel(
                shiftEventId = 7615L,
                shiftEventName = "Alex Sample",
                shiftId = 8683L,
                shiftName = "Sam Example",
                startDate = ZonedDateTime.now(),
                endDate = ZonedDateTime.now(),
                startTime = StringValue.Text("9:00 AM"),
                endTime = StringValue.Text("6:00 PM"),
                onCallType = OnCallRosterType.PRIMARY,
                responderId = 1234,
                iconType = null,
                userId = 7887878,
                hasConflict = false,
                isCurrentUser = true
            )
        )
    }

    /**
     * Surface-wrapped form of the current-user card.
     */
    @JvmField
    val lambda7: @Composable () -> Unit = {
        Surface(content = lambda6)
    }

}
