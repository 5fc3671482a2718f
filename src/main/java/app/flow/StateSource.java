/*
 * Source that loads state through a coroutine Continuation and reports readiness, a scale and a
 * Dispatcher; Defaults.loadDefault just returns Unit.
 */
package app.flow;

import app.threading.Dispatcher;
import kotlin.Unit;
import kotlin.coroutines.Continuation;

public interface StateSource {

    Object load(Continuation cont);

    Boolean isReady();

    Double getScale();

    Dispatcher getDispatcher();

    abstract class Defaults {
        public static Object loadDefault(StateSource self, Continuation cont) {
            return Unit.INSTANCE;
        }
    }
}
