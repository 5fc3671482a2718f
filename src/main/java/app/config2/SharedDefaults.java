package app.config2;

import settings.Settings;

public abstract class SharedDefaults {

    // shared instance built with default arguments
    private static final Settings DEFAULT = new DefaultSettings(0, 0, null, 7, null);

    /**
     * Every call returns the same object, which all callers share.
     */
    public static final Settings getDefault() {
        return DEFAULT;
    }
}
