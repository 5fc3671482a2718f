/*
 * Base for screens that need a user session: onCreate injects dependencies through the app
 * component, then creates the user component if none exists. Its showLoading does not show
 * progress. Instead it clears user data and session state, reapplies the serialized config,
 * broadcasts a login action, opens a common screen and ends the process.
 */
package app.base;

import android.content.Intent;
import android.os.Bundle;

import common.CommonActivity;

import app.notifications.iris.IrisSetupLauncher;

import app.presenter.LoadingErrorView;

import app.remoteconfig.ConfigSerializer;

import com.talnero.helpdesk.app.TalneRoApp;

public abstract class BaseLoggedInActivity extends CommonActivity implements LoadingErrorView {
	/**
	 * Written by BaseActivityInjector.injectRestarter; showLoading dereferences it, so it must be
	 * set before that call.
	 */
	IrisSetupLauncher restarter;

	private void ensureSession() {
		if (TalneRoApp.from(this).getUserComponent() == null) {
			TalneRoApp.from(this).createUserComponent();
		}
	}

	private void clearUserData() {
		TalneRoApp.from(this).clearUserData();
	}

	private void clearSessionState() {
		TalneRoApp.from(this).clearSessionState();
	}

	@Override
	public void showLoading() {
		clearUserData();
		clearSessionState();
		// Serializes the current config and applies it back, so the app is set from the serialized
		// form after the user and session data are cleared.
		String serialized = ConfigSerializer.serialize(TalneRoApp.from(getApplicationContext()).getConfig(getApplicationContext()));
		TalneRoApp.from(getApplicationContext()).applyConfig(serialized);
		Intent intent = new Intent("com.talnero.helpdesk.ACTION_USER_LOGGED_IN");
		// setPackage limits the broadcast to receivers in this app's own package.
		intent.setPackage(getPackageName());
		sendBroadcast(intent);
		// The next screen is requested before the activities are finished and the process ends;
		// nothing after System.exit runs.
		restarter.launchCommonScreen(this, 0x10000);
		finishAffinity();
		System.exit(0);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		TalneRoApp.from(this).getAppComponent().inject(this);
		ensureSession();
	}
}
