// Stand-in (see AppReinstallProvider): keeps the prompt and notification flags in preferences and
// reports that no reinstall is required, since no campaign is configured.
package com.talnero.appreinstall;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.Date;
import java.util.Locale;

public final class AppReinstallManager {
    private final SharedPreferences preferences;
    private final EventListener eventListener = new EventListener();

    AppReinstallManager(Context context) {
        preferences = context.getSharedPreferences("app_reinstall", Context.MODE_PRIVATE);
    }

    public boolean isMigrationCompleted() {
        return !getState().isReinstallRequired();
    }

    public State getState() {
        return new State(getReinstallConfig().getReinstallDate() != null,
                !preferences.getBoolean("notification_sent", false));
    }

    public EventListener getEventListener() {
        return eventListener;
    }

    public void setPromptShown(boolean shown) {
        preferences.edit().putBoolean("prompt_shown", shown).apply();
    }

    public void setNotificationSent(boolean sent) {
        preferences.edit().putBoolean("notification_sent", sent).apply();
    }

    public NotificationData getNotificationData() {
        return new NotificationData();
    }

    public ReinstallConfig getReinstallConfig() {
        return new ReinstallConfig(null);
    }

    public Locale getLocale() {
        return Locale.getDefault();
    }

    public static final class State {
        private final boolean reinstallRequired;
        private final boolean notify;

        State(boolean reinstallRequired, boolean notify) {
            this.reinstallRequired = reinstallRequired;
            this.notify = notify;
        }

        public boolean isReinstallRequired() {
            return reinstallRequired;
        }

        public boolean shouldNotify() {
            return notify;
        }
    }

    public static final class ReinstallConfig {
        private final Date reinstallDate;

        ReinstallConfig(Date reinstallDate) {
            this.reinstallDate = reinstallDate;
        }

        public Date getReinstallDate() {
            return reinstallDate;
        }
    }

    public static final class NotificationData {
    }

    public static final class EventListener {
        public void onWorkStarted() {
        }

        public void onReinstallNotRequired() {
        }

        public void onNotify(NotificationData data) {
        }

        public void onPlayStoreClicked() {
        }
    }
}
