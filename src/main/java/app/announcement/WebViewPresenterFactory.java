package app.announcement;

import al.a_2;

import android.content.Context;

import com.talnero.helpdesk.domain.announcement.interactor.AnnouncementInteractor;
import com.talnero.helpdesk.domain.user.interactor.UserInteractor;

import talnero.libraries.common.business.domain.usecase.GetWebViewResourceResponseUseCase;
import talnero.libraries.common.business.domain.usecase.appreview.AppReviewUseCase;

import pd.c_2;

/**
 * Builds an AnnouncementDetailPresenter from five held a_2 values. The constructor and both static
 * methods take them in the same order, user first and app review last.
 */
public final class WebViewPresenterFactory implements c_2 {
  private final a_2 announcementInteractorProvider;

  private final a_2 appReviewUseCaseProvider;

  private final a_2 contextProvider;

  private final a_2 userProvider;

  private final a_2 webViewResourceUseCaseProvider;

  public WebViewPresenterFactory(a_2 userProvider,
      a_2 webViewResourceUseCaseProvider, a_2 contextProvider,
      a_2 announcementInteractorProvider,
      a_2 appReviewUseCaseProvider) {
    this.userProvider = userProvider;
    this.webViewResourceUseCaseProvider = webViewResourceUseCaseProvider;
    this.contextProvider = contextProvider;
    this.announcementInteractorProvider = announcementInteractorProvider;
    this.appReviewUseCaseProvider = appReviewUseCaseProvider;
  }

  /**
   * Static entry point that only forwards to the constructor, keeping the same argument order.
   */
  public static WebViewPresenterFactory create(a_2 userProvider,
      a_2 webViewResourceUseCaseProvider, a_2 contextProvider,
      a_2 announcementInteractorProvider,
      a_2 appReviewUseCaseProvider) {
    return new WebViewPresenterFactory(userProvider, webViewResourceUseCaseProvider, contextProvider, announcementInteractorProvider, appReviewUseCaseProvider);
  }

  /**
   * Builds a presenter from already resolved dependencies, so it can be called without any a_2
   * values.
   */
  public static AnnouncementDetailPresenter createPresenter(UserInteractor user,
      GetWebViewResourceResponseUseCase getWebViewResourceResponse, Context context,
      AnnouncementInteractor announcementInteractor, AppReviewUseCase appReviewUseCase) {
    return new AnnouncementDetailPresenter(user, getWebViewResourceResponse, context, announcementInteractor, appReviewUseCase);
  }

  @Override
  public AnnouncementDetailPresenter get() {
    // Each call runs get() on all five a_2 values and casts each result to its parameter type. A
    // value of the wrong type throws ClassCastException here, not at construction.
    return createPresenter((UserInteractor) userProvider.get(), (GetWebViewResourceResponseUseCase) webViewResourceUseCaseProvider.get(), (Context) contextProvider.get(), (AnnouncementInteractor) announcementInteractorProvider.get(), (AppReviewUseCase) appReviewUseCaseProvider.get());
  }
}
