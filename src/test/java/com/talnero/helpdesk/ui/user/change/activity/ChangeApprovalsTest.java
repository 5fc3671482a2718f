package com.talnero.helpdesk.ui.user.change.activity;

import android.app.Activity;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.talnero.helpdesk.AppDriver;
import com.talnero.helpdesk.R;
import com.talnero.helpdesk.ui.user.approval.activity.RequestCabMemberSelectionActivity;
import com.talnero.helpdesk.ui.user.approval.fragment.RequestCabSelectionFragment;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stubserver.ApprovalStore;
import stubserver.ChangeStore;
import stubserver.Store;

@RunWith(RobolectricTestRunner.class)
public class ChangeApprovalsTest {

    /**
     * An agent who views changes but can't edit them gets the native approvals tab: it shows the
     * approval chain; cancelling the pending request goes through the Flutter approval library,
     * which withdraws it from the change.
     */
    @Test
    public void viewsChainAndCancelsTheRequest() throws Exception {
        Store.Account account = AppDriver.newAccount();
        Store.User agent = account.addAgent("agent@acme.test", "secret", "Alex Agent");
        agent.withheld.add("can_edit_changes");
        Store.User approver = account.addAgent("carl@acme.test", "secret", "Carl Approver");
        ChangeStore.Change change = ChangeStore.of(account).add("Upgrade the mail server", agent, null);
        ApprovalStore.of(account).requestForChange(change, approver);
        // The change list opens a row's detail with this intent.
        ChangeDetailActivity detail = (ChangeDetailActivity) AppDriver.start(ChangeDetailActivity.createIntent(AppDriver.signIn(agent), "1"));
        View root = detail.getWindow().getDecorView();
        TabLayout[] tabs = new TabLayout[1];
        AppDriver.waitUntil(() -> (tabs[0] = detail.getTlTabs()) != null && tab(tabs[0], detail.getString(R.string.approvals)) != null);
        tab(tabs[0], detail.getString(R.string.approvals)).select();

        AppDriver.waitUntil(() -> AppDriver.findText(root, "Carl Approver") != null);
        // The avatar draws the approver's initial at its 12sp, as the row's layout sets no other size.
        TextView initial = row(AppDriver.findText(root, "Carl Approver")).findViewById(R.id.tv_user_initial);
        assertEquals("C", initial.getText().toString());
        assertEquals(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 12, detail.getResources().getDisplayMetrics()), initial.getTextSize(), 0.01f);
        View row = AppDriver.findText(root, "Carl Approver");
        while (row.findViewById(R.id.b_more_options) == null) {
            row = (View) row.getParent();
        }
        row.findViewById(R.id.b_more_options).performClick();
        ChangeActionsTest.tapInDialog(detail.getString(R.string.option_cancel));

        AppDriver.waitUntil(() -> AppDriver.findText(root, detail.getString(R.string.approval_status_cancelled)) != null);
        assertNotEquals(ApprovalStore.REQUESTED, change.approvalStatus);
    }

    /**
     * An agent who can edit changes moves a change to a status whose entry needs its approval: the
     * form offers its approvals, whose list (native while parallel approvals are off) offers a
     * reminder to the pending approver, which goes through the Flutter approval library.
     */
    @Test
    public void remindsFromTheForm() throws Exception {
        Store.Account account = AppDriver.newAccount();
        Store.User agent = account.addAgent("agent@acme.test", "secret", "Alex Agent");
        Store.User approver = account.addAgent("carl@acme.test", "secret", "Carl Approver");
        ChangeStore.Change change = ChangeStore.of(account).add("Upgrade the mail server", agent, agent);
        ApprovalStore.Approval approval = ApprovalStore.of(account).requestForChange(change, approver);
        ChangeStore.of(account).entryCriteria.put(4, List.of("approval_status"));
        Activity form = ChangeCreateEditTest.editForm(agent);

        AppDriver.findText(form.getWindow().getDecorView(), "Open").performClick();
        ChangeActionsTest.tapInDialog("Pending Release");
        View[] action = new View[1];
        AppDriver.waitUntil(() -> (action[0] = AppDriver.findText(form.getWindow().getDecorView(), form.getString(R.string.change_go_to_approvals))) != null);
        while (!(action[0].getParent() instanceof RecyclerView)) {
            action[0] = (View) action[0].getParent();
        }
        action[0].performClick();
        Activity approvals = AppDriver.next(form, ChangeApprovalActivity.class);
        AppDriver.waitUntil(() -> AppDriver.findText(approvals.getWindow().getDecorView(), "Carl Approver") != null);
        View row = AppDriver.findText(approvals.getWindow().getDecorView(), "Carl Approver");
        while (row.findViewById(R.id.b_more_options) == null) {
            row = (View) row.getParent();
        }
        row.findViewById(R.id.b_more_options).performClick();
        ChangeActionsTest.tapInDialog(approvals.getString(R.string.approval_send_reminder));

        AppDriver.waitUntil(() -> AppDriver.findText(approvals.getWindow().getDecorView(), approvals.getString(R.string.approval_reminder_sent)) != null);
        assertNotNull(approval.remindedAt);
    }

    /**
     * An agent who can edit a change requests its approval (parallel approvals off, so the tab is
     * native): Request for approval opens the CAB sheet, whose CABs come from the Flutter approval
     * library; the chosen CAB's members come from it too, and sending asks the chosen member and
     * closes the sheet.
     */
    @Test
    public void requestsCabApproval() throws Exception {
        Store.Account account = AppDriver.newAccount();
        RequestCabSelectionFragment sheet = openCabSheet(account);
        ChangeDetailActivity detail = (ChangeDetailActivity) sheet.requireActivity();
        row(AppDriver.findText(sheet.getDialog().getWindow().getDecorView(), "Release board")).performClick();

        RequestCabMemberSelectionActivity members = AppDriver.next(detail, RequestCabMemberSelectionActivity.class);
        AppDriver.waitUntil(() -> AppDriver.findText(members.getWindow().getDecorView(), "Carl Approver") != null);
        row(AppDriver.findText(members.getWindow().getDecorView(), "Carl Approver")).performClick();
        members.findViewById(R.id.b_send).performClick();

        AppDriver.waitUntil(members::isFinishing);
        assertEquals(ApprovalStore.REQUESTED, ChangeStore.of(account).find(1).approvalStatus);
        // The sheet gets the screen's result, as from the system, and closes.
        shadowOf(detail).receiveResult(members.getIntent(), shadowOf(members).getResultCode(), shadowOf(members).getResultIntent());
        AppDriver.waitUntil(() -> !sheet.isAdded());
    }

    /** The CAB sheet's loading spinner goes away once its CABs are listed. */
    @Test
    public void cabSheetStopsSpinningOnceListed() throws Exception {
        assertFalse(spinning(openCabSheet(AppDriver.newAccount()).getDialog().getWindow().getDecorView()));
    }

    /** The CAB sheet, open as the device turns, closes instead of coming back without its change. */
    @Test
    public void cabSheetClosesWhenTheScreenTurns() throws Exception {
        FragmentActivity turned = (FragmentActivity) AppDriver.recreate(openCabSheet(AppDriver.newAccount()).requireActivity());
        AppDriver.waitUntil(() -> turned.getSupportFragmentManager().getFragments().stream().noneMatch(RequestCabSelectionFragment.class::isInstance));
    }

    /** An agent who can edit a change of the account opens its CAB sheet; it is returned once it lists the CAB. */
    private static RequestCabSelectionFragment openCabSheet(Store.Account account) throws Exception {
        Store.User agent = account.addAgent("agent@acme.test", "secret", "Alex Agent");
        ApprovalStore.of(account).addCab("Release board", account.addAgent("carl@acme.test", "secret", "Carl Approver"));
        ChangeStore.of(account).add("Upgrade the mail server", agent, null);
        ChangeDetailActivity detail = (ChangeDetailActivity) AppDriver.start(ChangeDetailActivity.createIntent(AppDriver.signIn(agent), "1"));
        TabLayout[] tabs = new TabLayout[1];
        AppDriver.waitUntil(() -> (tabs[0] = detail.getTlTabs()) != null && tab(tabs[0], detail.getString(R.string.approvals)) != null);
        tab(tabs[0], detail.getString(R.string.approvals)).select();

        // Selected again while waiting: the tabs that the detail adds later repopulate the tab bar.
        AppDriver.waitUntil(() -> selected(tab(tabs[0], detail.getString(R.string.approvals)))
                && detail.findViewById(R.id.ll_tab_action_btn_container).isShown()
                && detail.getString(R.string.request_for_approval).contentEquals(((TextView) detail.findViewById(R.id.tv_tab_action_btn_text)).getText()));
        detail.findViewById(R.id.ll_tab_action_btn).performClick();
        RequestCabSelectionFragment[] sheet = new RequestCabSelectionFragment[1];
        AppDriver.waitUntil(() -> (sheet[0] = (RequestCabSelectionFragment) detail.getSupportFragmentManager().getFragments().stream()
                .filter(RequestCabSelectionFragment.class::isInstance).findFirst().orElse(null)) != null && sheet[0].getDialog() != null
                && AppDriver.findText(sheet[0].getDialog().getWindow().getDecorView(), "Release board") != null);
        return sheet[0];
    }

    private static boolean spinning(View view) {
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            if (spinning(((ViewGroup) view).getChildAt(i))) {
                return true;
            }
        }
        return view instanceof ProgressBar && view.isShown();
    }

    private static View row(View view) {
        while (!(view.getParent() instanceof RecyclerView)) {
            view = (View) view.getParent();
        }
        return view;
    }

    private static boolean selected(TabLayout.Tab tab) {
        tab.select();
        return tab.isSelected();
    }

    private static TabLayout.Tab tab(TabLayout tabs, String text) {
        for (int i = 0; i < tabs.getTabCount(); i++) {
            if (text.contentEquals(tabs.getTabAt(i).getText())) {
                return tabs.getTabAt(i);
            }
        }
        return null;
    }
}
