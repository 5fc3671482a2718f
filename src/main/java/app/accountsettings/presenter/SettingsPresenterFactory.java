/*
 * Dagger factory that builds SettingsPresenter from eight providers. The constructor and create
 * take the providers with the user interactor first, matching SettingsPresenter's parameter order,
 * and store them without resolving any. get() resolves all eight at call time, casts each to its
 * parameter type and forwards them to newInstance. Each call therefore yields a new presenter
 * built from what each provider returns at that moment.
 */
package app.accountsettings.presenter;

import javax.inject.Provider;

import android.content.Context;

import app.analytics2.AnalyticsTracker;
import app.mapping5.ProfileSettingsMapper;
import app.mapping5.RelativeTimeFormatter;

import approvallib.TelveVoRepository;

import com.talnero.helpdesk.domain.settings.interactor.SettingsInteractor;
import com.talnero.helpdesk.domain.settings.usecase.IsDelegateApprovalEnabledUseCase;
import com.talnero.helpdesk.domain.user.interactor.UserInteractor;

import dagger.internal.Factory;

public final class SettingsPresenterFactory implements Factory {
  /**
   * The fields are declared in a different order from the constructor parameters; only the
   * assignments in the constructor tie each provider to its role.
   */
  private final Provider contextProvider;

  private final Provider settingsInteractorProvider;

  private final Provider appInfoProvider;

  private final Provider analyticsProvider;

  private final Provider approvalDelegationSourceProvider;

  private final Provider delegationUseCaseProvider;

  private final Provider userInteractorProvider;

  private final Provider delegateApprovalUseCaseProvider;

  public SettingsPresenterFactory(
          Provider userInteractorProvider,
          Provider contextProvider,
          Provider settingsInteractorProvider,
          Provider appInfoProvider,
          Provider analyticsProvider,
          Provider approvalDelegationSourceProvider,
          Provider delegationUseCaseProvider,
          Provider delegateApprovalUseCaseProvider
  ) {
    this.userInteractorProvider = userInteractorProvider;
    this.contextProvider = contextProvider;
    this.settingsInteractorProvider = settingsInteractorProvider;
    this.appInfoProvider = appInfoProvider;
    this.analyticsProvider = analyticsProvider;
    this.approvalDelegationSourceProvider = approvalDelegationSourceProvider;
    this.delegationUseCaseProvider = delegationUseCaseProvider;
    this.delegateApprovalUseCaseProvider = delegateApprovalUseCaseProvider;
  }

  /**
   * Uses the same argument order as the constructor. Because every parameter is a raw Provider, a
   * swapped pair would still compile and would fail only at the casts in get().
   */
  public static SettingsPresenterFactory create(
          Provider userInteractorProvider,
          Provider contextProvider, Provider settingsInteractorProvider,
          Provider appInfoProvider, Provider analyticsProvider,
          Provider approvalDelegationSourceProvider, Provider delegationUseCaseProvider,
          Provider delegateApprovalUseCaseProvider
  ) {
    return new SettingsPresenterFactory(userInteractorProvider,
            contextProvider, settingsInteractorProvider,
            appInfoProvider, analyticsProvider,
            approvalDelegationSourceProvider, delegationUseCaseProvider,
            delegateApprovalUseCaseProvider);
  }

  /**
   * Positional pass-through to SettingsPresenter's constructor; it also builds a presenter
   * directly from already resolved instances.
   */
  public static SettingsPresenter newInstance(
          UserInteractor userInteractor, Context context,
          SettingsInteractor settingsInteractor, ProfileSettingsMapper appInfo,
          AnalyticsTracker analyticsTracker, TelveVoRepository approvalDelegationSource,
          RelativeTimeFormatter delegationUseCase, IsDelegateApprovalEnabledUseCase delegateApprovalUseCase) {
    return new SettingsPresenter(userInteractor,context, settingsInteractor, appInfo, analyticsTracker, approvalDelegationSource, delegationUseCase, delegateApprovalUseCase);
  }

  @Override
  public SettingsPresenter get() {
    // The providers named delegationUseCaseProvider and appInfoProvider yield a
    // RelativeTimeFormatter and a ProfileSettingsMapper. Any provider that returns another type
    // fails its cast here with ClassCastException.
    return newInstance((UserInteractor) userInteractorProvider.get(),
            (Context) contextProvider.get(),
            (SettingsInteractor) settingsInteractorProvider.get(),
            (ProfileSettingsMapper) appInfoProvider.get(),
            (AnalyticsTracker) analyticsProvider.get(),
            (TelveVoRepository) approvalDelegationSourceProvider.get(),
            (RelativeTimeFormatter) delegationUseCaseProvider.get(),
            (IsDelegateApprovalEnabledUseCase) delegateApprovalUseCaseProvider.get());
  }
}
