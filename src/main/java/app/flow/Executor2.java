/*
 * Suspending operation contract that takes a parameter map plus success and failure callbacks and
 * resumes through a coroutine Continuation.
 */
package app.flow;

import java.util.Map;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

public interface Executor2 {

    Object execute(
            Map params,
            Function2 success,
            Function2 failure,
            Continuation cont
    );
}
