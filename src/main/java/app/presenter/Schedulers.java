package app.presenter;

import Dk.A_2;
import Dk.B_2;
import Dk.b_2;
import Dk.f_2;
import Dk.g;
import Dk.l_2;
import Dk.n_2;
import Dk.o_2;
import Dk.p_2;
import Dk.s_2;
import Dk.t_2;
import Dk.v_2;
import Dk.w_2;

/**
 * Each factory returns a lambda over one apply method. All four apply methods call Yk.a_2.c()
 * first and Fk.a_2.a() second, and mainThreadScheduler returns that same second value.
 */
public abstract class Schedulers {

    public static v_2 mainThreadScheduler() {
        return Fk.a_2.a();
    }

    public static g observableSchedulers() {
        return completable -> applyFlowableSchedulers(completable);
    }

    public static o_2 singleSchedulers() {
        return maybe -> applySingleSchedulers(maybe);
    }

    public static t_2 maybeSchedulers() {
        return observable -> applyMaybeSchedulers(observable);
    }

    public static B_2 completableSchedulers() {
        return single -> applyCompletableSchedulers(single);
    }

    private static f_2 applyFlowableSchedulers(b_2 completable) {
        return completable.v(Yk.a_2.c()).r(Fk.a_2.a());
    }

    private static n_2 applySingleSchedulers(l_2 observable) {
        return observable.h(Yk.a_2.c()).f(Fk.a_2.a());
    }

    private static s_2 applyMaybeSchedulers(p_2 observable) {
        return observable.O(Yk.a_2.c()).I(Fk.a_2.a());
    }

    private static A_2 applyCompletableSchedulers(w_2 observable) {
        return observable.x(Yk.a_2.c()).q(Fk.a_2.a());
    }
}
