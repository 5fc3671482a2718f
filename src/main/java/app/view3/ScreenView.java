/*
 * Marker view contract that declares nothing beyond what AccountView already does.
 */
package app.view3;

import app.presenter.AccountView;

public interface ScreenView extends AccountView {
}
