package com.talnero.helpdesk.ui.user.change.activity;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.talnero.helpdesk.AppDriver;
import com.talnero.helpdesk.R;

import java.util.List;

import account.Option;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

import stubserver.ChangeStore;
import stubserver.Store;

@RunWith(RobolectricTestRunner.class)
public class ChangeActionsTest {

    /** The detail's options offer Delete; once confirmed, the change is deleted on the server. */
    @Test
    public void deletesChange() throws Exception {
        ChangeStore.Change change = act("Delete", true);
        AppDriver.waitUntil(() -> change.deleted);
    }

    /** Assign to me, offered for a change of nobody, makes the agent its owner at once. */
    @Test
    public void picksUpChange() throws Exception {
        ChangeStore.Change change = act("Assign to me", false);
        AppDriver.waitUntil(() -> change.agent != null && "Alex Agent".equals(change.agent.name));
    }

    /** Close, offered while the change follows no life cycle, closes the change once confirmed. */
    @Test
    public void closesChange() throws Exception {
        ChangeStore.Change change = act("Close", true);
        AppDriver.waitUntil(() -> change.status == ChangeStore.CLOSED);
    }

    /** A deleted change's options offer Restore; once confirmed, the change is back on the server. */
    @Test
    public void restoresChange() throws Exception {
        ChangeStore.Change change = act("Restore", true);
        AppDriver.waitUntil(() -> !change.deleted);
    }

    /** While the change life cycle is on, the options offer no Close: the status moves through the cycle's states. */
    @Test
    public void closeNotOfferedWithLifeCycle() throws Exception {
        Store.Account account = AppDriver.newAccount();
        Store.User agent = account.addAgent("agent@acme.test", "secret", "Alex Agent");
        ChangeStore.of(account).add("Upgrade the mail server", agent, null);
        ChangeDetailActivity detail = (ChangeDetailActivity) AppDriver.start(ChangeDetailActivity.createIntent(AppDriver.signIn(agent), "1"));
        AppDriver.waitUntil(() -> !((List<?>) ReflectionHelpers.getField(detail, "options")).isEmpty());

        List<Option> options = ReflectionHelpers.getField(detail, "options");
        assertEquals(List.of("ASSIGN_TO_ME", "ADD_TIME", "DELETE"), options.stream().map(Option::getId).toList());
    }

    /** Opens an unassigned change's detail (deleted, for Restore; with no life cycle, for Close) and chooses the option; confirms it where asked. */
    private static ChangeStore.Change act(String option, boolean confirm) throws Exception {
        Store.Account account = AppDriver.newAccount();
        Store.User agent = account.addAgent("agent@acme.test", "secret", "Alex Agent");
        ChangeStore.Change change = ChangeStore.of(account).add("Upgrade the mail server", agent, null);
        change.deleted = option.equals("Restore");
        ChangeStore.of(account).lifeCycle = !option.equals("Close");
        choose(agent, option);
        if (confirm) {
            tapInDialog("OK");
        }
        return change;
    }

    /** Signs the agent in, opens the first change's detail and chooses the option in its options. */
    static ChangeDetailActivity choose(Store.User agent, String option) throws Exception {
        // The change list opens a row's detail with this intent; an unassigned change is not on the agent's list.
        ChangeDetailActivity detail = (ChangeDetailActivity) AppDriver.start(ChangeDetailActivity.createIntent(AppDriver.signIn(agent), "1"));
        AppDriver.waitUntil(() -> !((List<?>) ReflectionHelpers.getField(detail, "options")).isEmpty());

        Shadows.shadowOf(detail).clickMenuItem(R.id.action_options);
        tapInDialog(option);
        return detail;
    }

    /** Taps the row or button that shows the text in the dialog on top. */
    public static void tapInDialog(String text) {
        View[] found = new View[1];
        AppDriver.waitUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && (found[0] = exact(ShadowDialog.getLatestDialog().getWindow().getDecorView(), text)) != null);
        View row = found[0];
        while (!row.isClickable() && row.getParent() instanceof View) {
            row = (View) row.getParent();
        }
        row.performClick();
    }

    private static View exact(View view, String text) {
        if (view instanceof TextView && text.equalsIgnoreCase(((TextView) view).getText().toString())) {
            return view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = exact(((ViewGroup) view).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }
}
