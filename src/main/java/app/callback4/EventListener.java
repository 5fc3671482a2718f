/*
 * Declares the callbacks through which a listener receives the activity, list fragment, fragment
 * or dialog fragment it serves, plus a provider that returns such a listener.
 */
package app.callback4;

import app.base4.BaseActivity;
import app.base4.SessionDialogFragment;
import app.base4.SessionFragment;
import app.base4.SessionListFragment;

public interface EventListener {
    void attachActivity(BaseActivity baseActivity);
    void attachListFragment(SessionListFragment sessionListFragment);
    void attachFragment(SessionFragment sessionFragment);
    void attachDialogFragment(SessionDialogFragment sessionDialogFragment);

    public interface ListenerProvider {
        EventListener getListener();
    }
}
