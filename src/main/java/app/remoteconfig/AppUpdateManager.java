package app.remoteconfig;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import app.core.ActivityUpdateWatcher;

/**
 * Compares this build's version with the minimum supported version from remote config and, when
 * this build is older, hands the update watcher a listener that sends the user to the store page.
 */
public class AppUpdateManager {
    private static final String VERSION_NAME = "8.4.1";

    public enum UpdateAvailability {
        UPDATE_NOT_REQUIRED, FLEXIBLE_UPDATE, FORCED_UPDATE
    }

    /**
     * Compares dotted version names part by part as numbers ("8.10" is above "8.9"); a missing part
     * counts as 0. Returns a negative number, 0 or a positive number.
     */
    public static int compareVersions(String first, String second) {
        String[] a = first.split("\\.");
        String[] b = second.split("\\.");
        for (int i = 0; i < Math.max(a.length, b.length); i++) {
            int x = i < a.length ? parsePart(a[i]) : 0;
            int y = i < b.length ? parsePart(b[i]) : 0;
            if (x != y) {
                return Integer.compare(x, y);
            }
        }
        return 0;
    }

    private static int parsePart(String part) {
        String digits = part.replaceAll("\\D.*$", "");
        return digits.isEmpty() ? 0 : Integer.parseInt(digits);
    }

    public void invokeUpdateIfRequired(Context context, ActivityUpdateWatcher watcher) {
        UpdateAvailability availability;
        try {
            availability = compareVersions(VERSION_NAME, RemoteConfigReader.getMinimumSupportedVersion()) < 0
                    ? UpdateAvailability.FORCED_UPDATE : UpdateAvailability.UPDATE_NOT_REQUIRED;
        } catch (RuntimeException e) {
            // No minimum version configured.
            availability = UpdateAvailability.UPDATE_NOT_REQUIRED;
        }
        UpdateAvailability result = availability;
        watcher.addListener(new ActivityUpdateWatcher.UpdateListener() {
            @Override
            public UpdateAvailability getUpdateAvailability() {
                return result;
            }

            @Override
            public void attachLifecycle(ActivityUpdateWatcher activityUpdateWatcher) {
                startUpdate(activityUpdateWatcher.getCurrentResumedActivity());
            }

            @Override
            public void startUpdate(Activity activity) {
                Uri page = Uri.parse("market://details?id=" + activity.getPackageName());
                try {
                    activity.startActivity(new Intent(Intent.ACTION_VIEW, page));
                } catch (ActivityNotFoundException e) {
                    activity.startActivity(new Intent(Intent.ACTION_VIEW,
                            Uri.parse("https://play.google.com/store/apps/details?id=" + activity.getPackageName())));
                }
            }
        });
    }
}
