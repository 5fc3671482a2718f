package app.feature;

import ui.accounts.UserAccountsFragment;

/**
 * Fills the accounts sheet: its presenter, the session handler and the day pass texts.
 */
public interface UserAccountsComponent {
    void inject(UserAccountsFragment fragment);
}
