/*
 * A Dagger factory that builds an ApprovalMessageMapper from a FormatDateUseCase. get() takes a
 * use case from the stored provider and passes it to the static provide. Callers that already hold
 * a use case can call provide directly and skip the provider.
 */
package app.date.di;

import talnero.libraries.common.business.domain.date.usecase.FormatDateUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DateFormatterFactory implements Factory<ApprovalMessageMapper> {
    private final Provider<FormatDateUseCase> useCaseProvider;

    public DateFormatterFactory(Provider<FormatDateUseCase> dependencyProvider) {
        this.useCaseProvider = dependencyProvider;
    }

    public static DateFormatterFactory create(Provider<FormatDateUseCase> dependencyProvider) {
        return new DateFormatterFactory(dependencyProvider);
    }

    public static ApprovalMessageMapper provide(FormatDateUseCase formatDateUseCase) {
        return new ApprovalMessageMapper(formatDateUseCase);
    }

    @Override
    public ApprovalMessageMapper get() {
        return provide(useCaseProvider.get());
    }
}
