/*
 * Dagger factory for StatusUpdateConverter: get() resolves the Context provider on each call and
 * passes it to the static provide, which builds a new converter. create only wraps the provider.
 */
package app.ticket.mapper;

import javax.inject.Provider;

import android.content.Context;

import dagger.internal.Factory;

public final class StatusUpdateConverterFactory implements Factory<StatusUpdateConverter> {
    private final Provider<Context> contextProvider;

    public StatusUpdateConverterFactory(Provider<Context> contextProvider) {
        this.contextProvider = contextProvider;
    }

    public static StatusUpdateConverterFactory create(Provider<Context> contextProvider) {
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
