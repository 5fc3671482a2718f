/*
 * Dagger factory that creates a FormTemplatePresenter from five providers. get queries every
 * provider on each call, casts the results and builds a new presenter through newInstance; create
 * and newInstance give static access to the same two steps.
 */
package formtemplate.picker;

import javax.inject.Provider;

import com.talnero.helpdesk.domain.formtemplate.interactor.FormTemplateInteractor;
import com.talnero.helpdesk.domain.user.interactor.UserInteractor;

import account.ModuleType2;

import dagger.internal.Factory;

import app.formtemplate.converter.FormTemplateConverter;
import app.templates.AccessibleFormTemplatesConverter;

public final class FormTemplatePresenterFactory implements Factory {
  /**
   * The five raw providers map, in order, to the presenter's userInteractor,
   * formTemplateInteractor, formTemplateMapper, moduleSource and workspaceData arguments.
   */
  private final Provider userInteractorProvider;

  private final Provider formTemplateInteractorProvider;

  private final Provider templateMapperProvider;

  private final Provider moduleProvider;

  private final Provider workspaceDataProvider;

  public FormTemplatePresenterFactory(
      Provider userInteractorProvider,
      Provider formTemplateInteractorProvider,
      Provider templateMapperProvider,
      Provider moduleProvider,
      Provider workspaceDataProvider) {
    this.userInteractorProvider = userInteractorProvider;
    this.formTemplateInteractorProvider = formTemplateInteractorProvider;
    this.templateMapperProvider = templateMapperProvider;
    this.moduleProvider = moduleProvider;
    this.workspaceDataProvider = workspaceDataProvider;
  }

  @Override
  public FormTemplatePresenter get() {
    // Each cast fails with ClassCastException if its provider yields another type; nothing is
    // cached, so repeated calls give separate presenters.
    return newInstance(
        (UserInteractor) userInteractorProvider.get(),
        (FormTemplateInteractor) formTemplateInteractorProvider.get(),
        (FormTemplateConverter) templateMapperProvider.get(),
        (ModuleType2) moduleProvider.get(),
        (AccessibleFormTemplatesConverter) workspaceDataProvider.get());
  }

  /**
   * Only stores the providers; none is queried until get is called.
   */
  public static FormTemplatePresenterFactory create(
      Provider userInteractorProvider,
      Provider formTemplateInteractorProvider,
      Provider templateMapperProvider,
      Provider moduleProvider,
      Provider workspaceDataProvider) {
    return new FormTemplatePresenterFactory(
        userInteractorProvider,
        formTemplateInteractorProvider,
        templateMapperProvider,
        moduleProvider,
        workspaceDataProvider);
  }

  /**
   * Passes the arguments straight to the presenter constructor in the same order, without checking
   * any of them for null.
   */
  public static FormTemplatePresenter newInstance(
      UserInteractor userInteractor,
      FormTemplateInteractor formTemplateInteractor,
      FormTemplateConverter formTemplateMapper,
      ModuleType2 moduleSource,
      AccessibleFormTemplatesConverter workspaceData) {
    return new FormTemplatePresenter(
        userInteractor,
        formTemplateInteractor,
        formTemplateMapper,
        moduleSource,
        workspaceData);
  }
}
