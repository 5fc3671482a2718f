/*
 * Observer wrapper that makes calls arriving on several threads reach one downstream one signal at
 * a time, with nothing after a terminal event. The first thread in claims the emitting flag and
 * delivers directly. Threads that arrive while it emits queue their signal as a NotificationLite
 * entry, and the emitting thread drains the queue in drainLoop before it releases the flag.
 * terminated is volatile, so each method checks it once without the lock as a fast path and again
 * under the lock. dispose and isDisposed forward to the upstream, so onSubscribe must have run
 * first.
 */
package app.reactive;

import io.reactivex.Observer;

import io.reactivex.disposables.Disposable;

import io.reactivex.internal.disposables.DisposableHelper;

import io.reactivex.internal.util.AppendOnlyLinkedArrayList;
import io.reactivex.internal.util.NotificationLite;

import io.reactivex.plugins.RxJavaPlugins;

public final class SerializingObserver implements Observer, Disposable {
    final Observer downstream;
    final boolean delayError;

    /**
     * Set once in onSubscribe; DisposableHelper.validate rejects a second upstream.
     */
    Disposable upstream;

    /**
     * Guarded by this object's monitor; true while one thread owns delivery.
     */
    boolean emitting;
    /**
     * Created lazily with nodes of capacity 4; null means no signals are pending.
     */
    AppendOnlyLinkedArrayList queue;

    volatile boolean terminated;

    public SerializingObserver(Observer downstream) {
        this(downstream, false);
    }

    public SerializingObserver(Observer downstream, boolean delayError) {
        this.downstream = downstream;
        this.delayError = delayError;
    }

    @Override
    public void onSubscribe(Disposable upstream) {
        if (DisposableHelper.validate(this.upstream, upstream)) {
            this.upstream = upstream;
            downstream.onSubscribe(this);
        }
    }

    @Override
    public void onNext(Object t) {
        if (terminated) {
            return;
        }
        // A null value is turned into an error: the upstream is disposed first so it stops
        // sending.
        if (t == null) {
            upstream.dispose();
            onError(new NullPointerException("onNext called with null. Null values are generally not allowed in 2.x operators and sources."));
            return;
        }
        synchronized (this) {
            if (terminated) {
                return;
            }
            // Another thread is delivering, so the signal is queued and that thread will deliver
            // it from drainLoop.
            if (emitting) {
                AppendOnlyLinkedArrayList q = queue;
                if (q == null) {
                    q = new AppendOnlyLinkedArrayList(4);
                    queue = q;
                }
                q.add(NotificationLite.next(t));
                return;
            }
            emitting = true;
        }

        // Delivered outside the lock, so a slow downstream does not block other threads from
        // queuing.
        downstream.onNext(t);

        drainLoop();
    }

    @Override
    public void onError(Throwable t) {
        if (terminated) {
            RxJavaPlugins.onError(t);
        } else {
            boolean reportError;
            synchronized (this) {
                if (terminated) {
                    reportError = true;
                } else {
                    // Another thread is emitting, so terminated is set at once and later signals
                    // are dropped. With delayError the error waits behind pending items. Otherwise
                    // setFirst overwrites the first queued slot: a queue of [next a, next b]
                    // becomes [error, next b], and drainLoop stops at the error, so b is never
                    // delivered.
                    if (emitting) {
                        terminated = true;
                        AppendOnlyLinkedArrayList q = queue;
                        if (q == null) {
                            q = new AppendOnlyLinkedArrayList(4);
                            queue = q;
                        }
                        Object err = NotificationLite.error(t);
                        if (delayError) {
                            q.add(err);
                        } else {
                            q.setFirst(err);
                        }
                        return;
                    }
                    terminated = true;
                    // emitting stays true from here on, so no later signal can claim delivery.
                    emitting = true;
                    reportError = false;
                }
            }

            // An error that arrives after termination goes to the global RxJavaPlugins handler
            // instead of downstream.
            if (reportError) {
                RxJavaPlugins.onError(t);
                return;
            }
            downstream.onError(t);
        }
    }

    @Override
    public void onComplete() {
        if (terminated) {
            return;
        }
        synchronized (this) {
            if (terminated) {
                return;
            }
            // Completion is queued behind any pending items, so they are delivered before it.
            if (emitting) {
                AppendOnlyLinkedArrayList q = queue;
                if (q == null) {
                    q = new AppendOnlyLinkedArrayList(4);
                    queue = q;
                }
                q.add(NotificationLite.complete());
                return;
            }
            terminated = true;
            emitting = true;
        }

        downstream.onComplete();
    }

    /**
     * Repeatedly takes the whole queue under the lock and delivers it outside the lock. It exits
     * when no queue is left, clearing emitting, or when accept returns true after delivering a
     * terminal signal; in that case emitting stays true.
     */
    void drainLoop() {
        AppendOnlyLinkedArrayList q;
        for (; ; ) {
            synchronized (this) {
                q = queue;
                if (q == null) {
                    emitting = false;
                    return;
                }
                queue = null;
            }

            if (q.accept(downstream)) {
                return;
            }
        }
    }

    @Override
    public void dispose() {
        // Needs onSubscribe to have run first; until then upstream is null.
        upstream.dispose();
    }

    @Override
    public boolean isDisposed() {
        return upstream.isDisposed();
    }
}
