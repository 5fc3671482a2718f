/*
 * Creates TimeEntryItemMapper instances from a CoroutineDispatcher, a FormatDateUseCase and an
 * Android Context. get pulls the three values from untyped providers in that order, casts them and
 * passes them to newInstance, which invokes the mapper constructor; each get call returns a new
 * mapper.
 */
package app.di.user;

import android.content.Context;

import talnero.libraries.common.business.domain.date.usecase.FormatDateUseCase;

import kotlinx.coroutines.CoroutineDispatcher;

import javax.inject.Provider;
import dagger.internal.Factory;

public final class DateFormatterFactory implements Factory<TimeEntryItemMapper> {
    private final Provider coroutineScopeProvider;

    private final Provider formatDateUseCaseProvider;

    private final Provider contextProvider;

    public DateFormatterFactory(Provider coroutineScopeProvider,
                                Provider formatDateUseCaseProvider,
                                Provider contextProvider) {
        this.coroutineScopeProvider = coroutineScopeProvider;
        this.formatDateUseCaseProvider = formatDateUseCaseProvider;
        this.contextProvider = contextProvider;
    }

    public static DateFormatterFactory create(
            Provider coroutineScopeProvider,
            Provider formatDateUseCaseProvider,
            Provider contextProvider
    ) {
        return new DateFormatterFactory(coroutineScopeProvider,
                formatDateUseCaseProvider,
                contextProvider);
    }

    /**
     * Usable without providers when the dispatcher, use case and context are already at hand;
     * arguments go to the constructor in the same order.
     */
    public static TimeEntryItemMapper newInstance(CoroutineDispatcher coroutineScope,
                                                  FormatDateUseCase formatDateUseCase,
                                                  Context context) {
        return new TimeEntryItemMapper(coroutineScope, formatDateUseCase, context);
    }

    @Override
    public TimeEntryItemMapper get() {
        // Providers are resolved on every get, so the mapper receives whatever instance each
        // provider yields at that moment; a wrong type fails here with ClassCastException.
        return newInstance((CoroutineDispatcher) coroutineScopeProvider.get(),
                (FormatDateUseCase) formatDateUseCaseProvider.get(),
                (Context) contextProvider.get()
        );
    }
}
