/*
 * Static helper that stores an AnnouncementListCallback in an AnnouncementListFragment's
 * presenter2 field, with no null check.
 */
package announcement.detail;

import app.content2.AnnouncementListCallback;

public abstract class ProviderInjector {
    public static void injectUseCaseProvider(AnnouncementListFragment announcementListFragment, AnnouncementListCallback announcementListCallback) {
        announcementListFragment.presenter2 = announcementListCallback;
    }
}
