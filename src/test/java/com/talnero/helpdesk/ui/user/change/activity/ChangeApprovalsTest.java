package com.talnero.helpdesk.ui.user.change.activity;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.talnero.helpdesk.AppDriver;
import com.talnero.helpdesk.R;
import com.talnero.helpdesk.domain.approval.model.RequestApprovalStageInfo;
import com.talnero.helpdesk.domain.approval.util.ApprovalDomainConstants;
import com.talnero.helpdesk.ui.user.approval.activity.RequestCabMemberSelectionActivity;
import com.talnero.helpdesk.ui.user.approval.fragment.RequestCabSelectionFragment;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import stubserver.ApprovalStore;
import stubserver.ChangeStore;
import stubserver.Store;

@RunWith(RobolectricTestRunner.class)
public class ChangeApprovalsTest {

    /**
     * An agent who views changes but can't edit them gets the native approvals tab: it shows the
     * approval chain; cancelling a request goes to the Flutter approval library, whose refusal the
     * app reports.
     */
    @Test
    public void viewsChainAndCancelEndsAtFlutter() throws Exception {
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
        View row = AppDriver.findText(root, "Carl Approver");
        while (row.findViewById(R.id.b_more_options) == null) {
            row = (View) row.getParent();
        }
        int toasts = ShadowToast.shownToastCount();
        row.findViewById(R.id.b_more_options).performClick();
        ChangeActionsTest.tapInDialog(detail.getString(R.string.option_cancel));

        AppDriver.waitUntil(() -> ShadowToast.shownToastCount() > toasts
                && detail.getString(R.string.generic_error_message).equals(ShadowToast.getTextOfLatestToast()));
    }

    /**
     * An agent who can edit changes moves a change to a status whose entry needs its approval: the
     * form offers its approvals, whose list (native while parallel approvals are off) offers a
     * reminder to the pending approver; the reminder goes to the Flutter approval library, whose
     * refusal the app reports.
     */
    @Test
    public void remindFromTheFormEndsAtFlutter() throws Exception {
        Store.Account account = AppDriver.newAccount();
        Store.User agent = account.addAgent("agent@acme.test", "secret", "Alex Agent");
        Store.User approver = account.addAgent("carl@acme.test", "secret", "Carl Approver");
        ChangeStore.Change change = ChangeStore.of(account).add("Upgrade the mail server", agent, agent);
        ApprovalStore.of(account).requestForChange(change, approver);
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
        int toasts = ShadowToast.shownToastCount();
        row.findViewById(R.id.b_more_options).performClick();
        ChangeActionsTest.tapInDialog(approvals.getString(R.string.approval_send_reminder));

        AppDriver.waitUntil(() -> ShadowToast.shownToastCount() > toasts
                && approvals.getString(R.string.generic_error_message).equals(ShadowToast.getTextOfLatestToast()));
    }

    /**
     * An agent who can edit a change requests its approval (parallel approvals off, so the tab is
     * native): Request for approval opens the CAB sheet, whose CABs come from the Flutter approval
     * library, whose refusal the sheet reports; the member selection that the sheet opens for a
     * chosen CAB asks the same library for the CAB's members, whose refusal it reports too.
     */
    @Test
    public void requestCabApprovalEndsAtFlutter() throws Exception {
        Store.Account account = AppDriver.newAccount();
        Store.User agent = account.addAgent("agent@acme.test", "secret", "Alex Agent");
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
                .filter(RequestCabSelectionFragment.class::isInstance).findFirst().orElse(null)) != null && sheet[0].getDialog() != null);
        AppDriver.waitUntil(() -> AppDriver.findText(sheet[0].getDialog().getWindow().getDecorView(),
                detail.getString(R.string.fs_generic_something_wrong)) != null);

        int toasts = ShadowToast.shownToastCount();
        AppDriver.start(RequestCabMemberSelectionActivity.createIntent(detail, "1", "5",
                new RequestApprovalStageInfo(ApprovalDomainConstants.ApprovalType.EVERYONE, null)));
        AppDriver.waitUntil(() -> ShadowToast.shownToastCount() > toasts);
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
