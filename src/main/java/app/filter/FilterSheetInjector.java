/*
 * Writes a FilterPresenter into a FilterSettingsSheet's package-visible presenter field.
 */
package app.filter;

import contract.FilterPresenter;

public abstract class FilterSheetInjector {
	public static void injectDependency(FilterSettingsSheet sheet, FilterPresenter dependency) {
		sheet.presenter = dependency;
	}
}
