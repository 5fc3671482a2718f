/*
 * Declares suspending reads and writes for app review prompt state: when the prompt was last
 * shown, at which version, and a count for each user action. Each getter has a matching update
 * method that takes the same key, and DefaultImpls forwards the inherited fetch helper to
 * Repository.
 */
package talnero.libraries.common.business.data.repository.appreview;

import kotlin.Unit;

import talnero.libraries.common.business.domain.usecase.appreview.AppReviewUseCase;
import talnero.libraries.core.data.repository.Repository;

import kotlin.coroutines.Continuation;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public interface AppReviewRepository extends Repository {
    Object getAppReviewPromptShownTime(Continuation<? super Long> continuation);

    Object getAppReviewPromptShownVersion(Continuation<? super Integer> continuation);

    Object getUserActionCount(AppReviewUseCase.UserAction userAction, Continuation<? super Integer> continuation);

    Object updateAppReviewPromptShownTime(long time, Continuation<? super Unit> continuation);

    Object updateAppReviewPromptShownVersion(int version, Continuation<? super Unit> continuation);

    Object updateUserActionCount(AppReviewUseCase.UserAction userAction, int count, Continuation<? super Unit> continuation);

    static final class DefaultImpls {
        /**
         * Pure delegation, so any change to fetch behaviour belongs in Repository.DefaultImpls.
         */
        public static <T> Object fetchDataFromDataSource(AppReviewRepository appReviewRepository, boolean forceFetch, Function1 condition, Function2 fetch, Function1 onFetched, Continuation continuation) {
            return Repository.DefaultImpls.fetchDataFromDataSource(appReviewRepository, forceFetch, condition, fetch, onFetched, continuation);
        }
    }
}
