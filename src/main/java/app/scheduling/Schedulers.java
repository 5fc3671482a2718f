/*
 * Exposes RxJava's single, computation and I/O schedulers, plus one that wraps an Executor. Each
 * is routed through RxJavaPlugins so that installed hooks can replace it. Each default scheduler
 * lives in a holder class and is returned by a Callable supplier. At class load, the static fields
 * hand these suppliers to the plugin init hooks, and each accessor passes its field through the
 * matching on-hook on every call.
 */
package app.scheduling;

import io.reactivex.Scheduler;

import io.reactivex.internal.schedulers.SingleScheduler;
import io.reactivex.internal.schedulers.TrampolineScheduler;

import java.util.concurrent.Callable;
import java.util.concurrent.Executor;

public abstract class Schedulers {
    static final class ComputationSupplier implements Callable<Scheduler> {
        @Override
        public Scheduler call() {
            return ComputationHolder.instance;
        }
    }

    static final class IoSupplier implements Callable<Scheduler> {
        @Override
        public Scheduler call() {
            return IoHolder.instance;
        }
    }

    static final class NewThreadSupplier implements Callable<Scheduler> {
        @Override
        public Scheduler call() {
            return NewThreadHolder.instance;
        }
    }

    static final class SingleSupplier implements Callable<Scheduler> {
        @Override
        public Scheduler call() {
            return SingleHolder.instance;
        }
    }

    abstract static class ComputationHolder {
        static final Scheduler instance = new io.reactivex.internal.schedulers.IoScheduler();
    }

    abstract static class IoHolder {
        static final Scheduler instance = new io.reactivex.internal.schedulers.ComputationScheduler();
    }

    abstract static class NewThreadHolder {
        static final Scheduler instance = new io.reactivex.internal.schedulers.NewThreadScheduler();
    }

    abstract static class SingleHolder {
        static final Scheduler instance = new SingleScheduler();
    }

    static final Scheduler singleScheduler = io.reactivex.plugins.RxJavaPlugins.initSingleScheduler(new SingleSupplier());
    /**
     * The holder and field names are crossed, but the crossings cancel out. computation() returns
     * ioScheduler, which is built by initComputationScheduler from IoSupplier, whose holder holds
     * a ComputationScheduler. io() returns computationScheduler, which ends at ComputationHolder's
     * IoScheduler.
     */
    static final Scheduler ioScheduler = io.reactivex.plugins.RxJavaPlugins.initComputationScheduler(new IoSupplier());
    static final Scheduler computationScheduler = io.reactivex.plugins.RxJavaPlugins.initIoScheduler(new ComputationSupplier());
    static final Scheduler trampolineScheduler = TrampolineScheduler.instance();
    static final Scheduler newThreadScheduler = io.reactivex.plugins.RxJavaPlugins.initNewThreadScheduler(new NewThreadSupplier());

    public static Scheduler single() {
        return io.reactivex.plugins.RxJavaPlugins.onSingleScheduler(singleScheduler);
    }

    public static Scheduler fromExecutor(Executor executor) {
        // Passing false makes this scheduler's tasks non-interruptible when they are disposed, and
        // each call creates a new wrapper around the executor.
        return new io.reactivex.internal.schedulers.ExecutorScheduler(executor, false);
    }

    public static Scheduler computation() {
        return io.reactivex.plugins.RxJavaPlugins.onComputationScheduler(ioScheduler);
    }

    public static Scheduler io() {
        return io.reactivex.plugins.RxJavaPlugins.onIoScheduler(computationScheduler);
    }
}
