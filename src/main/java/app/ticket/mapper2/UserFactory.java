/*
 * Builds a RequestedItemListMapper, the type TicketDetailFactory takes as its
 * requestedItemListMapper input, from a CoroutineDispatcher and a UserInteractor.
 */
package app.ticket.mapper2;

import javax.inject.Provider;

import com.talnero.helpdesk.domain.user.interactor.UserInteractor;

import kotlinx.coroutines.CoroutineDispatcher;

import dagger.internal.Factory;

public final class UserFactory implements Factory {
  private final Provider scopeProvider;

  private final Provider userInteractor;

  public UserFactory(Provider scopeProvider, Provider userInteractor) {
    this.scopeProvider = scopeProvider;
    this.userInteractor = userInteractor;
  }

  public static UserFactory create(Provider scopeProvider,
      Provider userInteractor) {
    return new UserFactory(scopeProvider, userInteractor);
  }

  public static RequestedItemListMapper newInstance(CoroutineDispatcher scope, UserInteractor dependency) {
    return new RequestedItemListMapper(scope, dependency);
  }

  @Override
  public RequestedItemListMapper get() {
    // Each call reads both providers once and returns a new mapper. A wrongly bound provider
    // throws ClassCastException at its cast.
    return newInstance((CoroutineDispatcher) scopeProvider.get(), (UserInteractor) userInteractor.get());
  }
}
