/*
 * Dagger factory that builds a new ChangePlanningPresenter on each get call from seven providers.
 * The constructor and the static create method only store the providers. get reads every provider,
 * casts each value, and passes all seven in order to newInstance, which calls the presenter
 * constructor directly.
 */
package app.change.create;

import javax.inject.Provider;

import android.content.Context;

import app.analytics2.AnalyticsTracker;

import com.talnero.helpdesk.domain.change.interactor.ChangeInteractor;
import com.talnero.helpdesk.domain.common.interactor.FSCommonInteractor;
import com.talnero.helpdesk.domain.user.interactor.UserInteractor;

import interactor.ChangeInteractor3;

import dagger.internal.Factory;

/**
 * Factory and Provider are used as raw types, so each provider value is cast in get. A provider
 * that yields the wrong type fails there with ClassCastException.
 */
public final class ChangePlanningPresenterFactory implements Factory {
  private final Provider planningProvider;

  private final Provider changeInteractorProvider;

  private final Provider userInteractorProvider;

  private final Provider commonInteractorProvider;

  private final Provider contextProvider;

  private final Provider analyticsProvider;

  private final Provider fieldsProvider;

  /**
   * Only stores the providers. None of them is read until get is called, so building the factory
   * triggers no injection work.
   */
  public ChangePlanningPresenterFactory(Provider planningProvider,
      Provider changeInteractorProvider, Provider userInteractorProvider,
      Provider commonInteractorProvider, Provider contextProvider,
      Provider analyticsProvider, Provider fieldsProvider) {
    this.planningProvider = planningProvider;
    this.changeInteractorProvider = changeInteractorProvider;
    this.userInteractorProvider = userInteractorProvider;
    this.commonInteractorProvider = commonInteractorProvider;
    this.contextProvider = contextProvider;
    this.analyticsProvider = analyticsProvider;
    this.fieldsProvider = fieldsProvider;
  }

  public static ChangePlanningPresenterFactory create(Provider planningProvider,
      Provider changeInteractorProvider, Provider userInteractorProvider,
      Provider commonInteractorProvider, Provider contextProvider,
      Provider analyticsProvider, Provider fieldsProvider) {
    // Same as the constructor; the parameter order must stay in line with the positional casts in
    // get.
    return new ChangePlanningPresenterFactory(planningProvider, changeInteractorProvider,
        userInteractorProvider, commonInteractorProvider, contextProvider, analyticsProvider, fieldsProvider);
  }

  public static ChangePlanningPresenter newInstance(UserInteractor userInteractor, Context context,
      FSCommonInteractor commonInteractor, ChangeInteractor changeInteractor,
      AnalyticsTracker analytics, String changeId, ChangeInteractor3 fieldsSource) {
    return new ChangePlanningPresenter(userInteractor, context, commonInteractor, changeInteractor, analytics, changeId, fieldsSource);
  }

  @Override
  public ChangePlanningPresenter get() {
    // The casts follow position, not field names: planningProvider becomes the UserInteractor,
    // changeInteractorProvider the Context, userInteractorProvider the FSCommonInteractor,
    // commonInteractorProvider the ChangeInteractor, contextProvider the AnalyticsTracker,
    // analyticsProvider the change ID string, and fieldsProvider the ChangeInteractor3.
    return newInstance((UserInteractor) planningProvider.get(), (Context) changeInteractorProvider.get(), (FSCommonInteractor) userInteractorProvider.get(), (ChangeInteractor) commonInteractorProvider.get(), (AnalyticsTracker) contextProvider.get(), (String) analyticsProvider.get(), (ChangeInteractor3) fieldsProvider.get());
  }
}
