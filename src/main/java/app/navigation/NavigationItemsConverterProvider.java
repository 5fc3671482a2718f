package app.navigation;

import al.a_2;

import android.content.Context;

import pd.c_2;

/**
 * Supplies NavigationItemsConverter instances built from a Context provider.
 */
public final class NavigationItemsConverterProvider implements c_2 {
    private final a_2 contextProvider;

    public NavigationItemsConverterProvider(a_2 dependencyProvider) {
        this.contextProvider = dependencyProvider;
    }

    public static NavigationItemsConverterProvider of(a_2 dependencyProvider) {
        return new NavigationItemsConverterProvider(dependencyProvider);
    }

    public static NavigationItemsConverter createConverter(Context context) {
        return new NavigationItemsConverter(context);
    }

    @Override
    public NavigationItemsConverter get() {
        // The Context is fetched from contextProvider on every call, and each call returns a new
        // converter.
        return createConverter((Context) this.contextProvider.get());
    }
}
