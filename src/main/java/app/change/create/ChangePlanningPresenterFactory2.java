/*
 * Builds a new ChangePlanningPresenter2 each time the Dagger Factory's get() is called. The
 * constructor and create only store nine raw providers. get() resolves each one, casts it to the
 * matching presenter parameter type and passes the values to createPresenter, which calls the
 * presenter constructor in the same order. Because the providers are raw, a provider that yields
 * the wrong type fails only at its cast in get().
 */
package app.change.create;

import change.ChangePlanItemViewModel;

import javax.inject.Provider;

import android.content.Context;

import app.change.di.ChangeAttachmentMapper;

import com.talnero.helpdesk.domain.change.interactor.ChangeInteractor;
import com.talnero.helpdesk.domain.common.interactor.FSCommonInteractor;
import com.talnero.helpdesk.domain.user.interactor.UserInteractor;

import talnero.libraries.common.business.domain.usecase.UploadMultipleAttachmentUseCase;

import dagger.internal.Factory;

import interactor.ChangeInteractor3;

public final class ChangePlanningPresenterFactory2 implements Factory {
    private final Provider contextProvider;
    private final Provider formDataProvider;
    private final Provider changeIdProvider;
    private final Provider uploadUseCaseProvider;
    private final Provider commonInteractorProvider;
    private final Provider userInteractorProvider;
    private final Provider changeInteractorProvider;
    /**
     * Supplies the ChangeInteractor3 that the presenter uses for planning-field calls; create
     * names this parameter changeInteractorProviderV2.
     */
    private final Provider planningFieldsInteractorProvider;
    private final Provider attachmentInteractorProvider;

    /**
     * All nine providers share the type Provider, so only position ties each one to its slot. create,
     * this constructor, createPresenter and get() must keep the same order.
     */
    public ChangePlanningPresenterFactory2(
            Provider userInteractorProvider,
            Provider contextProvider,
            Provider changeInteractorProvider,
            Provider commonInteractorProvider,
            Provider changeIdProvider,
            Provider formDataProvider,
            Provider uploadUseCaseProvider,
            Provider planningFieldsInteractorProvider,
            Provider attachmentInteractorProvider
    ) {
        this.userInteractorProvider = userInteractorProvider;
        this.contextProvider = contextProvider;
        this.changeInteractorProvider = changeInteractorProvider;
        this.commonInteractorProvider = commonInteractorProvider;
        this.changeIdProvider = changeIdProvider;
        this.formDataProvider = formDataProvider;
        this.uploadUseCaseProvider = uploadUseCaseProvider;
        this.planningFieldsInteractorProvider = planningFieldsInteractorProvider;
        this.attachmentInteractorProvider = attachmentInteractorProvider;
    }

    /**
     * Forwards all nine providers to the constructor unchanged; none is resolved here, only later
     * on each get() call.
     */
    public static ChangePlanningPresenterFactory2 create(
            Provider userInteractorProvider,
            Provider contextProvider,
            Provider changeInteractorProvider,
            Provider commonInteractorProvider,
            Provider changeIdProvider,
            Provider formDataProvider,
            Provider uploadUseCaseProvider,
            Provider changeInteractorProviderV2,
            Provider attachmentInteractorProvider
    ) {
        return new ChangePlanningPresenterFactory2(
                userInteractorProvider,
                contextProvider,
                changeInteractorProvider,
                commonInteractorProvider,
                changeIdProvider,
                formDataProvider,
                uploadUseCaseProvider,
                changeInteractorProviderV2,
                attachmentInteractorProvider
        );
    }

    /**
     * Builds the presenter from already resolved values, with no providers involved; a null
     * changeId gives the presenter's local mode.
     */
    public static ChangePlanningPresenter2 createPresenter(
            UserInteractor userInteractor,
            Context context,
            ChangeInteractor changeInteractor,
            FSCommonInteractor commonInteractor,
            String changeId,
            ChangePlanItemViewModel formData,
            UploadMultipleAttachmentUseCase uploadUseCase,
            ChangeInteractor3 changeInteractor3,
            ChangeAttachmentMapper changeAttachmentMapper
    ) {
        return new ChangePlanningPresenter2(
                userInteractor,
                context,
                changeInteractor,
                commonInteractor,
                changeId,
                formData,
                uploadUseCase,
                changeInteractor3,
                changeAttachmentMapper
        );
    }

    /**
     * Every call resolves all nine providers again and returns a new presenter; a value not of the
     * cast type throws ClassCastException here.
     */
    @Override
    public ChangePlanningPresenter2 get() {
        return createPresenter(
                (UserInteractor) userInteractorProvider.get(),
                (Context) contextProvider.get(),
                (ChangeInteractor) changeInteractorProvider.get(),
                (FSCommonInteractor) commonInteractorProvider.get(),
                (String) changeIdProvider.get(),
                (ChangePlanItemViewModel) formDataProvider.get(),
                (UploadMultipleAttachmentUseCase) uploadUseCaseProvider.get(),
                (ChangeInteractor3) planningFieldsInteractorProvider.get(),
                (ChangeAttachmentMapper) attachmentInteractorProvider.get()
        );
    }
}
