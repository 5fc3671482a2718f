/*
 * Produces CreateRequesterTicketUseCase objects for dependency injection from four providers: a
 * coroutine dispatcher, a TicketSupportPortalRepository, an UploadMultipleAttachmentUseCase and an
 * AppReviewUseCase. get() resolves all four and passes them through newInstance to the
 * constructor, so each call yields a new use case.
 */
package talnero.features.supportportal.domain.usecase.ticket;

import javax.inject.Provider;

import talnero.features.supportportal.data.repository.TicketSupportPortalRepository;
import talnero.libraries.common.business.domain.usecase.UploadMultipleAttachmentUseCase;
import talnero.libraries.common.business.domain.usecase.appreview.AppReviewUseCase;

import kotlinx.coroutines.CoroutineDispatcher;

import dagger.internal.Factory;

public final class CreateRequesterTicketUseCase_Factory implements Factory {
    /**
     * The fields are listed alphabetically, but the constructor fills them by parameter position,
     * not by declaration order.
     */
    private final Provider appReviewUseCaseProvider;
    private final Provider dispatcherProvider;
    private final Provider ticketSupportPortalRepositoryProvider;
    private final Provider uploadMultipleAttachmentUseCaseProvider;

    /**
     * The expected order is dispatcher, repository, attachment upload use case, then app review
     * use case. Any other order still compiles because the providers are raw, then fails when
     * get() casts.
     */
    public CreateRequesterTicketUseCase_Factory(Provider provider, Provider provider2, Provider provider3, Provider provider4) {
        this.dispatcherProvider = provider;
        this.ticketSupportPortalRepositoryProvider = provider2;
        this.uploadMultipleAttachmentUseCaseProvider = provider3;
        this.appReviewUseCaseProvider = provider4;
    }

    public static CreateRequesterTicketUseCase_Factory create(Provider provider, Provider provider2, Provider provider3, Provider provider4) {
        return new CreateRequesterTicketUseCase_Factory(provider, provider2, provider3, provider4);
    }

    public static CreateRequesterTicketUseCase newInstance(CoroutineDispatcher dispatcher, TicketSupportPortalRepository ticketSupportPortalRepository, UploadMultipleAttachmentUseCase uploadMultipleAttachmentUseCase, AppReviewUseCase appReviewUseCase) {
        return new CreateRequesterTicketUseCase(dispatcher, ticketSupportPortalRepository, uploadMultipleAttachmentUseCase, appReviewUseCase);
    }

    @Override
    public CreateRequesterTicketUseCase get() {
        // The providers are resolved left to right in the constructor's order. A provider that
        // throws stops construction before the later providers are asked.
        return newInstance((CoroutineDispatcher) this.dispatcherProvider.get(), (TicketSupportPortalRepository) this.ticketSupportPortalRepositoryProvider.get(), (UploadMultipleAttachmentUseCase) this.uploadMultipleAttachmentUseCaseProvider.get(), (AppReviewUseCase) this.appReviewUseCaseProvider.get());
    }
}
