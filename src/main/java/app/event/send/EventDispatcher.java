/*
 * Sends a transport event off the calling thread. send passes work to the executor, which looks up
 * the backend named in the context, lets that backend prepare the event, and then hands a task to
 * the fallback TaskExecutor. That task schedules the prepared event and persists the context. Each
 * outcome goes back through the callback's onError: an exception on failure, or null once runTask
 * returns.
 */
package app.event.send;

import events2.ErrorCallback;

import transport.TransportContext;
import transport.TransportEvent;
import transport.TransportRuntime;

import backends.BackendRegistry;
import backends.TransportBackend;

import store.EventStore;

import scheduling.Scheduler;

import tasks.TaskExecutor;

import java.util.concurrent.Executor;
import java.util.logging.Logger;

public class EventDispatcher implements EventSink{
  private final BackendRegistry backends;
  private final TaskExecutor fallback;
  private final EventStore store;

  private final Executor executor;
  private final Scheduler scheduler;

  public EventDispatcher(Executor executor, BackendRegistry backendRegistry,
                        EventStore store, Scheduler scheduler,
                        TaskExecutor fallback) {
    this.executor = executor;
    this.backends = backendRegistry;
    this.store = store;
    this.scheduler = scheduler;
    this.fallback = fallback;
  }

  @Override
  public void send(final TransportContext context,
                   final TransportEvent event,
                   final ErrorCallback errorCallback) {
    executor.execute(
        () -> {
          try {
            // A null lookup means no backend is registered under that name. The code then reports
            // an IllegalArgumentException and returns before any preparing or storing.
            final TransportBackend backend = backends.get(context.getBackendName());
            if (backend == null) {
              String errorMessage =
                  String.format("Transport backend '%s' is not registered", context.getBackendName());
              logger.warning(errorMessage);
              errorCallback.onError(new IllegalArgumentException(errorMessage));
              return;
            }

            // From here on the backend's prepared event, not the original one, is what gets
            // scheduled.
            final TransportEvent scheduledEvent = backend.prepare(event);
            // persistAndRecord returns Object, always null, so that it can act as the body of the
            // fallback task.
            fallback.runTask(() ->
                persistAndRecord(context, scheduledEvent));
            // Reached only if the lookup, prepare and runTask all returned without throwing. The
            // callback then gets null as its error.
            errorCallback.onError(null);
          } catch (Exception e) {
            logger.warning("Error scheduling event " + e.getMessage());
            errorCallback.onError(e);
          }
        });
  }

  private Object persistAndRecord(TransportContext context, TransportEvent event) {
    // Schedules the event first, then persists the context with the constant 1 as the second
    // argument.
    scheduler.schedule(context, event);
    store.persist(context, 1);
    return null;
  }

  /**
   * Logs under TransportRuntime's class name rather than this class's own name.
   */
  private static final Logger logger = Logger.getLogger(TransportRuntime.class.getName());
}
