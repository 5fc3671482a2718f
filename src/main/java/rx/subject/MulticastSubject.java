/*
 * Subject that forwards each item, error or completion to the observers subscribed at that moment,
 * without replaying items. Add and remove never change the subscriber array in place; they build a
 * copy and swap it in with compareAndSet, retrying on a race. Termination swaps in TERMINATED, and
 * later subscribers then get the stored error or the completion at once.
 */
package rx.subject;

import io.reactivex.Observer;

import io.reactivex.disposables.Disposable;

import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicReference;

public final class MulticastSubject extends AbstractSubject {

    /**
     * TERMINATED and EMPTY both have zero length but are distinct instances compared by identity,
     * so an empty array still accepts subscribers while TERMINATED refuses them.
     */
    @SuppressWarnings("rawtypes")
    static final InnerObserver[] TERMINATED = new InnerObserver[0];

    @SuppressWarnings("rawtypes")
    static final InnerObserver[] EMPTY = new InnerObserver[0];

    final AtomicReference<InnerObserver[]> observers;

    Throwable terminalError;

    public static MulticastSubject create() {
        return new MulticastSubject();
    }

    MulticastSubject() {
        observers = new AtomicReference<>(EMPTY);
    }

    @SuppressWarnings("unchecked")
    @Override
    protected void subscribeActual(Observer observer) {
        InnerObserver mp = new InnerObserver(observer, this);
        // onSubscribe runs before the add so the downstream can dispose at once; that dispose
        // finds nothing to remove yet, which the check after the add covers.
        observer.onSubscribe(mp);

        if (tryAddObserver(mp)) {
            // Disposed while being added: take it out again.
            if (mp.isDisposed()) {
                removeObserver(mp);
            }
        } else {
            // Read only after TERMINATED was seen. onError writes terminalError before swapping in
            // TERMINATED, so null here means termination came through onComplete().
            Throwable ex = terminalError;
            if (ex != null) {
                observer.onError(ex);
            } else {
                observer.onComplete();
            }
        }
    }

    @SuppressWarnings("unchecked")
    boolean tryAddObserver(InnerObserver ds) {
        InnerObserver[] current;
        InnerObserver[] array;
        // With two observers, a new three-slot array holds them plus ds last; if another thread
        // swapped first, the loop retries on the fresh array.
        do {
            current = observers.get();
            if (current == TERMINATED) {
                return false;
            }

            int n = current.length;

            array = new InnerObserver[n + 1];
            System.arraycopy(current, 0, array, 0, n);
            array[n] = ds;
        } while (!observers.compareAndSet(current, array));
        return true;
    }

    @SuppressWarnings("unchecked")
    void removeObserver(InnerObserver ds) {
        InnerObserver[] current;
        InnerObserver[] array;
        do {
            current = observers.get();
            // An observer that is already gone or was never added returns without a swap, so
            // repeated removals are harmless.
            if (current == TERMINATED || current == EMPTY) {
                return;
            }
            int n = current.length;
            int j = -1;
            for (int i = 0; i < n; i++) {
                if (current[i] == ds) {
                    j = i;
                    break;
                }
            }

            if (j < 0) {
                return;
            }
            // n == 1 reuses the shared EMPTY; otherwise, for n = 3 and j = 1, slot 0 is copied and
            // slot 2 moves to index 1.
            if (n == 1) {
                array = EMPTY;
            } else {
                array = new InnerObserver[n - 1];
                System.arraycopy(current, 0, array, 0, j);
                System.arraycopy(current, j + 1, array, j, n - j - 1);
            }
        } while (!observers.compareAndSet(current, array));
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onComplete() {
        if (observers.get() == TERMINATED) {
            return;
        }
        // getAndSet hands the old array to only one caller, so even if two calls race past the
        // check, each observer is completed once.
        for (InnerObserver s : observers.getAndSet(TERMINATED)) {
            s.complete();
        }
    }

    @Override
    public void onSubscribe(Disposable d) {
        // The upstream is disposed only after termination; otherwise nothing is kept.
        if (observers.get() == TERMINATED) {
            d.dispose();
        }
    }

    @Override
    public void onNext(Object t) {
        io.reactivex.internal.functions.ObjectHelper.requireNonNull(t, "onNext called with null. Null values are generally not allowed in 2.x operators and sources.");

        // After termination this loops over the zero-length TERMINATED array, so late items reach
        // no one.
        for (InnerObserver s : observers.get()) {
            s.next(t);
        }
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onError(Throwable t) {
        io.reactivex.internal.functions.ObjectHelper.requireNonNull(t, "onError called with null. Null values are generally not allowed in 2.x operators and sources.");

        if (observers.get() == TERMINATED) {
            // A terminal error that arrives after termination goes to the global RxJava handler
            // instead of being lost.
            io.reactivex.plugins.RxJavaPlugins.onError(t);
            return;
        }
        terminalError = t;
        for (InnerObserver s : observers.getAndSet(TERMINATED)) {
            s.error(t);
        }
    }

    /**
     * The AtomicBoolean value is the disposed flag; once it is true, next and complete drop their
     * signal and error goes to the global handler.
     */
    static final class InnerObserver extends AtomicBoolean implements Disposable {

        final Observer downstream;
        final MulticastSubject parent;

        InnerObserver(Observer downstream, MulticastSubject parent) {
            this.downstream = downstream;
            this.parent = parent;
        }

        public void complete() {
            if (!get()) {
                downstream.onComplete();
            }
        }

        public void error(Throwable ex) {
            if (get()) {
                io.reactivex.plugins.RxJavaPlugins.onError(ex);
            } else {
                downstream.onError(ex);
            }
        }

        public void next(Object item) {
            if (!get()) {
                downstream.onNext(item);
            }
        }

        @Override
        public void dispose() {
            // compareAndSet makes the removal run only once, even when dispose is called
            // repeatedly or concurrently.
            if (compareAndSet(false, true)) {
                parent.removeObserver(this);
            }
        }

        @Override
        public boolean isDisposed() {
            return get();
        }
    }
}
