package app.ticket.mapper;

import provider.DependencyProvider;

import android.content.Context;

import factory.Factory;

/**
 * Each get() builds a new TicketFilterSectionConverter from the provider's current Context. The
 * static provide does the same without a provider.
 */
public final class TicketFilterSectionConverterFactory implements Factory<TicketFilterSectionConverter> {
    private final DependencyProvider<Context> contextProvider;

    public TicketFilterSectionConverterFactory(DependencyProvider<Context> contextProvider) {
        this.contextProvider = contextProvider;
    }

    public static TicketFilterSectionConverterFactory create(DependencyProvider<Context> contextProvider) {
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
