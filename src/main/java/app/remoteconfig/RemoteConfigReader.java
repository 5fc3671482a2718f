/*
 * Reads feature flags and settings from Firebase Remote Config. Through updateIfRequired it also
 * fetches fresh values in the background before asking AppUpdateManager whether an app update is
 * needed. All getters but one are static and read the currently activated value for a key, then
 * parse the string with Gson, kotlinx.serialization or the Java number parsers. The two
 * kotlinx-decoding getters use the static Json parser, which only the constructor assigns, so an
 * instance must be built first. The fetch path runs updateIfRequired, then invokeFetch,
 * fetchRemoteConfig and, on completion, onFetchComplete.
 */
package app.remoteconfig;

import kotlinx.serialization.json.Json;
import app.core.ActivityUpdateWatcher;
import app.util.model.DefaultWorkspaceAndCategoryRemoteConfig;
import app.util.model.NewRequesterUiExcludedDomainAndPlans;

import android.content.Context;
import android.os.Handler;
import android.os.HandlerThread;

import com.google.gson.JsonArray;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;

import java.util.Arrays;
import java.util.List;

public class RemoteConfigReader {
    /**
     * Static but set by every constructor call, so the most recently built reader's parser is
     * used; until one is built it is null and both decode methods throw NullPointerException.
     */
    private static Json jsonParser;
    /**
     * Used only after a successful fetch, to run the update check.
     */
    private AppUpdateManager notifier;

    public RemoteConfigReader(AppUpdateManager notifier, Json parser) {
        this.notifier = notifier;
        jsonParser = parser;
    }

    /**
     * Applies default settings and the XML defaults, then starts a fetch; its completion,
     * successful or not, goes to onFetchComplete.
     */
    private void fetchRemoteConfig(Context context, ActivityUpdateWatcher watcher) {
        com.google.firebase.remoteconfig.FirebaseRemoteConfig instance = com.google.firebase.remoteconfig.FirebaseRemoteConfig.getInstance();

        com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings configSettings = new com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings.Builder().build();
        instance.setConfigSettingsAsync(configSettings);
        instance.setDefaultsAsync(com.talnero.helpdesk.R.xml.remote_config_defaults);

        com.google.android.gms.tasks.Task fetchTask = instance.fetch();
        fetchTask.addOnCompleteListener(task -> onFetchComplete(instance, watcher, context, task));
    }

    public static boolean canEnableBusinessRules() {
        return com.google.firebase.remoteconfig.FirebaseRemoteConfig.getInstance().getBoolean("android_can_enable_business_rules");
    }

    public static JsonArray getStaleNotificationBlockedCustomers() {
        String raw = com.google.firebase.remoteconfig.FirebaseRemoteConfig.getInstance().getString("android_customers_blocked_from_stale_notifications");

        // Unlike isDomainBlocked, a parse error or a non-array value is not caught here and
        // reaches the caller.
        return new JsonParser().parse(raw.trim()).getAsJsonArray();
    }

    public static String getMinimumSupportedVersion() {
        // After trimming, removes at most one quote character from each end, so a value wrapped in
        // double quotes around 2.5.0 becomes 2.5.0; an empty value makes charAt(0) throw
        // StringIndexOutOfBoundsException.
        StringBuilder version = new StringBuilder(com.google.firebase.remoteconfig.FirebaseRemoteConfig.getInstance().getString("android_app_minimum_supported_version").trim());
        if (version.charAt(0) == '\'' || version.charAt(0) == '"') {
            version.deleteCharAt(0);
        }

        if (version.charAt(version.length() - 1) == '\'' || version.charAt(version.length() - 1) == '"') {
            version.deleteCharAt(version.length() - 1);
        }

        return version.toString();
    }

    public static NewRequesterUiExcludedDomainAndPlans getNewRequesterUiExcludedDomainAndPlans() {
        String config = com.google.firebase.remoteconfig.FirebaseRemoteConfig.getInstance().getString("android_new_requester_ui_excluded_domain_and_plans");
        // A value that does not match the serializer makes decodeFromString throw.
        return (NewRequesterUiExcludedDomainAndPlans) jsonParser.decodeFromString(NewRequesterUiExcludedDomainAndPlans.Companion.serializer(), config);
    }

    public static long getNotificationsTtl() {
        // Non-numeric text makes Long.parseLong throw NumberFormatException.
        return Long.parseLong(com.google.firebase.remoteconfig.FirebaseRemoteConfig.getInstance().getString("android_notifications_ttl").trim());
    }

    public static List getOnCallShiftsSupportedPlans() {
        String rawValue = com.google.firebase.remoteconfig.FirebaseRemoteConfig.getInstance().getString("common_on_call_shifts_supported_plans");

        // Splits on commas without trimming, so "a, b" yields "a" and " b"; Arrays.asList returns
        // a fixed-size list.
        return Arrays.asList(rawValue.split(","));
    }

    public static String getCanShowRating() {
        return com.google.firebase.remoteconfig.FirebaseRemoteConfig.getInstance().getString("android_can_show_rating_v2").trim();
    }

    public static Integer getNotificationConfigChangeVersion() {
        return Integer.parseInt(com.google.firebase.remoteconfig.FirebaseRemoteConfig.getInstance().getString("mobile_notification_config_change_version").trim());
    }


    public static boolean isCertificateTransparencyDisabled() {
        return com.google.firebase.remoteconfig.FirebaseRemoteConfig.getInstance().getBoolean("android_is_certificate_transparency_disabled");
    }

    public static boolean isDomainBlocked(String domain) {
        boolean isBlocked = false;
        com.google.firebase.remoteconfig.FirebaseRemoteConfig instance = com.google.firebase.remoteconfig.FirebaseRemoteConfig.getInstance();
        // The fetch is started but neither awaited nor activated here, so the lookup below uses
        // the values activated earlier.
        instance.fetch();

        String blockedDomains = com.google.firebase.remoteconfig.FirebaseRemoteConfig.getInstance().getString("android_domains_blocked_from_using_app").trim();
        try {
            JsonArray jsonArray = new JsonParser().parse(blockedDomains).getAsJsonArray();
            // JsonPrimitive equality compares the exact string, so matching is case-sensitive:
            // ["a.com"] blocks "a.com" but not "A.com".
            isBlocked = jsonArray.contains(new JsonPrimitive(domain));
        } catch (Exception e) {
            // an unparsable config value means the domain is not blocked
        }
        return isBlocked;
    }

    public static boolean isOcsEnabled() {
        return com.google.firebase.remoteconfig.FirebaseRemoteConfig.getInstance().getBoolean("android_is_ocs_enabled");
    }

    private void invokeFetch(Context context, ActivityUpdateWatcher watcher) {
        fetchRemoteConfig(context, watcher);
    }

    /**
     * Activates the fetched values even when the fetch failed; the update check runs only on
     * success and with a non-null watcher.
     */
    private void onFetchComplete(com.google.firebase.remoteconfig.FirebaseRemoteConfig finalInstance, ActivityUpdateWatcher watcher, Context context, com.google.android.gms.tasks.Task task) {
        finalInstance.activate();
        if (task.isSuccessful() && watcher != null) {
            notifier.invokeUpdateIfRequired(context, watcher);
        }
    }

    public static boolean isBlockedFromStaleNotifications() {
        return com.google.firebase.remoteconfig.FirebaseRemoteConfig.getInstance().getBoolean("android_is_blocked_from_stale_notifications");
    }

    public void updateIfRequired(Context context, ActivityUpdateWatcher watcher) {
        HandlerThread handlerThread = new HandlerThread("Fetch-RC-N-Invoke-Update-If-Reqd");
        handlerThread.start();
        // quitSafely still runs messages already queued before the looper stops, so the posted
        // fetch executes and the thread then ends.
        new Handler(handlerThread.getLooper()).post(() -> invokeFetch(context, watcher));
        handlerThread.quitSafely();
    }

    public List<DefaultWorkspaceAndCategoryRemoteConfig> getDefaultWorkspaceAndCategory() {
        // The only instance getter, yet it still reads the static parser.
        String json = com.google.firebase.remoteconfig.FirebaseRemoteConfig.getInstance().getString("android_default_workspace_and_category").trim();
        // Decodes with the shared static parser; the result is an unchecked cast to the list type.
        return (List<DefaultWorkspaceAndCategoryRemoteConfig>) jsonParser.decodeFromString(kotlinx.serialization.builtins.BuiltinSerializersKt.ListSerializer(DefaultWorkspaceAndCategoryRemoteConfig.Companion.serializer()), json);
    }
}
