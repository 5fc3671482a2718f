package com.talnero.helpdesk.ui.user.change.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.talnero.helpdesk.AppDriver;
import com.talnero.helpdesk.R;
import com.talnero.helpdesk.ui.common.view.FSEditableWebView;
import com.talnero.helpdesk.ui.user.asset.fragment.AssetHomeTest;
import com.talnero.helpdesk.ui.user.change.customview.ChangePlanItemView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

import stubserver.ChangeStore;
import stubserver.Store;
import stubserver.StubServer;

@RunWith(RobolectricTestRunner.class)
public class ChangePlanEditTest {

    /** The change that openPlanActions made. */
    private ChangeStore.Change change;

    /** The detail's first plan section (reason for change) opens the plan editor; done saves the typed plan. */
    @Test
    public void plansChange() throws Exception {
        Store.Account account = AppDriver.newAccount();
        Store.User agent = account.addAgent("agent@acme.test", "secret", "Alex Agent");
        ChangeStore.Change change = ChangeStore.of(account).add("Upgrade the mail server", agent, agent);
        // The change list opens a row's detail with this intent.
        Activity detail = AppDriver.start(ChangeDetailActivity.createIntent(AppDriver.signIn(agent), "1"));
        AppDriver.waitUntil(() -> ReflectionHelpers.getField(detail, "changeDetailViewModel") != null);
        ChangePlanItemView[] plan = new ChangePlanItemView[1];
        AppDriver.waitUntil(() -> (plan[0] = AssetHomeTest.find(detail.getWindow().getDecorView(), ChangePlanItemView.class)) != null);

        AppDriver.tap(plan[0].findViewById(R.id.iv_add_planning_data));

        Activity editor = AppDriver.next(detail, ChangePlanEditActivity.class);
        FSEditableWebView description = editor.findViewById(R.id.wv_description);
        // What the editor page's script reports on each input, through the bridge the view registers
        Object bridge = shadowOf(description).getJavascriptInterface("FSEditor");
        ReflectionHelpers.callInstanceMethod(bridge, "onContentChanged",
                ReflectionHelpers.ClassParameter.from(String.class, "<p>The mail server is out of support</p>"));
        AppDriver.waitUntil(() -> editor.findViewById(R.id.btn_done).isEnabled());
        AppDriver.tap(editor, R.id.btn_done);
        AppDriver.waitUntil(() -> "<p>The mail server is out of support</p>".equals(change.plans.get("change_reason")));
    }

    /**
     * A link tapped in the plan being edited opens outside the editor (the system's viewer), so the
     * editor page with the typed plan stays loaded.
     */
    @Test
    public void linkInThePlanOpensOutsideTheEditor() throws Exception {
        Activity detail = openPlanActions("<p>See <a href=\"https://wiki.acme.test/mail\">the runbook</a></p>");
        tapInDialog("Edit");

        Activity editor = AppDriver.next(detail, ChangePlanEditActivity.class);
        FSEditableWebView description = editor.findViewById(R.id.wv_description);
        // The web engine asks the view's client whether it may open the tapped link in the editor.
        boolean handled = shadowOf(description).getWebViewClient().shouldOverrideUrlLoading(description, "https://wiki.acme.test/mail");

        assertTrue(handled);
        Intent opened = shadowOf(editor).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, opened.getAction());
        assertEquals("https://wiki.acme.test/mail", opened.getDataString());
    }

    /** A saved plan section's more actions offer delete; once confirmed, the section is emptied. */
    @Test
    public void deletesPlan() throws Exception {
        openPlanActions("<p>The mail server is out of support</p>");
        tapInDialog("Delete");
        tapInDialog("DELETE");

        AppDriver.waitUntil(() -> !change.plans.containsKey("change_reason"));
    }

    /** The agent leaves the detail while a plan section's delete is on its way: the answer that comes later leaves the closed detail alone. */
    @Test
    public void leavesWhileAPlanIsDeleted() throws Exception {
        Activity detail = openPlanActions("<p>The mail server is out of support</p>");
        tapInDialog("Delete");
        synchronized (StubServer.store()) {
            // The server answers nothing while the test holds its store: the delete waits there.
            tapInDialog("DELETE");
            AppDriver.waitUntil(() -> Thread.getAllStackTraces().keySet().stream()
                    .anyMatch(thread -> thread.getName().equals("stub-server") && thread.getState() == Thread.State.BLOCKED));
            AppDriver.close(detail);
        }

        AppDriver.waitUntil(() -> !change.plans.containsKey("change_reason"));
        // time for the server's answer to reach the app
        long closed = System.currentTimeMillis();
        AppDriver.waitUntil(() -> System.currentTimeMillis() - closed > 3000);
    }

    /**
     * Signs the agent in to a change whose reason for change holds the html, opens its detail and taps
     * the plan section's more actions; the detail.
     */
    private Activity openPlanActions(String reason) throws Exception {
        Store.Account account = AppDriver.newAccount();
        Store.User agent = account.addAgent("agent@acme.test", "secret", "Alex Agent");
        change = ChangeStore.of(account).add("Upgrade the mail server", agent, agent);
        change.plans.put("change_reason", reason);
        Activity detail = AppDriver.start(ChangeDetailActivity.createIntent(AppDriver.signIn(agent), "1"));
        AppDriver.waitUntil(() -> ReflectionHelpers.getField(detail, "changeDetailViewModel") != null);
        ChangePlanItemView[] plan = new ChangePlanItemView[1];
        AppDriver.waitUntil(() -> (plan[0] = AssetHomeTest.find(detail.getWindow().getDecorView(), ChangePlanItemView.class)) != null
                && plan[0].findViewById(R.id.ivMoreActions).getVisibility() == View.VISIBLE);
        AppDriver.tap(plan[0].findViewById(R.id.ivMoreActions));
        return detail;
    }

    /** Taps the view showing the text in the dialog shown last. */
    private static void tapInDialog(String text) {
        View[] found = new View[1];
        AppDriver.waitUntil(() -> ShadowDialog.getLatestDialog() != null
                && (found[0] = AssetHomeTest.find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), text)) != null);
        View view = found[0];
        while (!view.hasOnClickListeners() && !(view.getParent() instanceof RecyclerView)) {
            view = (View) view.getParent();
        }
        AppDriver.tap(view);
    }
}
