/*
 * Pairs each domain interface with its implementation through abstract methods whose single
 * parameter is the implementation and whose return type is the interface. Nothing here creates
 * objects; the methods only declare which concrete class stands behind each abstraction, covering
 * account privileges, common queries, app review storage and two app review services.
 */
package talnero.libraries.common.business.domain.di;

import app.review.AppReviewer;

import talnero.libraries.common.business.data.repository.appreview.AppReviewRepository;
import talnero.libraries.common.business.data.repository.appreview.impl.AppReviewRepositoryImpl;
import talnero.libraries.common.business.domain.interactor.AccountPrivilegeInteractor;
import talnero.libraries.common.business.domain.interactor.CommonInteractor;
import talnero.libraries.common.business.domain.interactor.impl.AccountPrivilegeInteractorImpl;
import talnero.libraries.common.business.domain.interactor.impl.CommonInteractorImpl;
import talnero.libraries.common.business.domain.usecase.appreview.impl.FlutterAppReviewServiceImpl;
import talnero.libraries.common.business.domain.usecase.appreview.impl.ShowAppReviewPromptHelperImpl;

import appreview.AppReviewService;

public abstract class CommonBussinessDomainModule {
    public abstract AccountPrivilegeInteractor bindAccountPrivilegeInteractor(AccountPrivilegeInteractorImpl accountPrivilegeInteractorImpl);

    public abstract AppReviewRepository bindAppReviewRepository(AppReviewRepositoryImpl appReviewRepositoryImpl);

    public abstract CommonInteractor bindCommonInteractor(CommonInteractorImpl commonInteractorImpl);

    public abstract AppReviewService bindFlutterAppReviewService(FlutterAppReviewServiceImpl flutterAppReviewServiceImpl);

    /**
     * The AppReviewer type is served by the prompt helper class, not by a class named after
     * AppReviewer.
     */
    public abstract AppReviewer bindShowAppReviewPromptHelper(ShowAppReviewPromptHelperImpl showAppReviewPromptHelperImpl);
}
