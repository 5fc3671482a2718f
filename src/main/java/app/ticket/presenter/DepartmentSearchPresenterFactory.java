/*
 * Dagger factory for DepartmentSearchPresenter. It keeps providers of the user interactor, the
 * common interactor and the FilterSectionConverter. Each get call resolves all three and passes
 * them through newInstance to the presenter constructor. Because that constructor reads the user
 * id from the interactor, the id is fixed at the moment get is called.
 */
package app.ticket.presenter;

import app.ticket.mapper.FilterSectionConverter;

import javax.inject.Provider;

import com.talnero.helpdesk.domain.common.interactor.FSCommonInteractor;
import com.talnero.helpdesk.domain.user.interactor.UserInteractor;

import dagger.internal.Factory;

public final class DepartmentSearchPresenterFactory implements Factory<DepartmentSearchPresenter> {
    private final Provider<UserInteractor> userInteractorProvider;
    private final Provider<FSCommonInteractor> commonInteractorProvider;
    private final Provider<FilterSectionConverter> departmentSourceProvider;

    public DepartmentSearchPresenterFactory(
            Provider<UserInteractor> userInteractorProvider,
            Provider<FSCommonInteractor> commonInteractorProvider,
            Provider<FilterSectionConverter> departmentSourceProvider) {
        this.userInteractorProvider = userInteractorProvider;
        this.commonInteractorProvider = commonInteractorProvider;
        this.departmentSourceProvider = departmentSourceProvider;
    }

    public static DepartmentSearchPresenterFactory create(
            Provider<UserInteractor> userInteractorProvider,
            Provider<FSCommonInteractor> commonInteractorProvider,
            Provider<FilterSectionConverter> departmentSourceProvider) {
        return new DepartmentSearchPresenterFactory(userInteractorProvider, commonInteractorProvider, departmentSourceProvider);
    }

    public static DepartmentSearchPresenter newInstance(UserInteractor p0, FSCommonInteractor p1, FilterSectionConverter p2) {
        return new DepartmentSearchPresenter(p0, p1, p2);
    }

    @Override
    public DepartmentSearchPresenter get() {
        // Builds a new presenter on each call. A presenter built while getUserId returns null
        // never searches.
        return newInstance(userInteractorProvider.get(), commonInteractorProvider.get(), departmentSourceProvider.get());
    }
}
