/*
 * Supplies DepartmentRequesterSearchPresenter instances for dependency injection from four
 * providers. get() reads a UserInteractor, an FSCommonInteractor and the two filter strings, then
 * passes them in that order to newInstance, which calls the constructor. create is a static
 * wrapper over the constructor.
 */
package app.search2;

import javax.inject.Provider;
import com.talnero.helpdesk.domain.common.interactor.FSCommonInteractor;
import com.talnero.helpdesk.domain.user.interactor.UserInteractor;
import dagger.internal.Factory;

public final class DepartmentRequesterSearchPresenterFactory implements Factory<DepartmentRequesterSearchPresenter> {
  private final Provider interactorProvider;

  private final Provider commonInteractorProvider;

  /**
   * Supplies only the starting filter id. The presenter can later replace it through setFilter.
   */
  private final Provider filterIdProvider;

  private final Provider filterNameProvider;

  public DepartmentRequesterSearchPresenterFactory(Provider interactorProvider,
      Provider commonInteractorProvider, Provider filterIdProvider,
      Provider filterNameProvider) {
    this.interactorProvider = interactorProvider;
    this.commonInteractorProvider = commonInteractorProvider;
    this.filterIdProvider = filterIdProvider;
    this.filterNameProvider = filterNameProvider;
  }

  public static DepartmentRequesterSearchPresenterFactory create(
      Provider interactorProvider, Provider commonInteractorProvider,
      Provider filterIdProvider, Provider filterNameProvider) {
    return new DepartmentRequesterSearchPresenterFactory(interactorProvider, commonInteractorProvider, filterIdProvider, filterNameProvider);
  }

  public static DepartmentRequesterSearchPresenter newInstance(UserInteractor interactor,
      FSCommonInteractor commonInteractor, String filterId, String filterName) {
    return new DepartmentRequesterSearchPresenter(interactor, commonInteractor, filterId, filterName);
  }

  @Override
  public DepartmentRequesterSearchPresenter get() {
    // Every call queries all four providers again and returns a fresh presenter. A value of the
    // wrong type fails its cast with ClassCastException, while a null filter string passes the
    // cast unchanged.
    return newInstance((UserInteractor)interactorProvider.get(), (FSCommonInteractor)commonInteractorProvider.get(), (String)filterIdProvider.get(), (String)filterNameProvider.get());
  }
}
