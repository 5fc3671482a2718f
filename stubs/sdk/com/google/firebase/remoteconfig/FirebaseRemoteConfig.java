// Stand-in for Firebase Remote Config (com.google.firebase.remoteconfig), which Maven Central
// does not serve. A fetch asks the stand-in server named by the system property
// firebase.remoteconfig.host (host:port) for the values (POST /remoteconfig/fetch); activate makes
// the fetched values the ones the getters read. A key with no active value reads its in-app
// default, set from the app's XML resource (a <defaultsMap> of <entry> elements with <key> and
// <value>), read with the application context of the FirebaseApp. Without the property, a fetch
// fails and the defaults stay.
package com.google.firebase.remoteconfig;

import android.content.Context;
import android.content.res.XmlResourceParser;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.FirebaseApp;

import org.xmlpull.v1.XmlPullParser;

import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;
import java.util.regex.Pattern;

import javax.net.ssl.HttpsURLConnection;

import org.json.JSONObject;

public class FirebaseRemoteConfig {
    private static final Pattern TRUE = Pattern.compile("^(1|true|t|yes|y|on)$", Pattern.CASE_INSENSITIVE);
    private static FirebaseRemoteConfig instance;

    public static final String HOST_PROPERTY = "firebase.remoteconfig.host";
    private static final Executor FETCHES = Executors.newCachedThreadPool(runnable -> {
        Thread thread = new Thread(runnable, "remote-config-fetch");
        thread.setDaemon(true);
        return thread;
    });

    private final Map<String, String> defaults = new HashMap<>();
    private final Map<String, String> active = new HashMap<>();
    private Map<String, String> fetched;

    public static synchronized FirebaseRemoteConfig getInstance() {
        if (instance == null) {
            instance = new FirebaseRemoteConfig();
        }
        return instance;
    }

    public Task<Void> setConfigSettingsAsync(FirebaseRemoteConfigSettings settings) {
        return Tasks.forResult(null);
    }

    /** Reads the resource with the FirebaseApp's context; before the FirebaseApp starts there is none, and nothing is read. */
    public Task<Void> setDefaultsAsync(int resourceId) {
        synchronized (defaults) {
            try {
                readDefaults(FirebaseApp.getInstance().getApplicationContext(), resourceId);
            } catch (IllegalStateException notInitializedYet) {
                // no context to read the resource with yet
            }
        }
        return Tasks.forResult(null);
    }

    private void readDefaults(Context context, int resourceId) {
        try (XmlResourceParser parser = context.getResources().getXml(resourceId)) {
            String tag = null;
            String key = null;
            String value = null;
            for (int event = parser.getEventType(); event != XmlPullParser.END_DOCUMENT; event = parser.next()) {
                if (event == XmlPullParser.START_TAG) {
                    tag = parser.getName();
                } else if (event == XmlPullParser.TEXT && "key".equals(tag)) {
                    key = parser.getText();
                } else if (event == XmlPullParser.TEXT && "value".equals(tag)) {
                    value = parser.getText();
                } else if (event == XmlPullParser.END_TAG) {
                    if ("entry".equals(parser.getName()) && key != null) {
                        defaults.put(key, value == null ? "" : value);
                        key = null;
                        value = null;
                    }
                    tag = null;
                }
            }
        } catch (Exception e) {
            throw new IllegalArgumentException("Unreadable Remote Config defaults " + resourceId, e);
        }
    }

    /** Fetches the values on a background thread; they apply once activated. */
    public Task<Void> fetch() {
        String host = System.getProperty(HOST_PROPERTY);
        if (host == null) {
            return Tasks.forException(new IllegalStateException("No Remote Config service to fetch from"));
        }
        return Tasks.call(FETCHES, () -> {
            HttpsURLConnection connection = (HttpsURLConnection) new URL("https://" + host + "/remoteconfig/fetch").openConnection();
            connection.setRequestMethod("POST");
            if (connection.getResponseCode() != 200) {
                throw new IllegalStateException("Remote Config fetch failed: " + connection.getResponseCode());
            }
            JSONObject reply;
            try (InputStream in = connection.getInputStream()) {
                reply = new JSONObject(new String(in.readAllBytes(), StandardCharsets.UTF_8));
            }
            Map<String, String> values = new HashMap<>();
            JSONObject entries = reply.optJSONObject("entries");
            for (Iterator<String> keys = entries == null ? Collections.emptyIterator() : entries.keys(); keys.hasNext(); ) {
                String key = keys.next();
                values.put(key, entries.getString(key));
            }
            synchronized (active) {
                fetched = values;
            }
            return null;
        });
    }

    /** Fetches the values and, once they arrive, makes them the active ones. */
    public Task<Boolean> fetchAndActivate() {
        return fetch().onSuccessTask(FETCHES, unused -> activate());
    }

    /** Makes the last fetched values the active ones; true when there were fetched values to apply. */
    public Task<Boolean> activate() {
        synchronized (active) {
            if (fetched == null) {
                return Tasks.forResult(false);
            }
            active.clear();
            active.putAll(fetched);
            fetched = null;
            return Tasks.forResult(true);
        }
    }

    public String getString(String key) {
        synchronized (active) {
            if (active.containsKey(key)) {
                return active.get(key);
            }
        }
        synchronized (defaults) {
            String value = defaults.get(key);
            return value == null ? "" : value;
        }
    }

    public boolean getBoolean(String key) {
        return TRUE.matcher(getString(key)).matches();
    }
}
