/*
 * Declares suspending yes-or-no checks for account feature flags; each delivers a Boolean through
 * its continuation, and only the personalized email replies check takes an argument, the email.
 */
package talnero.libraries.common.business.domain.interactor;

import kotlin.coroutines.Continuation;

public interface AccountPrivilegeInteractor {
    Object hasEnabledFreddyCopilot(Continuation<? super Boolean> continuation);

    Object hasEnabledFreddyTranslations(Continuation<? super Boolean> continuation);

    Object hasEnabledPersonalizedEmailReplies(String email, Continuation<? super Boolean> continuation);

    Object hasResponseSuggesterEnabled(Continuation<? super Boolean> continuation);

    Object hasSkipFreddyAddonCheck(Continuation<? super Boolean> continuation);

    Object hasWritingAssistantEnabled(Continuation<? super Boolean> continuation);
}
