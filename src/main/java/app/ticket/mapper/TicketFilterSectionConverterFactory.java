/*
 * Dagger factory for TicketFilterSectionConverter: create wraps a Context provider, and each get()
 * resolves it and passes it to the static provide, which builds a new converter. provide can also
 * be called directly when a Context is already at hand.
 */
package app.ticket.mapper;

import javax.inject.Provider;

import android.content.Context;

import dagger.internal.Factory;

public final class TicketFilterSectionConverterFactory implements Factory<TicketFilterSectionConverter> {
    private final Provider<Context> contextProvider;

    public TicketFilterSectionConverterFactory(Provider<Context> contextProvider) {
        this.contextProvider = contextProvider;
    }

    public static TicketFilterSectionConverterFactory create(Provider<Context> contextProvider) {
        return new TicketFilterSectionConverterFactory(contextProvider);
    }

    public static TicketFilterSectionConverter provide(Context context) {
        return new TicketFilterSectionConverter(context);
    }

    @Override
    public TicketFilterSectionConverter get() {
        return provide(contextProvider.get());
    }
}
