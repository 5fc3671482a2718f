package app.scheduling;

import io.reactivex.Scheduler;

import Uk.m_2;
import Uk.n_2;

import java.util.concurrent.Callable;
import java.util.concurrent.Executor;

public abstract class Schedulers {
    /**
     * Each supplier returns its holder's instance, so no scheduler is built until the supplier
     * itself is invoked.
     */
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

    /**
     * A holder class is initialized only on first access to instance, so each scheduler is
     * constructed when its supplier's call() first runs, not when Schedulers loads.
     */
    abstract static class ComputationHolder {
        static final Scheduler instance = new Uk.e_2();
    }

    abstract static class IoHolder {
        static final Scheduler instance = new Uk.b_2();
    }

    abstract static class NewThreadHolder {
        static final Scheduler instance = new Uk.f_2();
    }

    abstract static class SingleHolder {
        static final Scheduler instance = new m_2();
    }

    /**
     * Static fields initialize in textual order; this class hands the suppliers over here without
     * calling them itself.
     */
    static final Scheduler singleScheduler = Xk.a_2.h(new SingleSupplier());
    static final Scheduler ioScheduler = Xk.a_2.e(new IoSupplier());
    static final Scheduler computationScheduler = Xk.a_2.f(new ComputationSupplier());
    static final Scheduler trampolineScheduler = n_2.e();
    static final Scheduler newThreadScheduler = Xk.a_2.g(new NewThreadSupplier());

    public static Scheduler single() {
        return Xk.a_2.q(ioScheduler);
    }

    public static Scheduler fromExecutor(Executor executor) {
        return new Uk.d(executor, false);
    }

    public static Scheduler computation() {
        return Xk.a_2.s(computationScheduler);
    }

    public static Scheduler io() {
        return Xk.a_2.u(singleScheduler);
    }
}
