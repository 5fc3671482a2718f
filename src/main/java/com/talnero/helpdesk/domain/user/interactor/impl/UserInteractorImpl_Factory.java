/*
 * Dagger factory that builds UserInteractorImpl from nine providers, one per constructor
 * dependency. create or the constructor stores the providers. Each call to get pulls a value from
 * every provider, casts it to the dependency's type and passes all nine to newInstance, which
 * invokes the constructor in a fixed argument order. Because the providers are held as raw types,
 * a type mismatch surfaces only at runtime, as a ClassCastException inside get.
 */
package com.talnero.helpdesk.domain.user.interactor.impl;

import javax.inject.Provider;

import android.content.Context;

import com.talnero.helpdesk.domain.notifications.interactor.NotificationInteractor;
import com.talnero.helpdesk.domain.settings.interactor.SettingsInteractor;

import talnero.libraries.common.business.domain.interactor.CommonInteractor;
import talnero.libraries.user.domain.interactor.AuthenticatedUserInteractor;
import talnero.libraries.user.domain.interactor.UserPrivilegeInteractor;

import dagger.internal.Factory;

import activityutil.ActivityHelper;

import app.analytics2.AnalyticsTracker;

import app.core.UserSessionHandler;

/**
 * Silences the unchecked and raw-type warnings that the untyped Provider fields and their casts
 * produce, along with Kotlin internal-access warnings.
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class UserInteractorImpl_Factory implements Factory<UserInteractorImpl> {
  // Each provider field is untyped, so only its matching cast in get fixes the expected type. This
  // one must yield an AuthenticatedUserInteractor.
  private final Provider authenticatedUserInteractorProvider;

  private final Provider contextProvider;

  private final Provider userPrivilegeInteractorProvider;

  private final Provider settingsInteractorProvider;

  private final Provider notificationInteractorProvider;

  private final Provider commonInteractorProvider;

  private final Provider analyticsProvider;

  // The casts in get show that this provider must supply a UserSessionHandler.
  private final Provider userManagerProvider;

  // The casts in get show that this provider must supply an ActivityHelper.
  private final Provider appVariantConfigurationManagerProvider;

  // Providers are stored without null checks, so a null provider fails only when get runs.
  public UserInteractorImpl_Factory(Provider authenticatedUserInteractorProvider,
      Provider contextProvider, Provider userPrivilegeInteractorProvider,
      Provider settingsInteractorProvider,
      Provider notificationInteractorProvider,
      Provider commonInteractorProvider, Provider analyticsProvider,
      Provider userManagerProvider,
      Provider appVariantConfigurationManagerProvider) {
    this.authenticatedUserInteractorProvider = authenticatedUserInteractorProvider;
    this.contextProvider = contextProvider;
    this.userPrivilegeInteractorProvider = userPrivilegeInteractorProvider;
    this.settingsInteractorProvider = settingsInteractorProvider;
    this.notificationInteractorProvider = notificationInteractorProvider;
    this.commonInteractorProvider = commonInteractorProvider;
    this.analyticsProvider = analyticsProvider;
    this.userManagerProvider = userManagerProvider;
    this.appVariantConfigurationManagerProvider = appVariantConfigurationManagerProvider;
  }

  @Override
  public UserInteractorImpl get() {
    // Resolves the dependencies in declaration order and casts each one. The order of arguments
    // here must match newInstance's parameter list. If two neighbouring providers were swapped,
    // get would throw a ClassCastException on the first mismatched cast.
    return newInstance((AuthenticatedUserInteractor) authenticatedUserInteractorProvider.get(), (Context) contextProvider.get(), (UserPrivilegeInteractor) userPrivilegeInteractorProvider.get(), (SettingsInteractor) settingsInteractorProvider.get(), (NotificationInteractor) notificationInteractorProvider.get(), (CommonInteractor) commonInteractorProvider.get(), (AnalyticsTracker) analyticsProvider.get(), (UserSessionHandler) userManagerProvider.get(), (ActivityHelper) appVariantConfigurationManagerProvider.get());
  }

  // Static entry point equivalent to the constructor. It forwards the nine providers unchanged and
  // in the same order.
  public static UserInteractorImpl_Factory create(
      Provider authenticatedUserInteractorProvider,
      Provider contextProvider, Provider userPrivilegeInteractorProvider,
      Provider settingsInteractorProvider,
      Provider notificationInteractorProvider,
      Provider commonInteractorProvider, Provider analyticsProvider,
      Provider userManagerProvider,
      Provider appVariantConfigurationManagerProvider) {
    return new UserInteractorImpl_Factory(authenticatedUserInteractorProvider, contextProvider, userPrivilegeInteractorProvider, settingsInteractorProvider, notificationInteractorProvider, commonInteractorProvider, analyticsProvider, userManagerProvider, appVariantConfigurationManagerProvider);
  }

  // Builds the implementation from dependencies that are already resolved, bypassing the
  // providers. get delegates here after casting.
  public static UserInteractorImpl newInstance(
      AuthenticatedUserInteractor authenticatedUserInteractor, Context context,
      UserPrivilegeInteractor userPrivilegeInteractor, SettingsInteractor settingsInteractor,
      NotificationInteractor notificationInteractor, CommonInteractor commonInteractor,
      AnalyticsTracker analytics, UserSessionHandler userManager,
      ActivityHelper appVariantConfigurationManager) {
    return new UserInteractorImpl(authenticatedUserInteractor, context, userPrivilegeInteractor, settingsInteractor, notificationInteractor, commonInteractor, analytics, userManager, appVariantConfigurationManager);
  }
}
