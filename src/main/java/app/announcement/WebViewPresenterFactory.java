package app.announcement;

import javax.inject.Provider;

import android.content.Context;

import com.talnero.helpdesk.domain.announcement.interactor.AnnouncementInteractor;
import com.talnero.helpdesk.domain.user.interactor.UserInteractor;

import talnero.libraries.common.business.domain.usecase.GetWebViewResourceResponseUseCase;
import talnero.libraries.common.business.domain.usecase.appreview.AppReviewUseCase;

import dagger.internal.Factory;

/**
 * Builds an AnnouncementDetailPresenter from five held Provider values. The constructor and both static
 * methods take them in the same order, user first and app review last.
 */
public final class WebViewPresenterFactory implements Factory {
  private final Provider announcementInteractorProvider;

  private final Provider appReviewUseCaseProvider;

  private final Provider contextProvider;

  private final Provider userProvider;

  private final Provider webViewResourceUseCaseProvider;

  public WebViewPresenterFactory(Provider userProvider,
      Provider webViewResourceUseCaseProvider, Provider contextProvider,
      Provider announcementInteractorProvider,
      Provider appReviewUseCaseProvider) {
    this.userProvider = userProvider;
    this.webViewResourceUseCaseProvider = webViewResourceUseCaseProvider;
    this.contextProvider = contextProvider;
    this.announcementInteractorProvider = announcementInteractorProvider;
    this.appReviewUseCaseProvider = appReviewUseCaseProvider;
  }

  /**
   * Static entry point that only forwards to the constructor, keeping the same argument order.
   */
  public static WebViewPresenterFactory create(Provider userProvider,
      Provider webViewResourceUseCaseProvider, Provider contextProvider,
      Provider announcementInteractorProvider,
      Provider appReviewUseCaseProvider) {
    return new WebViewPresenterFactory(userProvider, webViewResourceUseCaseProvider, contextProvider, announcementInteractorProvider, appReviewUseCaseProvider);
  }

  /**
   * Builds a presenter from already resolved dependencies, so it can be called without any Provider
   * values.
   */
  public static AnnouncementDetailPresenter createPresenter(UserInteractor user,
      GetWebViewResourceResponseUseCase getWebViewResourceResponse, Context context,
      AnnouncementInteractor announcementInteractor, AppReviewUseCase appReviewUseCase) {
    return new AnnouncementDetailPresenter(user, getWebViewResourceResponse, context, announcementInteractor, appReviewUseCase);
  }

  @Override
  public AnnouncementDetailPresenter get() {
    // Each call runs get() on all five Provider values and casts each result to its parameter type. A
    // value of the wrong type throws ClassCastException here, not at construction.
    return createPresenter((UserInteractor) userProvider.get(), (GetWebViewResourceResponseUseCase) webViewResourceUseCaseProvider.get(), (Context) contextProvider.get(), (AnnouncementInteractor) announcementInteractorProvider.get(), (AppReviewUseCase) appReviewUseCaseProvider.get());
  }
}
