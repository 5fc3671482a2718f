package com.talnero.helpdesk.ui.user.ticket.fragment;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.app.Dialog;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import androidx.compose.ui.geometry.Rect;

import com.talnero.helpdesk.AppDriver;
import com.talnero.helpdesk.R;

import com.talnero.helpdesk.ui.user.ticket.activity.TicketBulkMoveFailedTicketListActivity;
import com.talnero.helpdesk.ui.user.ticket.activity.TicketDetailActionsTest;
import com.talnero.helpdesk.ui.user.ticket.activity.TicketDetailTest;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import stubserver.Store;
import stubserver.TicketStore;
import talnero.libraries.approval.lib.ui.detail.view.ApprovalDetailTest;
import talnero.libraries.common.ui.view.lantarix.view.activity.LantaRixActivity;

/** Moving tickets to another workspace, from the list's selection and from the detail (the move screen is Compose, drawn with native graphics). */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class TicketBulkMoveTest {

    private Store.Account account;
    private Store.User agent;
    private Store.User requester;

    /** An account with more than one workspace beside the global one (id 1): the agents are offered the move. */
    @Before
    public void seedWorkspaces() throws Exception {
        account = AppDriver.newAccount();
        account.otherWorkspaces.add("Facilities");
        account.otherWorkspaces.add("HR");
        agent = account.addAgent("agent@acme.test", "secret", "Alex Agent");
        requester = account.addRequester("rita@acme.test", "secret", "Rita Requester");
    }

    /** The agent moves a selected ticket from the selection's menu: the workspace picked on the move screen is where the ticket goes. */
    @Test
    public void movesSelectedTicketsToAnotherWorkspace() throws Exception {
        TicketStore.Ticket ticket = TicketStore.of(account).addTicket(requester, "Chair is broken", "Wobbly");

        Activity home = TicketListTest.openTickets(agent);
        TicketBulkActionsTest.select(home, R.id.action_bulk_move_workspace, "Chair is broken");
        moveTo(home, "Facilities");

        AppDriver.waitUntil(() -> Long.valueOf(2).equals(ticket.workspaceId));
    }

    /** The detail's menu moves its ticket the same way. */
    @Test
    public void movesTicketFromItsDetail() throws Exception {
        TicketStore.Ticket ticket = TicketStore.of(account).addTicket(requester, "Chair is broken", "Wobbly");

        Activity detail = TicketDetailActionsTest.choose(TicketDetailTest.openDetail(agent, "Chair is broken"), R.string.move_workspace_field_label);
        moveTo(detail, "Facilities");

        AppDriver.waitUntil(() -> Long.valueOf(2).equals(ticket.workspaceId));
    }

    /**
     * A selected ticket that was deleted meanwhile can't be moved: the other one moves, and the
     * failure dialog's action lists the one left behind.
     */
    @Test
    public void listsTheTicketsAMoveLeftBehind() throws Exception {
        TicketStore.Ticket gone = TicketStore.of(account).addTicket(requester, "Desk lamp flickers", "On and off");
        TicketStore.Ticket ticket = TicketStore.of(account).addTicket(requester, "Chair is broken", "Wobbly");

        moveWithOneDeleted(TicketListTest.openTickets(agent), gone);
        assertEquals(Long.valueOf(2), ticket.workspaceId);
    }

    /**
     * Leaving the screen that lists the tickets a move left behind (back, and its confirmation)
     * reloads the ticket list: a ticket created meanwhile shows.
     */
    @Test
    public void leavingTheTicketsAMoveLeftBehindReloadsTheList() throws Exception {
        TicketStore.Ticket gone = TicketStore.of(account).addTicket(requester, "Desk lamp flickers", "On and off");
        TicketStore.of(account).addTicket(requester, "Chair is broken", "Wobbly");

        Activity home = TicketListTest.openTickets(agent);
        Activity failed = moveWithOneDeleted(home, gone);
        TicketStore.of(account).addTicket(requester, "Projector is dim", "Too dark");

        Dialog shown = ShadowDialog.getLatestDialog();
        failed.onBackPressed();
        AppDriver.waitUntil(() -> ShadowDialog.getLatestDialog() != shown && ShadowDialog.getLatestDialog().isShowing());
        ShadowDialog.getLatestDialog().findViewById(R.id.positiveButton).performClick();
        AppDriver.waitUntil(failed::isFinishing);
        Shadows.shadowOf(home).receiveResult(failed.getIntent(), Shadows.shadowOf(failed).getResultCode(), Shadows.shadowOf(failed).getResultIntent());

        TicketListTest.row(home, "Projector is dim");
    }

    /**
     * In the ticket list shown on home, selects "Chair is broken" and "Desk lamp flickers", the lamp
     * (gone) deleted meanwhile, and moves them to Facilities; the screen that lists the ticket left
     * behind, once it shows it.
     */
    private Activity moveWithOneDeleted(Activity home, TicketStore.Ticket gone) throws Exception {
        TicketListTest.row(home, "Desk lamp flickers");
        TicketStore.of(account).tickets.remove(gone);
        TicketBulkActionsTest.select(home, R.id.action_bulk_move_workspace, "Chair is broken", "Desk lamp flickers");
        moveTo(home, "Facilities");
        AppDriver.waitUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        ShadowDialog.getLatestDialog().findViewById(R.id.positiveButton).performClick();
        Activity failed = AppDriver.next(home, TicketBulkMoveFailedTicketListActivity.class);
        TicketListTest.row(failed, "Desk lamp flickers");
        return failed;
    }

    /** On the move screen that the screen opens, picks the workspace and moves; the system hands the result back. */
    public static void moveTo(Activity from, String workspace) {
        LantaRixActivity move = AppDriver.next(from, LantaRixActivity.class);
        press(move, move.getString(R.string.mw_field_hint));
        ApprovalDetailTest.tap(move, workspace);
        ApprovalDetailTest.tap(move, move.getString(R.string.action_process_move).toUpperCase());
        AppDriver.waitUntil(move::isFinishing);
        Shadows.shadowOf(from).receiveResult(move.getIntent(), Shadows.shadowOf(move).getResultCode(), Shadows.shadowOf(move).getResultIntent());
    }

    /** Presses and lifts a finger on the composable that shows the text (the move screen's read-only fields answer presses, not clicks). */
    private static void press(Activity screen, String text) {
        AppDriver.waitUntil(() -> ApprovalDetailTest.node(screen, text) != null);
        Rect bounds = ApprovalDetailTest.node(screen, text).getBoundsInRoot();
        float x = (bounds.getLeft() + bounds.getRight()) / 2;
        float y = (bounds.getTop() + bounds.getBottom()) / 2;
        View root = (View) ApprovalDetailTest.composeRoot(screen.getWindow().getDecorView());
        long now = SystemClock.uptimeMillis();
        root.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        root.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
    }
}
