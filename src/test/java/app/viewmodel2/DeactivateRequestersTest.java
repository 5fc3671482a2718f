/*
 * Drives the requester list's selection flow through Compose semantics: a long press on a row,
 * then a click on a selection-bar action, checked against the stub server's requester profile. The
 * static helpers find the Compose root under a view tree, search it for text, and collect
 * clickable nodes that show no text, and RestoreRequestersTest reuses them. Each search reads the
 * semantics tree afresh, and the button search lays the window out first so nodes added after the
 * long press are present.
 */
package app.viewmodel2;

import static app.viewmodel2.RequestersTest.laidOut;
import static app.viewmodel2.RequestersTest.openRequesters;

import android.view.View;
import android.view.ViewGroup;

import androidx.compose.ui.node.RootForTest;
import androidx.compose.ui.semantics.SemanticsActions;
import androidx.compose.ui.semantics.SemanticsConfiguration;
import androidx.compose.ui.semantics.SemanticsNode;
import androidx.compose.ui.semantics.SemanticsProperties;
import androidx.fragment.app.FragmentActivity;

import com.talnero.helpdesk.AppDriver;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import stubserver.Store;
import stubserver.TicketStore;

/**
 * Runs with native graphics like RequestersTest, whose laidOut helper forces Compose layout
 * because no frame is drawn.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class DeactivateRequestersTest {

    /** A long press selects a requester; the selection bar's action deactivates it once its undo message ends. */
    @Test
    public void deactivatesSelectedRequester() throws Exception {
        Store.Account account = AppDriver.newAccount();
        Store.User agent = account.addAgent("agent@acme.test", "secret", "Alex Agent");
        Store.User rita = account.addRequester("rita@acme.test", "secret", "Rita Requester");

        FragmentActivity home = openRequesters(agent, "Rita Requester");
        View window = home.getWindow().getDecorView();
        selectAndAct(window, "Rita Requester");
        // The check reads the stub server's profile, so it holds only once the app's request has
        // reached the server after the undo period.
        AppDriver.waitUntil(() -> TicketStore.of(account).profile(rita).deactivated);
    }

    /** Selects the requester's row with a long press and taps the selection bar's action. */
    public static void selectAndAct(View window, String name) {
        // The text match may land on a text node inside the row, and climbing parents to the first
        // one with a long-click action reaches the row itself.
        SemanticsNode row = withText(root(window), name);
        while (!row.getConfig().contains(SemanticsActions.INSTANCE.getOnLongClick())) {
            row = row.getParent();
        }
        row.getConfig().get(SemanticsActions.INSTANCE.getOnLongClick()).getAction().invoke();
        List<SemanticsNode> buttons = new ArrayList<>();
        // The list is cleared on each poll so retries don't pile up duplicates, the window is laid
        // out first so the selection bar's nodes are in the tree, and at least three such buttons
        // mean the bar is up.
        AppDriver.waitUntil(() -> { buttons.clear(); plainButtons(root(laidOut(window)), buttons); return buttons.size() >= 3; });
        // The second of these buttons in tree order is the one tapped as the bar's action.
        buttons.get(1).getConfig().get(SemanticsActions.INSTANCE.getOnClick()).getAction().invoke();
    }

    /**
     * Searches the view tree depth-first for the first Compose host and returns its unmerged root,
     * where child texts and actions stay on separate nodes, or null when no view is a Compose
     * root.
     */
    public static SemanticsNode root(View view) {
        if (view instanceof RootForTest) {
            return ((RootForTest) view).getSemanticsOwner().getUnmergedRootSemanticsNode();
        }
        // The loop condition also tests for ViewGroup, so a leaf view ends the loop at once
        // without a cast.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            SemanticsNode found = root(((ViewGroup) view).getChildAt(i));
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    public static SemanticsNode withText(SemanticsNode node, String text) {
        // String.valueOf prints the text list, or "null" when the node has none, and contains then
        // matches any node whose text includes the name; the first match in depth-first order
        // wins.
        if (String.valueOf(node.getConfig().getOrElseNullable(SemanticsProperties.INSTANCE.getText(), () -> null)).contains(text)) {
            return node;
        }
        for (SemanticsNode child : node.getChildren()) {
            SemanticsNode found = withText(child, text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** The buttons that show neither text nor a description, in the screen's order. */
    public static void plainButtons(SemanticsNode node, List<SemanticsNode> found) {
        SemanticsConfiguration config = node.getConfig();
        // A node counts when it has a role and a click action but neither it nor any direct child
        // carries text; deeper descendants are not checked.
        if (config.getOrElseNullable(SemanticsProperties.INSTANCE.getRole(), () -> null) != null
                && config.contains(SemanticsActions.INSTANCE.getOnClick())
                && node.getChildren().stream().noneMatch(child -> child.getConfig().contains(SemanticsProperties.INSTANCE.getText()))
                && !config.contains(SemanticsProperties.INSTANCE.getText())) {
            found.add(node);
        }
        // Children are visited even after a match, so nested buttons are collected too, in
        // pre-order.
        for (SemanticsNode child : node.getChildren()) {
            plainButtons(child, found);
        }
    }
}
