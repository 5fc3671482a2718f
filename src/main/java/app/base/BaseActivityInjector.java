/*
 * Hands an IrisSetupLauncher to an activity by writing its package-visible restarter field.
 */
package app.base;

import app.notifications.iris.IrisSetupLauncher;

public abstract class BaseActivityInjector {
	public static void injectRestarter(BaseLoggedInActivity target, IrisSetupLauncher restarter) {
		target.restarter = restarter;
	}
}
