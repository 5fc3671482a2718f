package app.ticket.mapper;

import provider.DependencyProvider;

import android.content.Context;

import factory.Factory;

/**
 * Each get() builds a new StatusUpdateConverter around the Context from the provider. The static
 * provide skips the provider.
 */
public final class StatusUpdateConverterFactory implements Factory<StatusUpdateConverter> {
    private final DependencyProvider<Context> contextProvider;

    public StatusUpdateConverterFactory(DependencyProvider<Context> contextProvider) {
        this.contextProvider = contextProvider;
    }

    public static StatusUpdateConverterFactory create(DependencyProvider<Context> contextProvider) {
        return new StatusUpdateConverterFactory(contextProvider);
    }

    public static StatusUpdateConverter provide(Context context) {
        return new StatusUpdateConverter(context);
    }

    @Override
    public StatusUpdateConverter get() {
        return provide(contextProvider.get());
    }
}
