package app.factory2;

import android.content.Context;

import talnero.libraries.common.business.domain.date.usecase.FormatDateUseCase;

import kotlinx.coroutines.K_2;

import pd.c_2;

/**
 * Keeps providers rather than values, so each product is built from whatever the providers return
 * at that moment.
 */
public final class DateFormatPresenterFactory implements c_2 {

    private final al.a_2 scopeProvider;

    private final al.a_2 contextProvider;

    private final al.a_2 useCaseProvider;

    public DateFormatPresenterFactory(al.a_2 scopeProvider, al.a_2 contextProvider, al.a_2 useCaseProvider) {

        this.scopeProvider = scopeProvider;

        this.contextProvider = contextProvider;

        this.useCaseProvider = useCaseProvider;
    }

    @Override
    public NoteDetailMapper get() {
        // Queries all three providers on every call and builds a new NoteDetailMapper. A provider
        // returning another type fails here with ClassCastException.
        return newInstance((K_2) scopeProvider.get(), (Context) contextProvider.get(), (FormatDateUseCase) useCaseProvider.get());
    }

    /**
     * The providers are only stored here. They are not queried until get() runs.
     */
    public static DateFormatPresenterFactory create(al.a_2 scopeProvider, al.a_2 contextProvider, al.a_2 useCaseProvider) {
        return new DateFormatPresenterFactory(scopeProvider, contextProvider, useCaseProvider);
    }

    /**
     * Argument order is scope, context, use case, the same order the NoteDetailMapper constructor
     * takes.
     */
    public static NoteDetailMapper newInstance(K_2 scope, Context context, FormatDateUseCase formatDateUseCase) {
        return new NoteDetailMapper(scope, context, formatDateUseCase);
    }
}
