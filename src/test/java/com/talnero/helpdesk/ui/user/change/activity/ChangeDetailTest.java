package com.talnero.helpdesk.ui.user.change.activity;

import static com.talnero.helpdesk.ui.user.asset.fragment.AssetHomeTest.tapRow;
import static com.talnero.helpdesk.ui.user.change.fragment.ChangeListTest.listedChange;
import static org.junit.Assert.assertEquals;

import android.app.Activity;

import com.talnero.helpdesk.AppDriver;
import com.talnero.helpdesk.ui.user.home.activity.HomeActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ChangeDetailTest {

    /** A row of the change list opens the change's detail, which shows the change. */
    @Test
    public void opensChangeFromList() throws Exception {
        HomeActivity home = listedChange("Upgrade the mail server");

        tapRow(home, "Upgrade the mail server");

        Activity detail = AppDriver.next(home);
        assertEquals(ChangeDetailActivity.class, detail.getClass());
        AppDriver.waitUntil(() -> AppDriver.findText(detail.getWindow().getDecorView(), "Upgrade the mail server") != null);
    }
}
