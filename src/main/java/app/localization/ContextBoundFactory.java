package app.localization;

import android.content.Context;

import factory.Factory;
import inject.DependencyProvider;

/**
 * Injection factory for LocalizedStringProvider. Each get() pulls a Context from the provider and
 * wraps it in a new instance, with nothing cached.
 */
public final class ContextBoundFactory implements Factory<LocalizedStringProvider> {
    private final DependencyProvider contextProvider;

    public ContextBoundFactory(DependencyProvider dependencyProvider) {
        this.contextProvider = dependencyProvider;
    }

    public static ContextBoundFactory create(DependencyProvider dependencyProvider) {
        return new ContextBoundFactory(dependencyProvider);
    }

    public static LocalizedStringProvider newInstance(Context provider) {
        return new LocalizedStringProvider(provider);
    }

    @Override
    public LocalizedStringProvider get() {
        return newInstance((Context) this.contextProvider.get());
    }
}
