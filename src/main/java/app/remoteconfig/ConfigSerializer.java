package app.remoteconfig;

import android.content.res.Configuration;

/**
 * Turns a resource configuration into the language tag of its first locale (for example "en-US"),
 * the form TalneRoApp.applyConfig takes; null when the configuration has no locale.
 */
public final class ConfigSerializer {
    private ConfigSerializer() {
    }

    public static String serialize(Configuration configuration) {
        return configuration.getLocales().isEmpty() ? null : configuration.getLocales().get(0).toLanguageTag();
    }
}
