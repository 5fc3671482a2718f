package com.talnero.helpdesk.ui.user.change.activity;

import com.talnero.helpdesk.AppDriver;
import com.talnero.helpdesk.ui.user.ticket.fragment.TicketBulkMoveTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import stubserver.ChangeStore;
import stubserver.Store;

/** The detail's Move to workspace (the move screen is Compose, drawn with native graphics). */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ChangeMoveTest {

    /**
     * With two IT workspaces beside the global one and the move ability, Move to workspace opens the
     * move screen; the workspace picked there is where the change goes on the server.
     */
    @Test
    public void movesChangeToAnotherWorkspace() throws Exception {
        Store.Account account = AppDriver.newAccount();
        account.otherWorkspaces.add("Facilities");
        account.otherWorkspaces.add("HR");
        Store.User agent = account.addAgent("agent@acme.test", "secret", "Alex Agent");
        agent.privileges.add("move_changes");
        ChangeStore.Change change = ChangeStore.of(account).add("Upgrade the mail server", agent, null);
        ChangeDetailActivity detail = ChangeActionsTest.choose(agent, "Move to workspace");

        TicketBulkMoveTest.moveTo(detail, "Facilities");
        AppDriver.waitUntil(() -> change.workspaceId == 2);
    }
}
