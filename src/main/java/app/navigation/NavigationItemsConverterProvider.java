/*
 * Dagger factory for NavigationItemsConverter that holds a provider of Context. Each get asks that
 * provider for a context and builds a new converter. The static of and createConverter helpers
 * build the factory or the converter directly.
 */
package app.navigation;

import javax.inject.Provider;

import android.content.Context;

import dagger.internal.Factory;

public final class NavigationItemsConverterProvider implements Factory {
    private final Provider contextProvider;

    public NavigationItemsConverterProvider(Provider dependencyProvider) {
        this.contextProvider = dependencyProvider;
    }

    public static NavigationItemsConverterProvider of(Provider dependencyProvider) {
        return new NavigationItemsConverterProvider(dependencyProvider);
    }

    public static NavigationItemsConverter createConverter(Context context) {
        return new NavigationItemsConverter(context);
    }

    @Override
    public NavigationItemsConverter get() {
        return createConverter((Context) this.contextProvider.get());
    }
}
