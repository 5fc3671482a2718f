/*
 * Base for services that need a user session: onCreate creates the user component when none
 * exists. Each LoadingErrorView callback is empty, so a presenter can report loading or errors to
 * a service with no visible effect.
 */
package app.base;

import android.app.Service;

import app.presenter.LoadingErrorView;

import com.talnero.helpdesk.app.TalneRoApp;

public abstract class BaseService extends Service implements LoadingErrorView {
	private void ensureSession() {
		if (TalneRoApp.from(this).getUserComponent() == null) {
			TalneRoApp.from(this).createUserComponent();
		}
	}

	@Override
	public void onCreate() {
		super.onCreate();
		ensureSession();
	}

	@Override
	public void showLoading() {
	}

	@Override
	public void showErrorDialog(int icon, int title, int message) {
	}

	@Override
	public void showErrorToast(int message) {
	}

	@Override
	public void showErrorDialogWithMessage(int icon, int title, String message) {
	}

	@Override
	public void showToastMessage(String message) {
	}
}
