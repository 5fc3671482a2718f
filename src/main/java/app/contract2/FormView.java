/*
 * Declares what a form screen must show, its title and its item view models.
 */
package app.contract2;

import app.templates.FormTemplateItemViewModel;

import app.presenter.Presenter;

public interface FormView extends Presenter {
	void showTitle(String fragment);

	void showItems(FormTemplateItemViewModel viewModels);
}
