// Stand-in for the reinstall/migration campaign module whose manager is not in the tree (only its
// prompt screen, receiver and worker are). No campaign is configured here, so the app is never
// asked to reinstall; the prompt, receiver and worker run against this manager.
package com.talnero.appreinstall;

import android.content.Context;

public final class AppReinstallProvider {
    private static AppReinstallManager manager;

    private AppReinstallProvider() {
    }

    public static synchronized AppReinstallManager get(Context context) {
        if (manager == null) {
            manager = new AppReinstallManager(context.getApplicationContext());
        }
        return manager;
    }
}
