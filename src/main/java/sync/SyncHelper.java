package sync;

import android.content.Context;
import android.content.Intent;

/**
 * Runs the launch flow again (the launcher screen in a new task) after the current user changed:
 * it restores the newly selected user's session, or goes to sign-in when none is left.
 */
public class SyncHelper {
    private final Context context;

    public SyncHelper(Context context) {
        this.context = context;
    }

    public void sync() {
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        Intent intent = Intent.makeRestartActivityTask(launch.getComponent());
        context.startActivity(intent);
    }
}
