/*
 * Holds the prompt-shown analytics event name and a TAG set to ShowAppReviewPromptHelperImpl's
 * simple class name.
 */
package talnero.libraries.common.business.domain.usecase.appreview.impl;

public final class ShowAppReviewPromptHelperImplKt {
    private static final String ANALYTICS_EVENT_APP_REVIEW_PROMPT_SHOWN = "App Review Prompt Shown";
    static final String TAG = ShowAppReviewPromptHelperImpl.class.getSimpleName();
}
