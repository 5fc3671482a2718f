/*
 * A Dagger factory that builds an ApprovalFieldFormatter from a FormatDateUseCase. get() resolves
 * the use case through the stored provider and passes it to the static provide. Callers that
 * already hold a use case can call provide directly, without creating a factory instance.
 */
package app.date.di;

import talnero.libraries.common.business.domain.date.usecase.FormatDateUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DateFormatterProviderFactory implements Factory<ApprovalFieldFormatter> {
    private final Provider<FormatDateUseCase> useCaseProvider;

    public DateFormatterProviderFactory(Provider<FormatDateUseCase> dependencyProvider) {
        this.useCaseProvider = dependencyProvider;
    }

    public static DateFormatterProviderFactory create(Provider<FormatDateUseCase> dependencyProvider) {
        return new DateFormatterProviderFactory(dependencyProvider);
    }

    public static ApprovalFieldFormatter provide(FormatDateUseCase formatDateUseCase) {
        return new ApprovalFieldFormatter(formatDateUseCase);
    }

    @Override
    public ApprovalFieldFormatter get() {
        return provide(useCaseProvider.get());
    }
}
