// Stand-in (see AppReinstallProvider): a context whose resources use the given locale.
package com.talnero.appreinstall;

import android.content.Context;
import android.content.res.Configuration;

import java.util.Locale;

public final class LocaleContextWrapper {
    public static final Companion Companion = new Companion();

    private LocaleContextWrapper() {
    }

    public static final class Companion {
        private Companion() {
        }

        public Context wrap(Context context, Locale locale) {
            Configuration configuration = new Configuration(context.getResources().getConfiguration());
            configuration.setLocale(locale);
            return context.createConfigurationContext(configuration);
        }
    }
}
