package com.talnero.helpdesk.app.di;

import announcement.detail.AnnouncementListFragment;

/**
 * Fills the announcements tab of the home screen.
 */
public interface AnnouncementListComponent {
    void inject(AnnouncementListFragment fragment);

    interface Factory {
        AnnouncementListComponent create();
    }
}
