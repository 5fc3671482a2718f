/*
 * Looks up a time zone string by name in the timezone.properties asset, using the Context supplied
 * at construction to reach the assets.
 */
package com.talnero.helpdesk.data.common.util;

import android.content.Context;
import android.content.res.AssetManager;

import androidx.annotation.NonNull;

import java.io.IOException;
import java.io.InputStream;
import java.util.Properties;

public class PropertyReader {

    private static final String TIMEZONE_PROPERTY_FILE = "timezone.properties";

    private Properties properties;

    private Context context;

    public PropertyReader(@NonNull Context context) {
        this.context = context;
        properties = new Properties();
    }

    /**
     * Reopens and reloads the asset into the same Properties instance on every call. It returns
     * the mapped value, null when the name has no entry, or the initial default when the asset
     * cannot be opened or read, after printing the stack trace.
     */
    public String getTimeZone(@NonNull String name) {
        String timezone = "";
        try {
            AssetManager assetManager = context.getAssets();
            try (InputStream inputStream = assetManager.open(TIMEZONE_PROPERTY_FILE)) {
                properties.load(inputStream);
                timezone = properties.getProperty(name);
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return timezone;
    }
}
