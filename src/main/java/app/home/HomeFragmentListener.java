package app.home;

/**
 * What a fragment shown in the home screen asks of its host activity.
 */
public interface HomeFragmentListener {
    void showAddTicket(boolean useVoiceMode);

    void showProfileDialog();

    /**
     * Back to the home tab.
     */
    void navigateHome();

    boolean onNavigateUp();
}
