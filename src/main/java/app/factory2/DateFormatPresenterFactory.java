/*
 * Dagger factory that builds a NoteDetailMapper from three injected providers: a
 * CoroutineDispatcher, an Android Context and a FormatDateUseCase. Each get call reads the
 * providers again and builds a new mapper through newInstance, and nothing is cached here.
 */
package app.factory2;

import android.content.Context;

import talnero.libraries.common.business.domain.date.usecase.FormatDateUseCase;

import kotlinx.coroutines.CoroutineDispatcher;

import dagger.internal.Factory;

public final class DateFormatPresenterFactory implements Factory {

    private final javax.inject.Provider scopeProvider;

    private final javax.inject.Provider contextProvider;

    private final javax.inject.Provider useCaseProvider;

    public DateFormatPresenterFactory(javax.inject.Provider scopeProvider, javax.inject.Provider contextProvider, javax.inject.Provider useCaseProvider) {

        this.scopeProvider = scopeProvider;

        this.contextProvider = contextProvider;

        this.useCaseProvider = useCaseProvider;
    }

    @Override
    public NoteDetailMapper get() {
        // The providers are raw, so each value is cast, and a provider of another type throws
        // ClassCastException here. The argument order must match the mapper constructor:
        // dispatcher, context, use case.
        return newInstance((CoroutineDispatcher) scopeProvider.get(), (Context) contextProvider.get(), (FormatDateUseCase) useCaseProvider.get());
    }

    /**
     * Static factory method that matches the constructor, with the same provider order.
     */
    public static DateFormatPresenterFactory create(javax.inject.Provider scopeProvider, javax.inject.Provider contextProvider, javax.inject.Provider useCaseProvider) {
        return new DateFormatPresenterFactory(scopeProvider, contextProvider, useCaseProvider);
    }

    public static NoteDetailMapper newInstance(CoroutineDispatcher scope, Context context, FormatDateUseCase formatDateUseCase) {
        return new NoteDetailMapper(scope, context, formatDateUseCase);
    }
}
