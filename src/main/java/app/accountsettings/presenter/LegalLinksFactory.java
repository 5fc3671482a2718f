/*
 * Dagger factory for LegalLinksPresenter. It stores a single provider, and on each get() it
 * resolves that provider, casts the value to UserInteractor and builds a new presenter from it.
 */
package app.accountsettings.presenter;

import javax.inject.Provider;

import com.talnero.helpdesk.domain.user.interactor.UserInteractor;

import dagger.internal.Factory;

public final class LegalLinksFactory implements Factory {
  private final Provider interactorProvider;

  public LegalLinksFactory(Provider interactorProvider) {
    this.interactorProvider = interactorProvider;
  }

  public static LegalLinksFactory create(Provider interactorProvider) {
    return new LegalLinksFactory(interactorProvider);
  }

  public static LegalLinksPresenter newInstance(UserInteractor interactor) {
    return new LegalLinksPresenter(interactor);
  }

  @Override
  public LegalLinksPresenter get() {
    // The raw provider's value is cast here, so a value that is not a UserInteractor throws
    // ClassCastException at this call.
    return newInstance((UserInteractor) interactorProvider.get());
  }
}
