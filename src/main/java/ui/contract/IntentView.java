package ui.contract;

import android.content.Intent;

import app.presenter.Presenter;

/**
 * Handles the Intent that a screen was started with.
 */
public interface IntentView extends Presenter {
    void handleIntent(Intent in);
}
