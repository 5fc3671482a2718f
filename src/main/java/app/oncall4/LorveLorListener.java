/*
 * Declares a callback that receives a LorveLorActivity, plus a nested factory interface that
 * creates such listeners.
 */
package app.oncall4;

import talnero.features.oncall.ui.lorvelor.view.activity.LorveLorActivity;

public interface LorveLorListener {

    void onLorveLorShown(LorveLorActivity activity);

    interface LorveLorListenerFactory {

        LorveLorListener create();
    }
}
