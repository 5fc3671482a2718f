package ui.contract;

import android.content.Intent;

import app.presenter.Presenter;

/**
 * Receives a prepared Intent, and the view decides how to start it.
 */
public interface IntentView extends Presenter {
    void startActivityFor(Intent in);
}
