/*
 * Supplies TicketDetailMapper instances through Dagger's Factory interface. Each mapper is built
 * from a context, a FormatDateUseCase and an AttachmentMapper taken from three providers. The
 * static create method builds the factory, and newInstance builds a mapper directly from
 * dependencies that are already resolved.
 */
package app.date;

import javax.inject.Provider;

import android.content.Context;

import attachment.AttachmentMapper;

import dagger.internal.Factory;

import talnero.libraries.common.business.domain.date.usecase.FormatDateUseCase;

public final class DateFormatterFactory implements Factory {
    private final Provider contextProvider;
    private final Provider formatDateUseCaseProvider;
    private final Provider settingsProvider;

    /**
     * Providers are stored in argument order, and the third one, kept in settingsProvider, must
     * yield an AttachmentMapper.
     */
    public DateFormatterFactory(Provider dependencyProvider, Provider dependencyProvider2, Provider dependencyProvider3) {
        this.contextProvider = dependencyProvider;
        this.formatDateUseCaseProvider = dependencyProvider2;
        this.settingsProvider = dependencyProvider3;
    }

    public static DateFormatterFactory create(Provider dependencyProvider, Provider dependencyProvider2, Provider dependencyProvider3) {
        return new DateFormatterFactory(dependencyProvider, dependencyProvider2, dependencyProvider3);
    }

    public static TicketDetailMapper newInstance(Context context, FormatDateUseCase formatDateUseCase, AttachmentMapper attachmentMapper) {
        return new TicketDetailMapper(context, formatDateUseCase, attachmentMapper);
    }

    @Override
    public TicketDetailMapper get() {
        // Each call asks every provider again and builds a new mapper, and a provider that yields
        // the wrong type fails here with a ClassCastException.
        return newInstance(
                (Context) contextProvider.get(), 
                (FormatDateUseCase) formatDateUseCaseProvider.get(), 
                (AttachmentMapper) settingsProvider.get()
        );
    }
}
