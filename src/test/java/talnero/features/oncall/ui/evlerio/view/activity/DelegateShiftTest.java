/*
 * Runs the shift-delegation flow through Compose semantics and Robolectric's dialogs, and holds
 * semantics helpers that other tests reuse. nodes walks the view tree and, inside each Compose
 * root, the unmerged semantics tree, collecting the matching nodes. tap picks the last match and
 * climbs to the nearest node with a click action. The flow waits on each step with
 * AppDriver.waitUntil, sets the end through the time and date pickers, then reads the override
 * that the stub store records.
 */
package talnero.features.oncall.ui.evlerio.view.activity;

import static org.junit.Assert.assertEquals;
import static talnero.features.oncall.ui.ralmefen.view.OnCallShiftsTest.shows;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.content.DialogInterface;
import android.view.View;
import android.view.ViewGroup;

import androidx.compose.ui.platform.ViewRootForTest;
import androidx.compose.ui.semantics.AccessibilityAction;
import androidx.compose.ui.semantics.SemanticsActions;
import androidx.compose.ui.semantics.SemanticsNode;
import androidx.compose.ui.semantics.SemanticsProperties;
import androidx.compose.ui.semantics.SemanticsPropertyKey;

import com.talnero.helpdesk.AppDriver;

import java.time.Instant;
import java.time.ZoneId;
import java.time.ZonedDateTime;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Predicate;

import kotlin.jvm.functions.Function0;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import stubserver.OnCallStore;

import talnero.features.oncall.ui.shiftdetails.view.activity.ShiftDetailTest;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class DelegateShiftTest {

    /**
     * Shift detail → Delegate Shift → an agent → an end within the shift (its own date and time
     * pickers) → Delegate puts that agent on call on the server for that while.
     */
    @Test
    public void delegatesTheShift() throws Exception {
        ShiftDetailTest.Seed seed = ShiftDetailTest.seed();
        Activity detail = ShiftDetailTest.openShiftDetail(seed.agent());
        View screen = detail.getWindow().getDecorView();
        // The tap sits inside waitUntil because it returns false until the button is composed, so
        // the wait keeps retrying it.
        AppDriver.waitUntil(() -> tap(screen, SemanticsProperties.INSTANCE.getContentDescription(), "Delegate Shift"::equals));
        // Bob shows as a member of the shift, then as an agent to pick in the sheet.
        AppDriver.waitUntil(() -> nodes(screen, SemanticsProperties.INSTANCE.getText(), "Bob Backup"::equals).size() == 2);
        tap(screen, SemanticsProperties.INSTANCE.getText(), "Bob Backup"::equals);
        EvleRioActivity delegate = AppDriver.next(detail, EvleRioActivity.class);
        View form = delegate.getWindow().getDecorView();

        // The date picker's day is taken in the device's zone, the time picker's hour in the field's.
        ZonedDateTime until = seed.start().plusHours(1).withZoneSameInstant(ZoneId.systemDefault());
        // Two HH:mm fields must be shown; the first is then set to the hour of the shift start,
        // minute 0.
        AppDriver.waitUntil(() -> nodes(form, SemanticsProperties.INSTANCE.getText(), text -> text.matches("\\d\\d:\\d\\d")).size() == 2);
        tap(nodes(form, SemanticsProperties.INSTANCE.getText(), text -> text.matches("\\d\\d:\\d\\d")).get(0));
        AppDriver.waitUntil(() -> ShadowDialog.getLatestDialog() instanceof TimePickerDialog);
        ((TimePickerDialog) ShadowDialog.getLatestDialog()).updateTime(seed.start().getHour(), 0);
        ((TimePickerDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // tap takes the last match, so this opens the last date field's picker. updateDate below
        // takes a zero-based month, so an end on 5 March goes in as month 2.
        AppDriver.waitUntil(() -> tap(form, SemanticsProperties.INSTANCE.getText(), text -> text.matches("\\d\\d \\w{3} \\d{4}")));
        AppDriver.waitUntil(() -> ShadowDialog.getLatestDialog() instanceof DatePickerDialog);
        ((DatePickerDialog) ShadowDialog.getLatestDialog()).updateDate(until.getYear(), until.getMonthValue() - 1, until.getDayOfMonth());
        ((DatePickerDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Holds until all date fields show one text, so the picked end day has been applied before
        // the end time is set.
        AppDriver.waitUntil(() -> nodes(form, SemanticsProperties.INSTANCE.getText(), text -> text.matches("\\d\\d \\w{3} \\d{4}")).stream()
                .map(node -> node.getConfig().get(SemanticsProperties.INSTANCE.getText()).toString()).distinct().count() == 1);
        // Because tap takes the last HH:mm field, this opens the second field's time picker, for
        // the end.
        AppDriver.waitUntil(() -> tap(form, SemanticsProperties.INSTANCE.getText(), text -> text.matches("\\d\\d:\\d\\d")));
        AppDriver.waitUntil(() -> ShadowDialog.getLatestDialog() instanceof TimePickerDialog);
        ((TimePickerDialog) ShadowDialog.getLatestDialog()).updateTime(until.getHour(), until.getMinute());
        ((TimePickerDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // An end one hour after the start must read as 1 hour before Delegate is tapped.
        AppDriver.waitUntil(() -> shows(form, "1 hour"));
        tap(form, SemanticsProperties.INSTANCE.getText(), "Delegate"::equals);

        // The wait polls the seeded shift's PRIMARY roster until the delegation has added an
        // override.
        OnCallStore.Roster roster = seed.shift().rosters().get("PRIMARY");
        AppDriver.waitUntil(() -> !roster.overrides().isEmpty());
        // Both ends are joined into one string so a mismatch shows them together; from must equal
        // the start instant's text exactly.
        assertEquals(seed.backup(), roster.overrides().get(0).user());
        // The date picker keeps the seconds of the moment it was opened.
        assertEquals(seed.start().toInstant() + " " + until.toInstant(),
                roster.overrides().get(0).from() + " " + Instant.parse(roster.overrides().get(0).to()).truncatedTo(ChronoUnit.MINUTES));
    }

    /** Taps the clickable composable around the last one (a sheet's over the screen's) whose text or description passes the test. */
    public static boolean tap(View view, SemanticsPropertyKey<?> key, Predicate<String> text) {
        List<SemanticsNode> found = nodes(view, key, text);
        return !found.isEmpty() && tap(found.get(found.size() - 1));
    }

    /** Taps the nearest clickable composable around the node. */
    public static boolean tap(SemanticsNode node) {
        // Starts at the node itself and climbs through its parents, so a text inside a clickable
        // row taps the row; the first onClick found wins.
        for (SemanticsNode each = node; each != null; each = each.getParent()) {
            AccessibilityAction<Function0<Boolean>> onClick = each.getConfig().getOrElseNullable(SemanticsActions.INSTANCE.getOnClick(), () -> null);
            if (onClick != null) {
                // The click action's Boolean is returned, so a handler that reports false makes
                // the tap fail.
                return onClick.getAction().invoke();
            }
        }
        return false;
    }

    /** The composables whose value for the key (each text of a list) passes the test, in drawing order. */
    public static List<SemanticsNode> nodes(View view, SemanticsPropertyKey<?> key, Predicate<String> text) {
        List<SemanticsNode> found = new ArrayList<>();
        // Only a Compose root holds a semantics owner; the unmerged tree keeps texts inside merged
        // clickables as nodes of their own.
        if (view instanceof ViewRootForTest) {
            nodes(((ViewRootForTest) view).getSemanticsOwner().getUnmergedRootSemanticsNode(), key, text, found);
        }
        // Child views are searched as well, so Compose roots nested anywhere are found, with their
        // matches after the parent's.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            found.addAll(nodes(((ViewGroup) view).getChildAt(i), key, text));
        }
        return found;
    }

    private static void nodes(SemanticsNode node, SemanticsPropertyKey<?> key, Predicate<String> text, List<SemanticsNode> found) {
        // A node without the key yields null and is not added, but its children are still
        // searched.
        Object value = node.getConfig().getOrElseNullable(key, () -> null);
        // A list value matches when any element's toString passes; a single value is wrapped in a
        // list so both cases share one test.
        if (value != null && (value instanceof List ? (List<?>) value : List.of(value)).stream().anyMatch(each -> text.test(each.toString()))) {
            found.add(node);
        }
        for (SemanticsNode child : node.getChildren()) {
            nodes(child, key, text, found);
        }
    }
}
