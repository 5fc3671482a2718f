/*
 * Callback run with a BaseFlutterFragment, plus a factory that builds new listeners.
 */
package events;

import app.flutter.BaseFlutterFragment;

public interface EventListener {
    void onEvent(BaseFlutterFragment baseFlutterFragment);

    public interface EventListenerFactory {
        EventListener create();
    }
}
