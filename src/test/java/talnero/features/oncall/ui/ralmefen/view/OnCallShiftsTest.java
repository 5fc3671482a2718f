/*
 * A Robolectric test that seeds one agent rostered on a "Night watch" shift for today and checks
 * that the shifts screen lists it. The same class holds the Compose lookup helpers, shows and
 * click, that other on-call tests import statically. Both helpers go through node(View). That
 * method walks the view tree depth-first, searches the unmerged semantics tree of each Compose
 * root it meets, and returns the deepest node whose text contains the search string. click then
 * climbs from that node to the nearest ancestor that has a click action.
 */
package talnero.features.oncall.ui.ralmefen.view;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import androidx.compose.ui.platform.ViewRootForTest;
import androidx.compose.ui.semantics.AccessibilityAction;
import androidx.compose.ui.semantics.SemanticsActions;
import androidx.compose.ui.semantics.SemanticsNode;
import androidx.compose.ui.semantics.SemanticsProperties;
import androidx.compose.ui.text.AnnotatedString;

import com.talnero.helpdesk.AppDriver;
import com.talnero.helpdesk.ui.user.home.activity.HomeActivity;

import java.time.LocalDate;
import java.time.LocalTime;
import java.time.ZoneOffset;
import java.util.List;

import kotlin.jvm.functions.Function0;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import stubserver.OnCallStore;
import stubserver.Store;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class OnCallShiftsTest {

    /** Home → Shifts shows the on-call shifts of the signed-in agent. */
    @Test
    public void showsMyShifts() throws Exception {
        Activity shifts = openShifts(seed());

        AppDriver.waitUntil(() -> shows(shifts.getWindow().getDecorView(), "Night watch"));
    }

    /**
     * Returns the agent, who is the only member and the only rostered person. openShifts can
     * therefore sign in as that agent and expect the shift to be listed.
     */
    private static Store.User seed() throws Exception {
        Store.Account account = AppDriver.newAccount();
        Store.User agent = account.addAgent("agent@acme.test", "secret", "Alex Agent");
        OnCallStore oncall = OnCallStore.of(account);
        OnCallStore.Shift shift = oncall.addShift(oncall.addSchedule("Network on-call", account.addGroup("Network", agent)),
                "Night watch", LocalDate.now(ZoneOffset.UTC), LocalTime.of(0, 0), LocalTime.of(23, 59));
        oncall.roster(shift, "PRIMARY", agent);
        return agent;
    }

    /**
     * Signs in, asks home to open the shifts screen and hands over to AppDriver.next with the
     * expected activity class.
     */
    private static Activity openShifts(Store.User agent) throws Exception {
        HomeActivity home = (HomeActivity) AppDriver.signIn(agent);
        home.openRalmeFen();
        return AppDriver.next(home, RalmeFenActivity.class);
    }

    /**
     * Searches the view tree depth-first. If one Compose root has no match, the loop in its parent
     * goes on to the next child, so every root under the view gets searched. A view that is
     * neither a root nor a ViewGroup yields null, and the instanceof test in the loop condition
     * guards the cast.
     */
    private static SemanticsNode node(View view, String text) {
        if (view instanceof ViewRootForTest) {
            return node(((ViewRootForTest) view).getSemanticsOwner().getUnmergedRootSemanticsNode(), text);
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            SemanticsNode found = node(((ViewGroup) view).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** The deepest composable that shows the text, or null. */
    static SemanticsNode node(SemanticsNode node, String text) {
        for (SemanticsNode child : node.getChildren()) {
            SemanticsNode found = node(child, text);
            if (found != null) {
                return found;
            }
        }
        // Nodes without a Text property give null here and never match. The match is a substring
        // test, so "Night" finds "Night watch".
        List<AnnotatedString> texts = node.getConfig().getOrElseNullable(SemanticsProperties.INSTANCE.getText(), () -> null);
        return texts != null && texts.stream().anyMatch(t -> t.getText().contains(text)) ? node : null;
    }

    /**
     * A single lookup with no waiting. Callers poll it through AppDriver.waitUntil.
     */
    public static boolean shows(View view, String text) {
        return node(view, text) != null;
    }

    /** Taps the nearest clickable composable around the one that shows the text. */
    public static void click(View view, String text) {
        // Climbs from the text's node through its parents and runs the first click action found.
        // If no node up to the root has one, it throws an AssertionError. It does not wait for the
        // text, so callers wait first, as openShiftDetail does.
        for (SemanticsNode node = node(view, text); node != null; node = node.getParent()) {
            AccessibilityAction<Function0<Boolean>> onClick = node.getConfig().getOrElseNullable(SemanticsActions.INSTANCE.getOnClick(), () -> null);
            if (onClick != null) {
                onClick.getAction().invoke();
                return;
            }
        }
        throw new AssertionError("Nothing to tap at " + text);
    }
}
