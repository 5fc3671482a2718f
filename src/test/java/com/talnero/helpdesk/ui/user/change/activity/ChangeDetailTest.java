package com.talnero.helpdesk.ui.user.change.activity;

import static com.talnero.helpdesk.ui.user.asset.fragment.AssetHomeTest.tapRow;
import static org.junit.Assert.assertEquals;

import android.app.Activity;

import com.talnero.helpdesk.AppDriver;
import com.talnero.helpdesk.ui.user.home.activity.HomeActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stubserver.ChangeStore;
import stubserver.Store;

@RunWith(RobolectricTestRunner.class)
public class ChangeDetailTest {

    /** Home's Changes item lists the agent's open changes; a row opens the change's detail, which shows the change. */
    @Test
    public void opensChangeFromList() throws Exception {
        HomeActivity home = listedChange("Upgrade the mail server");

        tapRow(home, "Upgrade the mail server");

        Activity detail = AppDriver.next(home);
        assertEquals(ChangeDetailActivity.class, detail.getClass());
        AppDriver.waitUntil(() -> AppDriver.findText(detail.getWindow().getDecorView(), "Upgrade the mail server") != null);
    }

    /** Signs in an agent with one open change and waits for it on home's Changes item. */
    private static HomeActivity listedChange(String subject) throws Exception {
        Store.Account account = AppDriver.newAccount();
        Store.User agent = account.addAgent("agent@acme.test", "secret", "Alex Agent");
        ChangeStore.of(account).add(subject, agent, agent);
        HomeActivity home = (HomeActivity) AppDriver.signIn(agent);

        home.showChanges(null);

        AppDriver.waitUntil(() -> AppDriver.findText(home.getWindow().getDecorView(), subject) != null);
        return home;
    }
}
