package app.search2;

import al.a_2;
import com.talnero.helpdesk.domain.common.interactor.FSCommonInteractor;
import com.talnero.helpdesk.domain.user.interactor.UserInteractor;
import pd.c_2;

/**
 * Creates a new DepartmentAgentSearchPresenter on every get().
 */
public final class DepartmentAgentSearchPresenterFactory implements c_2<DepartmentAgentSearchPresenter> {
  private final a_2 interactorProvider;

  private final a_2 commonInteractorProvider;

  public DepartmentAgentSearchPresenterFactory(a_2 interactorProvider,
      a_2 commonInteractorProvider) {
    this.interactorProvider = interactorProvider;
    this.commonInteractorProvider = commonInteractorProvider;
  }

  public static DepartmentAgentSearchPresenterFactory create(a_2 interactorProvider,
      a_2 commonInteractorProvider) {
    return new DepartmentAgentSearchPresenterFactory(interactorProvider, commonInteractorProvider);
  }

  public static DepartmentAgentSearchPresenter newInstance(UserInteractor interactor,
      FSCommonInteractor commonInteractor) {
    return new DepartmentAgentSearchPresenter(interactor, commonInteractor);
  }

  @Override
  public DepartmentAgentSearchPresenter get() {
    // Untyped provider values are cast. A wrong binding fails here with ClassCastException.
    return newInstance((UserInteractor)interactorProvider.get(), (FSCommonInteractor)commonInteractorProvider.get());
  }
}
