/*
 * Builds PostServiceCatalogRequestUseCase objects from four dependencies: the service catalog
 * repository, a use case for uploading several attachments, an app review use case, and a
 * coroutine dispatcher. The constructor or create() stores the four providers. Each get() resolves
 * them in that order and passes them to newInstance(), which calls the use case constructor. The
 * request use case therefore has access to attachment upload and app review alongside the
 * repository.
 */
package talnero.features.supportportal.domain.usecase.servicecatalog;

import javax.inject.Provider;

import talnero.features.supportportal.data.repository.ServiceCatalogSupportRepository;
import talnero.libraries.common.business.domain.usecase.UploadMultipleAttachmentUseCase;
import talnero.libraries.common.business.domain.usecase.appreview.AppReviewUseCase;

import kotlinx.coroutines.CoroutineDispatcher;

import dagger.internal.Factory;

public final class PostServiceCatalogRequestUseCase_Factory implements Factory<PostServiceCatalogRequestUseCase> {
  private final Provider<ServiceCatalogSupportRepository> serviceCatalogSupportRepositoryProvider;

  private final Provider<UploadMultipleAttachmentUseCase> uploadMultipleAttachmentUseCaseProvider;

  private final Provider<AppReviewUseCase> appReviewUseCaseProvider;

  private final Provider<CoroutineDispatcher> dispatcherProvider;

  public PostServiceCatalogRequestUseCase_Factory(
      Provider<ServiceCatalogSupportRepository> serviceCatalogSupportRepositoryProvider,
      Provider<UploadMultipleAttachmentUseCase> uploadMultipleAttachmentUseCaseProvider,
      Provider<AppReviewUseCase> appReviewUseCaseProvider,
      Provider<CoroutineDispatcher> dispatcherProvider) {
    this.serviceCatalogSupportRepositoryProvider = serviceCatalogSupportRepositoryProvider;
    this.uploadMultipleAttachmentUseCaseProvider = uploadMultipleAttachmentUseCaseProvider;
    this.appReviewUseCaseProvider = appReviewUseCaseProvider;
    this.dispatcherProvider = dispatcherProvider;
  }

  @Override
  public PostServiceCatalogRequestUseCase get() {
    // Resolves repository, upload, app review, then dispatcher, on every call. An exception from
    // any provider ends the call before the use case is built, and nothing is cached between
    // calls.
    return newInstance(serviceCatalogSupportRepositoryProvider.get(), uploadMultipleAttachmentUseCaseProvider.get(), appReviewUseCaseProvider.get(), dispatcherProvider.get());
  }

  public static PostServiceCatalogRequestUseCase_Factory create(
      Provider<ServiceCatalogSupportRepository> serviceCatalogSupportRepositoryProvider,
      Provider<UploadMultipleAttachmentUseCase> uploadMultipleAttachmentUseCaseProvider,
      Provider<AppReviewUseCase> appReviewUseCaseProvider, Provider<CoroutineDispatcher> dispatcherProvider) {
    return new PostServiceCatalogRequestUseCase_Factory(serviceCatalogSupportRepositoryProvider, uploadMultipleAttachmentUseCaseProvider, appReviewUseCaseProvider, dispatcherProvider);
  }

  /**
   * Lets a caller that already holds all four dependencies skip the providers. The arguments must
   * keep constructor order: repository, upload use case, app review use case, dispatcher.
   */
  public static PostServiceCatalogRequestUseCase newInstance(
      ServiceCatalogSupportRepository serviceCatalogSupportRepository,
      UploadMultipleAttachmentUseCase uploadMultipleAttachmentUseCase,
      AppReviewUseCase appReviewUseCase, CoroutineDispatcher dispatcher) {
    return new PostServiceCatalogRequestUseCase(serviceCatalogSupportRepository, uploadMultipleAttachmentUseCase, appReviewUseCase, dispatcher);
  }
}
