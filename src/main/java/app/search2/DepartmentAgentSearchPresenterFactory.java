/*
 * Builds DepartmentAgentSearchPresenter instances for dependency injection from two providers.
 * get() pulls a UserInteractor and an FSCommonInteractor from them and passes both to newInstance,
 * which calls the constructor. create is a static wrapper over the constructor.
 */
package app.search2;

import javax.inject.Provider;
import com.talnero.helpdesk.domain.common.interactor.FSCommonInteractor;
import com.talnero.helpdesk.domain.user.interactor.UserInteractor;
import dagger.internal.Factory;

public final class DepartmentAgentSearchPresenterFactory implements Factory<DepartmentAgentSearchPresenter> {
  private final Provider interactorProvider;

  private final Provider commonInteractorProvider;

  public DepartmentAgentSearchPresenterFactory(Provider interactorProvider,
      Provider commonInteractorProvider) {
    this.interactorProvider = interactorProvider;
    this.commonInteractorProvider = commonInteractorProvider;
  }

  public static DepartmentAgentSearchPresenterFactory create(Provider interactorProvider,
      Provider commonInteractorProvider) {
    return new DepartmentAgentSearchPresenterFactory(interactorProvider, commonInteractorProvider);
  }

  public static DepartmentAgentSearchPresenter newInstance(UserInteractor interactor,
      FSCommonInteractor commonInteractor) {
    return new DepartmentAgentSearchPresenter(interactor, commonInteractor);
  }

  @Override
  public DepartmentAgentSearchPresenter get() {
    // Each call asks both providers again and returns a new presenter. A cast throws
    // ClassCastException if a provider yields another type.
    return newInstance((UserInteractor)interactorProvider.get(), (FSCommonInteractor)commonInteractorProvider.get());
  }
}
