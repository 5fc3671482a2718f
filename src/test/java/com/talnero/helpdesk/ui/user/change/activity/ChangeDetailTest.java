package com.talnero.helpdesk.ui.user.change.activity;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.talnero.helpdesk.AppDriver;
import com.talnero.helpdesk.ui.user.home.activity.HomeActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stubserver.ChangeStore;
import stubserver.Store;

@RunWith(RobolectricTestRunner.class)
public class ChangeDetailTest {

    /** A row of the change list opens the change's detail, which shows the change. */
    @Test
    public void opensChangeFromList() throws Exception {
        Store.Account account = AppDriver.newAccount();
        Store.User agent = account.addAgent("agent@acme.test", "secret", "Alex Agent");
        ChangeStore.of(account).add("Upgrade the mail server", agent, agent);
        HomeActivity home = (HomeActivity) AppDriver.signIn(agent);
        home.updateItem(null);
        AppDriver.waitUntil(() -> row(home.getWindow().getDecorView(), "Upgrade the mail server") != null);

        row(home.getWindow().getDecorView(), "Upgrade the mail server").performClick();

        Activity detail = AppDriver.next(home);
        assertEquals(ChangeDetailActivity.class, detail.getClass());
        AppDriver.waitUntil(() -> AppDriver.findText(detail.getWindow().getDecorView(), "Upgrade the mail server") != null);
    }

    /** The list row (a RecyclerView's item) that shows the text, or null. */
    private static View row(View view, String text) {
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View child = ((ViewGroup) view).getChildAt(i);
                if (view instanceof RecyclerView && AppDriver.findText(child, text) != null) {
                    return child;
                }
                View found = row(child, text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
