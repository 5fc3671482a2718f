/*
 * Dagger factory for FilterSectionConverter: get() resolves the Context provider on each call and
 * passes it to the static provide, which builds a new converter. create only wraps the provider.
 */
package app.ticket.mapper;

import javax.inject.Provider;

import android.content.Context;

import dagger.internal.Factory;

public final class FilterSectionConverterFactory implements Factory<FilterSectionConverter> {
    private final Provider<Context> contextProvider;

    public FilterSectionConverterFactory(Provider<Context> contextProvider) {
        this.contextProvider = contextProvider;
    }

    public static FilterSectionConverterFactory create(Provider<Context> contextProvider) {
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
