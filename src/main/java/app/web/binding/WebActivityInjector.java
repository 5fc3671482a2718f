/*
 * Sets an activity's presenter field directly.
 */
package app.web.binding;

import com.talnero.helpdesk.ui.user.common.activity.BaseHybridWebActivity;

import app.hybrid.HybridWebPresenter;

public abstract class WebActivityInjector {
	/**
	 * Must run before the activity first uses its presenter.
	 */
	public static void injectDependency(BaseHybridWebActivity activity, HybridWebPresenter presenter) {
		activity.presenter = presenter;
	}
}
