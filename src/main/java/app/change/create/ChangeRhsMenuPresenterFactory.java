package app.change.create;

import al.a_2;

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

import pd.c_2;

/**
 * Despite its name, this factory produces ChangeNotesPresenter from twelve providers. get() reads
 * all of them on each call and returns a new presenter each time.
 */
public final class ChangeRhsMenuPresenterFactory implements c_2 {
  private final a_2 contextProvider;

  private final a_2 analyticsProvider;

  private final a_2 changeInteractorProvider;

  private final a_2 userInteractorProvider;

  private final a_2 commonInteractorProvider;

  private final a_2 dependencyProvider;

  private final a_2 changeIdProvider;

  private final a_2 lantaRixUseCaseProvider;

  private final a_2 fieldsProvider;

  private final a_2 rhsMenuUseCaseProvider;

  private final a_2 workspaceProvider;

  private final a_2 flutterProvider;

  public ChangeRhsMenuPresenterFactory(a_2 contextProvider,
      a_2 analyticsProvider, a_2 changeInteractorProvider,
      a_2 userInteractorProvider, a_2 commonInteractorProvider,
      a_2 dependencyProvider, a_2 changeIdProvider,
      a_2 lantaRixUseCaseProvider, a_2 fieldsProvider,
      a_2 rhsMenuUseCaseProvider, a_2 workspaceProvider,
      a_2 flutterProvider) {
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

  public static ChangeRhsMenuPresenterFactory create(a_2 contextProvider,
      a_2 analyticsProvider, a_2 changeInteractorProvider,
      a_2 userInteractorProvider, a_2 commonInteractorProvider,
      a_2 dependencyProvider, a_2 changeIdProvider,
      a_2 lantaRixUseCaseProvider, a_2 fieldsProvider,
      a_2 rhsMenuUseCaseProvider, a_2 workspaceProvider,
      a_2 flutterProvider) {
    return new ChangeRhsMenuPresenterFactory(contextProvider, analyticsProvider, changeInteractorProvider, userInteractorProvider, commonInteractorProvider, dependencyProvider, changeIdProvider, lantaRixUseCaseProvider, fieldsProvider, rhsMenuUseCaseProvider, workspaceProvider, flutterProvider);
  }

  /**
   * Arguments pass straight through, so their order must match the ChangeNotesPresenter
   * constructor exactly.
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
    // Providers are matched by position, not by field name. dependencyProvider supplies the
    // ModuleType2, changeIdProvider the change ID, fieldsProvider the ChangePropertyValidator,
    // rhsMenuUseCaseProvider the GetRHSMenuListUseCase, workspaceProvider the RhsMenuItemMapper
    // and flutterProvider the ChangeInteractor3. A provider yielding another type fails its cast
    // with ClassCastException.
    return newInstance((Context) contextProvider.get(), (AnalyticsTracker) analyticsProvider.get(), (ChangeInteractor) changeInteractorProvider.get(), (UserInteractor) userInteractorProvider.get(), (FSCommonInteractor) commonInteractorProvider.get(), (ModuleType2) dependencyProvider.get(), (String) changeIdProvider.get(), (LantaRixChangeUseCase) lantaRixUseCaseProvider.get(), (ChangePropertyValidator) fieldsProvider.get(), (GetRHSMenuListUseCase) rhsMenuUseCaseProvider.get(), (RhsMenuItemMapper) workspaceProvider.get(), (ChangeInteractor3) flutterProvider.get());
  }
}
