package app.remoteconfig;

import android.content.Context;

import activityutil.ActivityHelper;

/**
 * Sign-in settings a device manager may set for the app (managed configuration): the helpdesk
 * domain to pre-fill and the browser for the FreshID sign-in, with that browser's package.
 */
public final class AppComponentAccessor {
    private static final String KEY_DOMAIN = "helpdesk_domain";
    private static final String KEY_BROWSER = "authentication_browser";

    private AppComponentAccessor() {
    }

    public static String getPrefilledDomain(Context context, ActivityHelper activityHelper) {
        return activityHelper.getKeyValue(KEY_DOMAIN);
    }

    public static String getBrowserName(Context context, ActivityHelper activityHelper) {
        return activityHelper.getKeyValue(KEY_BROWSER);
    }

    /** The package of a known browser name, else null (the system's default browser is used). */
    public static String getBrowserPackage(String browserName) {
        if (browserName == null) {
            return null;
        }
        switch (browserName.trim().toLowerCase(java.util.Locale.ROOT)) {
            case "chrome":
                return "com.android.chrome";
            case "firefox":
                return "org.mozilla.firefox";
            case "edge":
                return "com.microsoft.emmx";
            case "samsung":
                return "com.sec.android.app.sbrowser";
            default:
                return null;
        }
    }
}
