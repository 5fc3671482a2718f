/*
 * Writes an analytics tracker and a filter form presenter into a FilterFormFragment's
 * package-visible fields, with one method for each.
 */
package app.filter;

import app.analytics2.AnalyticsTracker;

import app.filter.presenter.FilterFormPresenter;

public abstract class FilterFragmentInjector {
	public static void injectPrimaryDependency(FilterFormFragment fragment, AnalyticsTracker value) {
		fragment.analytics = value;
	}

	public static void injectSecondaryDependency(FilterFormFragment fragment, FilterFormPresenter value) {
		fragment.presenter = value;
	}
}
