/*
 * Contract of two Kotlin suspend functions: each takes a Continuation and returns either its boxed
 * result or a suspension marker.
 */
package talnero.libraries.common.business.domain.usecase.appreview;

import kotlin.coroutines.Continuation;

public interface AppReviewHelper {
    Object getCurrentAppVersionCode(Continuation<? super Integer> continuation);

    Object canShowReviewPrompt(boolean promptEnabled, int actionCount, long lastPromptTime, Continuation<? super Boolean> continuation);
}
