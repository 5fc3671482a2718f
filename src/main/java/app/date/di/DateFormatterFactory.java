package app.date.di;

import talnero.libraries.common.business.domain.date.usecase.FormatDateUseCase;

import factory.InstanceFactory;

import provider.DependencyProvider;

/**
 * Each get builds a new ApprovalMessageMapper from the FormatDateUseCase that the provider returns
 * at that moment.
 */
public final class DateFormatterFactory implements InstanceFactory<ApprovalMessageMapper> {
    private final DependencyProvider<FormatDateUseCase> useCaseProvider;

    public DateFormatterFactory(DependencyProvider<FormatDateUseCase> dependencyProvider) {
        this.useCaseProvider = dependencyProvider;
    }

    public static DateFormatterFactory create(DependencyProvider<FormatDateUseCase> dependencyProvider) {
        return new DateFormatterFactory(dependencyProvider);
    }

    /**
     * Static entry point for building the mapper from a use case already in hand, without a
     * provider.
     */
    public static ApprovalMessageMapper provide(FormatDateUseCase formatDateUseCase) {
        return new ApprovalMessageMapper(formatDateUseCase);
    }

    @Override
    public ApprovalMessageMapper get() {
        return provide(useCaseProvider.get());
    }
}
