package app.date;

import provider.DependencyProvider;

import android.content.Context;

import attachment.AttachmentMapper;

import factory.DependencyFactory;

import talnero.libraries.common.business.domain.date.usecase.FormatDateUseCase;

/**
 * Produces TicketDetailMapper instances, a new one on each get() call.
 */
public final class DateFormatterFactory implements DependencyFactory {
    private final DependencyProvider contextProvider;
    private final DependencyProvider formatDateUseCaseProvider;
    private final DependencyProvider settingsProvider;

    /**
     * The third provider must yield the AttachmentMapper, which is held as settingsProvider.
     */
    public DateFormatterFactory(DependencyProvider dependencyProvider, DependencyProvider dependencyProvider2, DependencyProvider dependencyProvider3) {
        this.contextProvider = dependencyProvider;
        this.formatDateUseCaseProvider = dependencyProvider2;
        this.settingsProvider = dependencyProvider3;
    }

    public static DateFormatterFactory create(DependencyProvider dependencyProvider, DependencyProvider dependencyProvider2, DependencyProvider dependencyProvider3) {
        return new DateFormatterFactory(dependencyProvider, dependencyProvider2, dependencyProvider3);
    }

    public static TicketDetailMapper newInstance(Context context, FormatDateUseCase formatDateUseCase, AttachmentMapper attachmentMapper) {
        return new TicketDetailMapper(context, formatDateUseCase, attachmentMapper);
    }

    @Override
    public TicketDetailMapper get() {
        // Provider order must match newInstance: context, date formatting use case, attachment
        // mapper; a mismatch fails here as ClassCastException.
        return newInstance(
                (Context) contextProvider.get(), 
                (FormatDateUseCase) formatDateUseCaseProvider.get(), 
                (AttachmentMapper) settingsProvider.get()
        );
    }
}
