package com.talnero.helpdesk.ui.user.notifications.workers;

import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Looper;
import android.widget.CompoundButton;

import com.talnero.helpdesk.AppDriver;
import com.talnero.helpdesk.R;
import com.talnero.helpdesk.ui.user.settings.activity.NotificationSettingsActivity;
import com.talnero.helpdesk.ui.user.settings.activity.SettingsDetailActivity;

import java.io.IOException;
import java.io.InputStream;
import java.time.Duration;
import java.time.LocalDate;
import java.time.ZoneId;
import java.time.ZonedDateTime;
import java.util.Properties;
import java.util.TimeZone;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import stubserver.Store;
import stubserver.TaskStore;

@RunWith(RobolectricTestRunner.class)
// WorkManager reads its clock from the JVM; instrumented, it reads the device clock that the test moves on.
@Config(instrumentedPackages = "androidx.work")
public class TodoReminderTest {

    private final TimeZone defaultZone = TimeZone.getDefault();

    @After
    public void restoreZone() {
        TimeZone.setDefault(defaultZone);
    }

    /**
     * The agent turns the daily to-do reminder on in the push settings; a day later (the clock is
     * moved on; the agent's time zone is one where the worker's run falls in the morning hours) the
     * reminder worker posts the to-do notification.
     */
    @Test
    public void postsTheDailyReminder() throws Exception {
        Store.Account account = AppDriver.newAccount();
        Store.User agent = account.addAgent("agent@acme.test", "secret", "Alex Agent");
        ZoneId zone = morningZone(agent);
        TaskStore.of(account).add("tickets", 7, "Call the vendor", agent, LocalDate.now(zone) + "T20:00:00Z");
        Activity home = AppDriver.signIn(agent);
        Activity settings = AppDriver.start(SettingsDetailActivity.newIntent(home));
        AppDriver.tap(settings, R.id.frameLayout_manage_notifications);
        Activity push = AppDriver.next(settings, NotificationSettingsActivity.class);
        AppDriver.waitUntil(() -> ((CompoundButton) push.findViewById(R.id.sw_ticket_assigned_to_me)).isChecked());
        AppDriver.tap(push, R.id.sw_todos_daily);

        NotificationManager notifications = (NotificationManager) home.getSystemService(Context.NOTIFICATION_SERVICE);

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofHours(22));
        assertNull(shadowOf(notifications).getNotification(1002));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofHours(2));
        AppDriver.waitUntil(() -> shadowOf(notifications).getNotification(1002) != null);
    }

    /** Gives the user a helpdesk time zone (of those the app knows) where it is now between 8 and 11 in the morning. */
    private static ZoneId morningZone(Store.User user) throws IOException {
        Properties zones = new Properties();
        try (InputStream in = RuntimeEnvironment.getApplication().getAssets().open("timezone.properties")) {
            zones.load(in);
        }
        for (String name : zones.stringPropertyNames()) {
            ZoneId zone = ZoneId.of(zones.getProperty(name));
            int hour = ZonedDateTime.now(zone).getHour();
            if (hour >= 8 && hour <= 11) {
                user.timeZone = name;
                return zone;
            }
        }
        throw new AssertionError("no morning zone");
    }
}
