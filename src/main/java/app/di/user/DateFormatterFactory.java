package app.di.user;

import android.content.Context;

import talnero.libraries.common.business.domain.date.usecase.FormatDateUseCase;

import kotlinx.coroutines.K_2;

import al.DependencyProvider;
import pd.Factory;

/**
 * Builds TimeEntryItemMapper from a coroutine scope, a date formatting use case and an Android
 * Context.
 */
public final class DateFormatterFactory implements Factory<TimeEntryItemMapper> {
    private final DependencyProvider coroutineScopeProvider;

    private final DependencyProvider formatDateUseCaseProvider;

    /**
     * Must yield a Context; get casts it to that type.
     */
    private final DependencyProvider contextProvider;

    public DateFormatterFactory(DependencyProvider coroutineScopeProvider,
                                DependencyProvider formatDateUseCaseProvider,
                                DependencyProvider contextProvider) {
        this.coroutineScopeProvider = coroutineScopeProvider;
        this.formatDateUseCaseProvider = formatDateUseCaseProvider;
        this.contextProvider = contextProvider;
    }

    public static DateFormatterFactory create(
            DependencyProvider coroutineScopeProvider,
            DependencyProvider formatDateUseCaseProvider,
            DependencyProvider contextProvider
    ) {
        return new DateFormatterFactory(coroutineScopeProvider,
                formatDateUseCaseProvider,
                contextProvider);
    }

    public static TimeEntryItemMapper newInstance(K_2 coroutineScope,
                                                  FormatDateUseCase formatDateUseCase,
                                                  Context context) {
        return new TimeEntryItemMapper(coroutineScope, formatDateUseCase, context);
    }

    @Override
    public TimeEntryItemMapper get() {
        // Each call resolves all three providers and returns a new mapper. A provider of the wrong
        // type throws ClassCastException.
        return newInstance((K_2) coroutineScopeProvider.get(),
                (FormatDateUseCase) formatDateUseCaseProvider.get(),
                (Context) contextProvider.get()
        );
    }
}
