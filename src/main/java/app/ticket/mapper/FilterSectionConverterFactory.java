package app.ticket.mapper;

import provider.DependencyProvider;

import android.content.Context;

import factory.Factory;

/**
 * Each get() builds a new FilterSectionConverter around the Context the provider returns at that
 * moment.
 */
public final class FilterSectionConverterFactory implements Factory<FilterSectionConverter> {
    private final DependencyProvider<Context> contextProvider;

    public FilterSectionConverterFactory(DependencyProvider<Context> contextProvider) {
        this.contextProvider = contextProvider;
    }

    public static FilterSectionConverterFactory create(DependencyProvider<Context> contextProvider) {
        return new FilterSectionConverterFactory(contextProvider);
    }

    public static FilterSectionConverter provide(Context context) {
        return new FilterSectionConverter(context);
    }

    @Override
    public FilterSectionConverter get() {
        return provide(contextProvider.get());
    }
}
