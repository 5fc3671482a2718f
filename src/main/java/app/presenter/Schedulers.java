/*
 * Supplies RxJava transformers for compose that run upstream work on the io scheduler and deliver
 * results on the Android main thread. Each public factory wraps one private apply method, so pick
 * a factory by its return type: observableSchedulers for Completable, singleSchedulers for Maybe,
 * maybeSchedulers for Observable and completableSchedulers for Single.
 */
package app.presenter;

import io.reactivex.SingleSource;
import io.reactivex.SingleTransformer;
import io.reactivex.Completable;
import io.reactivex.CompletableSource;
import io.reactivex.CompletableTransformer;
import io.reactivex.Maybe;
import io.reactivex.MaybeSource;
import io.reactivex.MaybeTransformer;
import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.ObservableTransformer;
import io.reactivex.Scheduler;
import io.reactivex.Single;

/**
 * Each factory returns a lambda over one apply method. All four apply methods call Schedulers.io()
 * first and AndroidSchedulers.mainThread() second, and mainThreadScheduler returns that same second value.
 */
public abstract class Schedulers {

    /**
     * Returns the main-thread scheduler the transformers observe on, for callers that need it
     * directly.
     */
    public static Scheduler mainThreadScheduler() {
        return io.reactivex.android.schedulers.AndroidSchedulers.mainThread();
    }

    /**
     * Used with compose on a Completable, as the account switch in BaseAccountPresenter does.
     */
    public static CompletableTransformer observableSchedulers() {
        return completable -> applyFlowableSchedulers(completable);
    }

    public static <T> MaybeTransformer<T, T> singleSchedulers() {
        return maybe -> applySingleSchedulers(maybe);
    }

    public static <T> ObservableTransformer<T, T> maybeSchedulers() {
        return observable -> applyMaybeSchedulers(observable);
    }

    public static <T> SingleTransformer<T, T> completableSchedulers() {
        return single -> applyCompletableSchedulers(single);
    }

    /**
     * subscribeOn puts subscription and upstream work on io wherever it sits in the chain, while
     * observeOn moves only later signals, so callbacks after compose run on the main thread.
     */
    private static CompletableSource applyFlowableSchedulers(Completable completable) {
        return completable.subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread());
    }

    /**
     * Takes a raw Maybe, so the element type is not checked here; the typed factory restores it.
     */
    private static MaybeSource applySingleSchedulers(Maybe observable) {
        return observable.subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread());
    }

    private static ObservableSource applyMaybeSchedulers(Observable observable) {
        return observable.subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread());
    }

    private static SingleSource applyCompletableSchedulers(Single observable) {
        return observable.subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread());
    }
}
