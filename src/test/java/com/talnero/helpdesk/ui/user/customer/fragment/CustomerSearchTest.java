/*
 * Checks the requester search reached from the requester list: with two requesters on the stub
 * server, tapping the list's top-bar search opens the search screen, and the query "rita" leaves
 * only the matching requester. The search button is a Compose icon with no view id, so
 * tapDescribed walks the view hierarchy to each Compose root and finds the node in its unmerged
 * semantics tree whose content description is the given text. It then climbs to the nearest
 * ancestor with a click action and invokes it.
 */
package com.talnero.helpdesk.ui.user.customer.fragment;

import static com.talnero.helpdesk.AppDriver.next;
import static app.viewmodel2.RequestersTest.openRequesters;
import static com.talnero.helpdesk.ui.user.asset.fragment.AssetHomeTest.find;
import static com.talnero.helpdesk.ui.user.asset.fragment.AssetHomeTest.shown;
import static org.junit.Assert.assertNull;

import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.SearchView;
import androidx.compose.ui.node.RootForTest;
import androidx.compose.ui.semantics.SemanticsActions;
import androidx.compose.ui.semantics.SemanticsNode;
import androidx.compose.ui.semantics.SemanticsProperties;
import androidx.fragment.app.FragmentActivity;

import com.talnero.helpdesk.AppDriver;
import com.talnero.helpdesk.ui.user.search.activity.SearchActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import stubserver.Store;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class CustomerSearchTest {

    /** The requester list's search opens the requester search; typing finds the requester by name. */
    @Test
    public void searchesRequesters() throws Exception {
        Store.Account account = AppDriver.newAccount();
        Store.User agent = account.addAgent("agent@acme.test", "secret", "Alex Agent");
        account.addRequester("rita@acme.test", "secret", "Rita Requester");
        // Only one of the two names contains "rita", so the other must be absent after the query.
        account.addRequester("sam@acme.test", "secret", "Sam Sender");

        FragmentActivity home = openRequesters(agent, "Sam Sender");
        tapDescribed(home.getWindow().getDecorView(), "Search");
        SearchActivity search = next(home, SearchActivity.class);
        AppDriver.waitUntil(() -> find(search.getWindow().getDecorView(), SearchView.class) != null);
        find(search.getWindow().getDecorView(), SearchView.class).setQuery("rita", false);
        shown(search, "Rita Requester");
        assertNull(find(search.getWindow().getDecorView(), "Sam Sender"));
    }

    /** Taps the icon button whose icon is described by the text (the top bar's search). */
    private static void tapDescribed(View view, String description) {
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            tapDescribed(((ViewGroup) view).getChildAt(i), description);
        }
        if (view instanceof RootForTest) {
            // The unmerged tree keeps the icon as its own node; in the merged tree its description
            // is folded into the clickable parent.
            SemanticsNode node = described(((RootForTest) view).getSemanticsOwner().getUnmergedRootSemanticsNode(), description);
            // The icon node itself usually carries no click action, so parents are walked until
            // one does.
            while (!node.getConfig().contains(SemanticsActions.INSTANCE.getOnClick())) {
                node = node.getParent();
            }
            node.getConfig().get(SemanticsActions.INSTANCE.getOnClick()).getAction().invoke();
        }
    }

    private static SemanticsNode described(SemanticsNode node, String description) {
        // ContentDescription holds a list of strings, so a single description "Search" renders as
        // "[Search]"; a node with none renders as "null" and never matches.
        if (String.valueOf(node.getConfig().getOrElseNullable(SemanticsProperties.INSTANCE.getContentDescription(), () -> null)).equals("[" + description + "]")) {
            return node;
        }
        for (SemanticsNode child : node.getChildren()) {
            SemanticsNode found = described(child, description);
            if (found != null) {
                return found;
            }
        }
        return null;
    }
}
