package notification.mapping;

import inject.DependencyProvider;

import android.content.Context;

import com.google.gson.Gson;

import talnero.libraries.common.business.domain.date.usecase.FormatDateUseCase;

import common.ui.avatar.Factory;

/**
 * Each get() resolves context, Gson and the date use case again and returns a new mapper.
 */
public final class NotificationMapperFactory implements Factory<NotificationMapper> {
    private final DependencyProvider<Context> contextProvider;
    private final DependencyProvider<Gson> gsonProvider;
    private final DependencyProvider<FormatDateUseCase> formatDateUseCaseProvider;

    public NotificationMapperFactory(DependencyProvider<Context> provider, DependencyProvider<Gson> provider2, DependencyProvider<FormatDateUseCase> formatDateUseCaseProvider) {
        this.contextProvider = provider;
        this.gsonProvider = provider2;
        this.formatDateUseCaseProvider = formatDateUseCaseProvider;
    }

    public static NotificationMapperFactory create(DependencyProvider<Context> provider, DependencyProvider<Gson> provider2, DependencyProvider<FormatDateUseCase> formatDateUseCaseProvider) {
        return new NotificationMapperFactory(provider, provider2, formatDateUseCaseProvider);
    }

    /**
     * Builds the mapper directly from the given values; get() delegates here after resolving its
     * providers.
     */
    public static NotificationMapper provide(Context context, Gson gson, FormatDateUseCase formatDateUseCase) {
        return new NotificationMapper(context, gson, formatDateUseCase);
    }
    @Override
    public NotificationMapper get() {
        return provide((Context) this.contextProvider.get(), (Gson) this.gsonProvider.get(), (FormatDateUseCase) this.formatDateUseCaseProvider.get());
    }
}
