/*
 * Builds NotificationMapper instances for Dagger, holding one Provider per constructor argument;
 * get pulls current values from all three providers and constructs a new mapper through the static
 * provide.
 */
package notification.mapping;

import javax.inject.Provider;

import android.content.Context;

import com.google.gson.Gson;

import talnero.libraries.common.business.domain.date.usecase.FormatDateUseCase;

import dagger.internal.Factory;

public final class NotificationMapperFactory implements Factory<NotificationMapper> {
    private final Provider<Context> contextProvider;
    private final Provider<Gson> gsonProvider;
    private final Provider<FormatDateUseCase> formatDateUseCaseProvider;

    /**
     * The providers are only stored here, so building the factory creates none of its
     * dependencies.
     */
    public NotificationMapperFactory(Provider<Context> provider, Provider<Gson> provider2, Provider<FormatDateUseCase> formatDateUseCaseProvider) {
        this.contextProvider = provider;
        this.gsonProvider = provider2;
        this.formatDateUseCaseProvider = formatDateUseCaseProvider;
    }

    public static NotificationMapperFactory create(Provider<Context> provider, Provider<Gson> provider2, Provider<FormatDateUseCase> formatDateUseCaseProvider) {
        return new NotificationMapperFactory(provider, provider2, formatDateUseCaseProvider);
    }

    /**
     * Static, so a mapper can be built from plain values without providers; every call returns a
     * new mapper, and nothing is cached.
     */
    public static NotificationMapper provide(Context context, Gson gson, FormatDateUseCase formatDateUseCase) {
        return new NotificationMapper(context, gson, formatDateUseCase);
    }
    @Override
    public NotificationMapper get() {
        return provide((Context) this.contextProvider.get(), (Gson) this.gsonProvider.get(), (FormatDateUseCase) this.formatDateUseCaseProvider.get());
    }
}
