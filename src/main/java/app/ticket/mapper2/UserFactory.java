package app.ticket.mapper2;

import provider.DependencyProvider;

import com.talnero.helpdesk.domain.user.interactor.UserInteractor;

import kotlinx.coroutines.K_2;

import factory.Factory;

/**
 * Builds RequestedItemListMapper, which TicketDetailFactory takes through its
 * requestedItemListMapper provider.
 */
public final class UserFactory implements Factory {
  private final DependencyProvider scopeProvider;

  private final DependencyProvider userInteractor;

  public UserFactory(DependencyProvider scopeProvider, DependencyProvider userInteractor) {
    this.scopeProvider = scopeProvider;
    this.userInteractor = userInteractor;
  }

  public static UserFactory create(DependencyProvider scopeProvider,
      DependencyProvider userInteractor) {
    return new UserFactory(scopeProvider, userInteractor);
  }

  public static RequestedItemListMapper newInstance(K_2 scope, UserInteractor dependency) {
    return new RequestedItemListMapper(scope, dependency);
  }

  @Override
  public RequestedItemListMapper get() {
    // Returns a new mapper on each call. A provider that does not yield a UserInteractor throws
    // ClassCastException here.
    return newInstance((K_2) scopeProvider.get(), (UserInteractor) userInteractor.get());
  }
}
