/*
 * Dagger factory whose get builds a new ChangeNotesPresenter from twelve providers on each call.
 * The constructor and create only store the providers. get reads them all, casts each value to the
 * type in the same position of newInstance, and newInstance hands them straight to the
 * ChangeNotesPresenter constructor.
 */
package app.change.create;

import javax.inject.Provider;

import android.content.Context;

import app.analytics2.AnalyticsTracker;

import app.change2.ChangePropertyValidator;

import app.converters.RhsMenuItemMapper;

import account.ModuleType2;

import com.talnero.helpdesk.domain.change.interactor.ChangeInteractor;
import com.talnero.helpdesk.domain.common.interactor.FSCommonInteractor;
import com.talnero.helpdesk.domain.user.interactor.UserInteractor;

import talnero.features.change.domain.usecase.LantaRixChangeUseCase;
import talnero.libraries.common.business.domain.usecase.GetRHSMenuListUseCase;

import interactor.ChangeInteractor3;

import dagger.internal.Factory;

/**
 * Factory and Provider are raw types here, so typing is checked only by the casts in get. A
 * provider with the wrong value type throws ClassCastException at that point.
 */
public final class ChangeRhsMenuPresenterFactory implements Factory {
  private final Provider contextProvider;

  private final Provider analyticsProvider;

  private final Provider changeInteractorProvider;

  private final Provider userInteractorProvider;

  private final Provider commonInteractorProvider;

  private final Provider dependencyProvider;

  private final Provider changeIdProvider;

  private final Provider lantaRixUseCaseProvider;

  private final Provider fieldsProvider;

  private final Provider rhsMenuUseCaseProvider;

  private final Provider workspaceProvider;

  private final Provider flutterProvider;

  /**
   * Keeps the providers as given. Their order decides which constructor argument each one feeds,
   * through the positional casts in get.
   */
  public ChangeRhsMenuPresenterFactory(Provider contextProvider,
      Provider analyticsProvider, Provider changeInteractorProvider,
      Provider userInteractorProvider, Provider commonInteractorProvider,
      Provider dependencyProvider, Provider changeIdProvider,
      Provider lantaRixUseCaseProvider, Provider fieldsProvider,
      Provider rhsMenuUseCaseProvider, Provider workspaceProvider,
      Provider flutterProvider) {
    this.contextProvider = contextProvider;
    this.analyticsProvider = analyticsProvider;
    this.changeInteractorProvider = changeInteractorProvider;
    this.userInteractorProvider = userInteractorProvider;
    this.commonInteractorProvider = commonInteractorProvider;
    this.dependencyProvider = dependencyProvider;
    this.changeIdProvider = changeIdProvider;
    this.lantaRixUseCaseProvider = lantaRixUseCaseProvider;
    this.fieldsProvider = fieldsProvider;
    this.rhsMenuUseCaseProvider = rhsMenuUseCaseProvider;
    this.workspaceProvider = workspaceProvider;
    this.flutterProvider = flutterProvider;
  }

  public static ChangeRhsMenuPresenterFactory create(Provider contextProvider,
      Provider analyticsProvider, Provider changeInteractorProvider,
      Provider userInteractorProvider, Provider commonInteractorProvider,
      Provider dependencyProvider, Provider changeIdProvider,
      Provider lantaRixUseCaseProvider, Provider fieldsProvider,
      Provider rhsMenuUseCaseProvider, Provider workspaceProvider,
      Provider flutterProvider) {
    // Passes the twelve providers through in the same order as the constructor.
    return new ChangeRhsMenuPresenterFactory(contextProvider, analyticsProvider, changeInteractorProvider, userInteractorProvider, commonInteractorProvider, dependencyProvider, changeIdProvider, lantaRixUseCaseProvider, fieldsProvider, rhsMenuUseCaseProvider, workspaceProvider, flutterProvider);
  }

  /**
   * Builds the presenter without any providers, so a caller that already holds the twelve values
   * can skip the factory. The argument order is that of the ChangeNotesPresenter constructor.
   */
  public static ChangeNotesPresenter newInstance(Context context, AnalyticsTracker analytics,
      ChangeInteractor changeInteractor, UserInteractor userInteractor,
      FSCommonInteractor commonInteractor, ModuleType2 moduleType, String changeId,
      LantaRixChangeUseCase lantaRixChangeUseCase, ChangePropertyValidator fieldValidator,
      GetRHSMenuListUseCase getRHSMenuListUseCase, RhsMenuItemMapper rhsMenuItemMapper, ChangeInteractor3 fieldsSource) {
    return new ChangeNotesPresenter(context, analytics, changeInteractor, userInteractor, commonInteractor, moduleType, changeId, lantaRixChangeUseCase, fieldValidator, getRHSMenuListUseCase, rhsMenuItemMapper, fieldsSource);
  }

  @Override
  public ChangeNotesPresenter get() {
    // Mapping by position: contextProvider gives the Context, analyticsProvider the
    // AnalyticsTracker, changeInteractorProvider the ChangeInteractor, userInteractorProvider the
    // UserInteractor, and commonInteractorProvider the FSCommonInteractor. dependencyProvider
    // gives the ModuleType2, changeIdProvider the change ID string, lantaRixUseCaseProvider the
    // LantaRixChangeUseCase, fieldsProvider the ChangePropertyValidator, rhsMenuUseCaseProvider
    // the GetRHSMenuListUseCase, workspaceProvider the RhsMenuItemMapper, and flutterProvider the
    // ChangeInteractor3.
    return newInstance((Context) contextProvider.get(), (AnalyticsTracker) analyticsProvider.get(), (ChangeInteractor) changeInteractorProvider.get(), (UserInteractor) userInteractorProvider.get(), (FSCommonInteractor) commonInteractorProvider.get(), (ModuleType2) dependencyProvider.get(), (String) changeIdProvider.get(), (LantaRixChangeUseCase) lantaRixUseCaseProvider.get(), (ChangePropertyValidator) fieldsProvider.get(), (GetRHSMenuListUseCase) rhsMenuUseCaseProvider.get(), (RhsMenuItemMapper) workspaceProvider.get(), (ChangeInteractor3) flutterProvider.get());
  }
}
