/*
 * Runs as background work. It tells the event listener it started, then checks the manager's
 * state. If no reinstall is required, it tells the listener so. If a notification is due, it
 * clears the prompt-shown flag, passes the notification data to the listener and marks the
 * notification as sent. It returns success on every path that completes.
 */
package com.talnero.appreinstall;

import android.content.Context;

import androidx.work.Worker;
import androidx.work.WorkerParameters;

public final class NotifyWorker extends Worker {

    public NotifyWorker(Context context, WorkerParameters params) {
        super(context, params);
    }

    @Override
    public Result doWork() {
        Context context = this.getApplicationContext();
        AppReinstallManager component = AppReinstallProvider.get(context);
        component.getEventListener().onWorkStarted();
        AppReinstallManager.State state = component.getState();
        if (!state.isReinstallRequired()) {
            component.getEventListener().onReinstallNotRequired();
        } else if (state.shouldNotify()) {
            component.setPromptShown(false);
            component.getEventListener().onNotify(component.getNotificationData());
            component.setNotificationSent(true);
        }

        Result result = Result.success();
        return result;
    }
}
