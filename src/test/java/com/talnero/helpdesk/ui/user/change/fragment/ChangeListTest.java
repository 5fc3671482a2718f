package com.talnero.helpdesk.ui.user.change.fragment;

import com.talnero.helpdesk.AppDriver;
import com.talnero.helpdesk.ui.user.home.activity.HomeActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stubserver.ChangeStore;
import stubserver.Store;

@RunWith(RobolectricTestRunner.class)
public class ChangeListTest {

    /** Home's Changes item lists the agent's open changes. */
    @Test
    public void listsChanges() throws Exception {
        listedChange("Upgrade the mail server");
    }

    /** Signs in an agent with one open change and waits for it on home's Changes item. */
    public static HomeActivity listedChange(String subject) throws Exception {
        Store.Account account = AppDriver.newAccount();
        Store.User agent = account.addAgent("agent@acme.test", "secret", "Alex Agent");
        ChangeStore.of(account).add(subject, agent, agent);
        HomeActivity home = (HomeActivity) AppDriver.signIn(agent);

        home.updateItem(null);

        AppDriver.waitUntil(() -> AppDriver.findText(home.getWindow().getDecorView(), subject) != null);
        return home;
    }
}
