/*
 * Builds ServiceCatalogRequestPresenter objects for dependency injection from twenty providers
 * held by the factory. get() takes one value from every provider, casts it to the type the
 * presenter constructor expects and passes the values through newInstance in a fixed order;
 * create() is a static shortcut for the constructor. The providers are untyped, so the casts are
 * the only type check. Values are bound by position, not by name, so several providers feed
 * parameters whose names differ from their own.
 */
package app.servicecatalog2;

import javax.inject.Provider;

import android.content.Context;

import app.analytics2.AnalyticsTracker;
import app.form.payload.FormValidationPayloadBuilder;

import com.talnero.helpdesk.domain.servicecatalog.interactor.ServiceCatalogInteractor;
import com.talnero.helpdesk.domain.user.interactor.UserInteractor;

import talnero.features.supportportal.domain.usecase.servicecatalog.GetServiceCatalogAdditionalItemsUseCase;
import talnero.features.supportportal.domain.usecase.servicecatalog.GetServiceCatalogDetailUseCase;
import talnero.features.ticket.domain.usecase.servicecatalog.ServiceCatalogAdditionalItemsForAgentUseCase;
import talnero.features.ticket.domain.usecase.servicecatalog.ServiceCatalogForAgentDetailsUseCase;
import talnero.libraries.common.business.domain.usecase.UploadMultipleAttachmentUseCase;
import talnero.libraries.common.business.domain.usecase.appreview.AppReviewUseCase;

import dagger.internal.Factory;

import servicecatalog.mapper.AdditionalItemMapper;
import servicecatalog.mapper.BREvaluationResultMapper;
import servicecatalog.mapper.ServiceCatalogDetailMapper;
import servicecatalog.mapper.ServiceCatalogForAgentListMapper;
import servicecatalog.mapper.ServiceCatalogForAgentMapper;
import servicecatalog.mapper2.ServiceRequestItemMapper;

/**
 * The factory has no state beyond these providers and does not change once built; each field is
 * read only in get().
 */
public final class ServiceCatalogAgentPresenterFactory implements Factory {
    private final Provider userInteractorProvider;
    private final Provider contextProvider;
    private final Provider serviceCatalogInteractorProvider;
    private final Provider analyticsTrackerProvider;
    private final Provider additionalItemsUseCaseProvider;
    /**
     * Despite its name, this provider's value is cast to AdditionalItemMapper and becomes the
     * sixth presenter argument.
     */
    private final Provider detailMapperProvider;
    private final Provider agentDetailsUseCaseProvider;
    private final Provider itemMapperProvider;
    private final Provider agentAdditionalItemsUseCaseProvider;
    /**
     * Its value becomes the ServiceCatalogForAgentListMapper argument, named agentListMapper in
     * newInstance.
     */
    private final Provider mapperProvider;
    private final Provider detailUseCaseProvider;
    private final Provider detailViewMapperProvider;
    /**
     * Cast to servicecatalog.ServiceCatalogInteractor, a different type from the com.talnero
     * ServiceCatalogInteractor that serviceCatalogInteractorProvider feeds; swapping the two
     * providers would fail with a ClassCastException in get().
     */
    private final Provider useCaseProvider;
    /**
     * Feeds the ServiceRequestItemMapper argument.
     */
    private final Provider attachmentsMapperProvider;
    private final Provider uploadUseCaseProvider;
    /**
     * Feeds the FormValidationPayloadBuilder argument, named payloadBuilder in newInstance.
     */
    private final Provider fileUploaderProvider;
    /**
     * Both String providers are bound by position: this one supplies the value newInstance names
     * serviceCatalogId, and sourceProvider supplies hasTag. Swapping them where the factory is
     * created gives neither a compile error nor a cast error.
     */
    private final Provider tagProvider;
    private final Provider sourceProvider;
    /**
     * Feeds the BREvaluationResultMapper argument.
     */
    private final Provider bundleMapperProvider;
    private final Provider appReviewUseCaseProvider;

    /**
     * Each call asks every provider again and builds a new presenter, so the providers decide
     * whether dependencies are shared between presenters. A provider that returns the wrong type
     * fails with ClassCastException at its cast, before the presenter is built.
     */
    @Override
    public ServiceCatalogRequestPresenter get() {
        return newInstance((UserInteractor) this.userInteractorProvider.get(), (Context) this.contextProvider.get(), (ServiceCatalogInteractor) this.serviceCatalogInteractorProvider.get(), (AnalyticsTracker) this.analyticsTrackerProvider.get(), (GetServiceCatalogAdditionalItemsUseCase) this.additionalItemsUseCaseProvider.get(), (AdditionalItemMapper) this.detailMapperProvider.get(), (ServiceCatalogForAgentDetailsUseCase) this.agentDetailsUseCaseProvider.get(), (ServiceCatalogForAgentMapper) this.itemMapperProvider.get(), (ServiceCatalogAdditionalItemsForAgentUseCase) this.agentAdditionalItemsUseCaseProvider.get(), (ServiceCatalogForAgentListMapper) this.mapperProvider.get(), (GetServiceCatalogDetailUseCase) this.detailUseCaseProvider.get(), (ServiceCatalogDetailMapper) this.detailViewMapperProvider.get(), (servicecatalog.ServiceCatalogInteractor) this.useCaseProvider.get(), (ServiceRequestItemMapper) this.attachmentsMapperProvider.get(), (UploadMultipleAttachmentUseCase) this.uploadUseCaseProvider.get(), (FormValidationPayloadBuilder) this.fileUploaderProvider.get(), (String) this.tagProvider.get(), (String) this.sourceProvider.get(), (BREvaluationResultMapper) this.bundleMapperProvider.get(), (AppReviewUseCase) this.appReviewUseCaseProvider.get());
    }

    /**
     * Stores the providers without calling them or checking for null; a null provider only fails
     * later, when get() dereferences it.
     */
    public ServiceCatalogAgentPresenterFactory(Provider userInteractorProvider,
        Provider contextProvider, Provider serviceCatalogInteractorProvider,
        Provider analyticsTrackerProvider, Provider additionalItemsUseCaseProvider,
        Provider detailMapperProvider, Provider agentDetailsUseCaseProvider,
        Provider itemMapperProvider, Provider agentAdditionalItemsUseCaseProvider,
        Provider mapperProvider, Provider detailUseCaseProvider,
        Provider detailViewMapperProvider, Provider useCaseProvider,
        Provider attachmentsMapperProvider, Provider uploadUseCaseProvider,
        Provider fileUploaderProvider, Provider tagProvider,
        Provider sourceProvider, Provider bundleMapperProvider,
        Provider appReviewUseCaseProvider) {
        this.userInteractorProvider = userInteractorProvider;
        this.contextProvider = contextProvider;
        this.serviceCatalogInteractorProvider = serviceCatalogInteractorProvider;
        this.analyticsTrackerProvider = analyticsTrackerProvider;
        this.additionalItemsUseCaseProvider = additionalItemsUseCaseProvider;
        this.detailMapperProvider = detailMapperProvider;
        this.agentDetailsUseCaseProvider = agentDetailsUseCaseProvider;
        this.itemMapperProvider = itemMapperProvider;
        this.agentAdditionalItemsUseCaseProvider = agentAdditionalItemsUseCaseProvider;
        this.mapperProvider = mapperProvider;
        this.detailUseCaseProvider = detailUseCaseProvider;
        this.detailViewMapperProvider = detailViewMapperProvider;
        this.useCaseProvider = useCaseProvider;
        this.attachmentsMapperProvider = attachmentsMapperProvider;
        this.uploadUseCaseProvider = uploadUseCaseProvider;
        this.fileUploaderProvider = fileUploaderProvider;
        this.tagProvider = tagProvider;
        this.sourceProvider = sourceProvider;
        this.bundleMapperProvider = bundleMapperProvider;
        this.appReviewUseCaseProvider = appReviewUseCaseProvider;
    }

    /**
     * Static equivalent of the constructor with the same argument order; nothing is cached, so
     * each call returns a new factory.
     */
    public static ServiceCatalogAgentPresenterFactory create(Provider userInteractorProvider,
        Provider contextProvider, Provider serviceCatalogInteractorProvider,
        Provider analyticsTrackerProvider, Provider additionalItemsUseCaseProvider,
        Provider detailMapperProvider, Provider agentDetailsUseCaseProvider,
        Provider itemMapperProvider, Provider agentAdditionalItemsUseCaseProvider,
        Provider mapperProvider, Provider detailUseCaseProvider,
        Provider detailViewMapperProvider, Provider useCaseProvider,
        Provider attachmentsMapperProvider, Provider uploadUseCaseProvider,
        Provider fileUploaderProvider, Provider tagProvider,
        Provider sourceProvider, Provider bundleMapperProvider,
        Provider appReviewUseCaseProvider) {
        return new ServiceCatalogAgentPresenterFactory(userInteractorProvider, contextProvider, serviceCatalogInteractorProvider, analyticsTrackerProvider, additionalItemsUseCaseProvider, detailMapperProvider, agentDetailsUseCaseProvider, itemMapperProvider, agentAdditionalItemsUseCaseProvider, mapperProvider, detailUseCaseProvider, detailViewMapperProvider, useCaseProvider, attachmentsMapperProvider, uploadUseCaseProvider, fileUploaderProvider, tagProvider, sourceProvider, bundleMapperProvider, appReviewUseCaseProvider);
    }

    /**
     * Builds a presenter directly from ready values instead of providers; get() goes through here
     * too, so both paths construct the presenter the same way. The two Strings are passed on
     * unchanged, with no null or empty check.
     */
    public static ServiceCatalogRequestPresenter newInstance(UserInteractor userInteractor,
        Context context, ServiceCatalogInteractor serviceCatalogInteractor,
        AnalyticsTracker analyticsTracker,
        GetServiceCatalogAdditionalItemsUseCase additionalItemsUseCase,
        AdditionalItemMapper detailMapper, ServiceCatalogForAgentDetailsUseCase agentDetailsUseCase,
        ServiceCatalogForAgentMapper itemMapper,
        ServiceCatalogAdditionalItemsForAgentUseCase agentAdditionalItemsUseCase,
        ServiceCatalogForAgentListMapper agentListMapper,
        GetServiceCatalogDetailUseCase detailUseCase, ServiceCatalogDetailMapper detailViewMapper,
        servicecatalog.ServiceCatalogInteractor useCase, ServiceRequestItemMapper attachmentsMapper,
        UploadMultipleAttachmentUseCase uploadUseCase,
        FormValidationPayloadBuilder payloadBuilder, String serviceCatalogId, String hasTag,
        BREvaluationResultMapper bundleMapper, AppReviewUseCase appReviewUseCase) {
        // The argument order must match the presenter constructor exactly; where adjacent
        // parameters share a type, such as the two Strings, a reordering would still compile and
        // would swap the values without any error.
        return new ServiceCatalogRequestPresenter(userInteractor, context, serviceCatalogInteractor, analyticsTracker, additionalItemsUseCase, detailMapper, agentDetailsUseCase, itemMapper, agentAdditionalItemsUseCase, agentListMapper, detailUseCase, detailViewMapper, useCase, attachmentsMapper, uploadUseCase, payloadBuilder, serviceCatalogId, hasTag, bundleMapper, appReviewUseCase);
    }
}
