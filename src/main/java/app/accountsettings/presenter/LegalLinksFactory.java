package app.accountsettings.presenter;

import al.a_2;

import com.talnero.helpdesk.domain.user.interactor.UserInteractor;

import pd.c_2;

/**
 * Every get() builds a new LegalLinksPresenter from the UserInteractor that
 * interactorProvider.get() returns.
 */
public final class LegalLinksFactory implements c_2 {
  private final a_2 interactorProvider;

  public LegalLinksFactory(a_2 interactorProvider) {
    this.interactorProvider = interactorProvider;
  }

  public static LegalLinksFactory create(a_2 interactorProvider) {
    return new LegalLinksFactory(interactorProvider);
  }

  public static LegalLinksPresenter newInstance(UserInteractor interactor) {
    return new LegalLinksPresenter(interactor);
  }

  @Override
  public LegalLinksPresenter get() {
    // The cast throws ClassCastException if the held source yields anything other than a
    // UserInteractor.
    return newInstance((UserInteractor) interactorProvider.get());
  }
}
