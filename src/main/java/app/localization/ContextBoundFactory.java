/*
 * Supplies LocalizedStringProvider objects for dependency injection: get resolves a Context from
 * its single provider and newInstance builds a new provider object around it, keeping nothing
 * between calls.
 */
package app.localization;

import android.content.Context;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class ContextBoundFactory implements Factory<LocalizedStringProvider> {
    private final Provider contextProvider;

    public ContextBoundFactory(Provider dependencyProvider) {
        this.contextProvider = dependencyProvider;
    }

    public static ContextBoundFactory create(Provider dependencyProvider) {
        return new ContextBoundFactory(dependencyProvider);
    }

    public static LocalizedStringProvider newInstance(Context provider) {
        return new LocalizedStringProvider(provider);
    }

    @Override
    public LocalizedStringProvider get() {
        // The cast throws ClassCastException if the provider yields anything but a Context.
        return newInstance((Context) this.contextProvider.get());
    }
}
